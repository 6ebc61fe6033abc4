package unnamed

import androidx.compose.ui.unit.Density


/** dp in pixels. */
fun Density.s(dp: Float): Float = dp * density
