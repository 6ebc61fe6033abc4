package unnamed

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A popup's window view over its anchor (p), added with params. F holds the anchor's last position
 * on screen; m() moves the popup window there.
 */
class PopupLayout(@JvmField val p: View, @JvmField val params: WindowManager.LayoutParams) : FrameLayout(p.context) {
    @JvmField
    val F = IntArray(2)

    fun m() {
        params.x = F[0]
        params.y = F[1]
        context.getSystemService(WindowManager::class.java)!!.updateViewLayout(this, params)
    }
}
