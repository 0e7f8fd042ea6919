/*
 * Picks one of two suspending paths by mode. A nonzero mode returns an already loaded state, or
 * prepares and loads the session and turns a prepare failure into ErrorState(-1, e). A zero mode
 * flushes the startup sink and then collects updates.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class StreamWarmupCoroutine(private val session: StreamSession, private val mode: Byte) {

    suspend fun invokeSuspend(): Any? {
        if (mode.toInt() != 0) {
            val state = session.state
            if (state.value is LoadedState) return state.value
            try {
                session.prepare()
            } catch (e: Throwable) {
                return ErrorState(-1, e)
            }
            return session.load(false)
        }
        val startup = session.startup
        (startup.value as FileSink).flush()
        // Conflation drops updates that arrive while the collector is busy and keeps only the
        // newest one.
        session.source().updates.buffer(Channel.CONFLATED).collect(TaskRunner(session, 1.toByte()))
        return Unit
    }
}
