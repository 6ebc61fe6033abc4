package unnamed

import androidx.compose.ui.unit.Density

typealias t60 = Density

/** dp in pixels. */
fun Density.s(dp: Float): Float = dp * density
