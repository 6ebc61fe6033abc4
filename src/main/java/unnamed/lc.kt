package unnamed

import androidx.compose.animation.core.AnimationSpec

typealias lc = AnimationSpec<Any?>
