package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

/**
 * SharingStarted.WhileSubscribed's command for a subscription count: START while there are
 * subscribers, else STOP after the stop timeout and STOP_AND_RESET_REPLAY_CACHE after the replay
 * expiration. kotlinx keeps both values private in started, so they are read from its fields.
 */
class WhileSubscribedCommands(started: SharingStarted, completion: Continuation?) {
    private val stopTimeout = millis(started, "stopTimeout")
    private val replayExpiration = millis(started, "replayExpiration")

    suspend fun run(collector: FlowCollector<Any?>, count: Any?) {
        if ((count as Int) > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(stopTimeout)
        if (replayExpiration > 0) {
            collector.emit(SharingCommand.STOP)
            delay(replayExpiration)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }

    private fun millis(started: SharingStarted, name: String) =
        started.javaClass.getDeclaredField(name).apply { isAccessible = true }.getLong(started)
}
