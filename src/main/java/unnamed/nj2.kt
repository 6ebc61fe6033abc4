package unnamed

import androidx.compose.ui.text.TextLayoutResult

typealias nj2 = TextLayoutResult
