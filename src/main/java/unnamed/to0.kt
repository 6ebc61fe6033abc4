package unnamed

import android.os.Build

/** d: FileUtils.copy is available (API 29). */
object to0 {
    @JvmField
    val d = Build.VERSION.SDK_INT >= 29
}
