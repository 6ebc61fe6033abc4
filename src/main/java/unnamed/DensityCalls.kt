package unnamed

import androidx.compose.ui.unit.Density


/** dp in pixels. */
fun Density.dpToPx(dp: Float): Float = dp * density
