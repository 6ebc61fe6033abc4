package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.animation.core.AnimationSpec

/** A Compose Animatable: targetValue is its target value (a State), value() its current value. */
class AnimatableValue(animatable: Animatable<*, *>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val animatable = animatable as Animatable<Any?, AnimationVector>

    @JvmField
    val targetValue: State<Any?> = object : State<Any?> {
        override val value: Any?
            get() = this@AnimatableValue.animatable.targetValue
    }

    fun value(): Any? = animatable.value

    companion object {
        /** animateTo(target, spec) of owner; bit 2 of mask stands for the default spring spec. */
        @JvmStatic
        fun animateTo(owner: AnimatableValue?, target: Any?, spec: AnimationSpec<Any?>?, continuation: Continuation, mask: Int): Any? {
            val animatable = owner!!.animatable
            val animationSpec = if (mask and 2 != 0) spring() else spec!!
            return callSuspend(continuation) { animatable.animateTo(target, animationSpec) }
        }
    }
}
