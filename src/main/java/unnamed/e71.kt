package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** AlertDialogBuilder under its short names: f its params, q the neutral button, r the positive one, m() show. */
class e71(context: Context) : AlertDialogBuilder(context) {
    val f: DialogParams get() = params

    fun q(textId: Int, listener: DialogInterface.OnClickListener?): e71 = apply { setNeutralButton(textId, listener) }

    fun r(textId: Int, listener: DialogInterface.OnClickListener?): e71 = apply { setPositiveButton(textId, listener) }

    fun m(): AlertDialog = show()
}
