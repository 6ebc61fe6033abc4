package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext as KotlinContext

/** The main-thread dispatcher (MAIN) and its immediate form (immediate), which runs at once when already on the main thread. */
class MainDispatcher private constructor(immediate: AppDispatchers?) : AppDispatchers(Main(immediate == null)) {
    @JvmField
    val immediate: AppDispatchers = immediate ?: this

    private class Main(private val immediate: Boolean) : CoroutineDispatcher() {
        override fun isDispatchNeeded(context: KotlinContext) = !immediate || Looper.myLooper() != Looper.getMainLooper()

        override fun dispatch(context: KotlinContext, block: Runnable) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    companion object {
        @JvmField
        val MAIN = MainDispatcher(MainDispatcher(null))
    }
}
