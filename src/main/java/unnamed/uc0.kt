package unnamed

import android.content.pm.ApplicationInfo

/** AppHelper's statics under short names: o getApplicationInfo2, F the helper the queries run on, D the end-of-chain marker of yo1's links. */
object uc0 {
    @JvmField
    val F: AppHelper = AppHelper.INSTANCE

    @JvmField
    val D: Any = Any()

    @JvmStatic
    fun o(helper: AppHelper, packageName: String): ApplicationInfo? = AppHelper.getApplicationInfo2(helper, packageName)
}
