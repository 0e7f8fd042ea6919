/*
 * A coroutine scope built lazily on a SupervisorJob and Dispatchers.IO that runs holder-based work
 * and can be closed once. runWithResource starts each call under a job parented to the holder's
 * job and tied to the caller's cancellation. close completes the scope's job only on the first
 * call.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

abstract class RefCountedScope : CoroutineScope, Closeable {

    @Volatile
    private var closed = 0

    // Accessed through clientRefCountUpdater, which looks the field up by name.
    @Volatile
    @JvmField
    var `clientRefCount$internal` = 0

    val lazyDispatcher = lazy { Dispatchers.IO }

    val lazyIoScope = lazy { SupervisorJob() + lazyDispatcher.value }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun runWithResource(holder: StateHolder4): Any? {
        val callJob = Job(holder.parentJob)
        // Inside this suspend member, coroutineContext resolves to the scope's own property, so
        // the caller's context is read separately below.
        val callContext = coroutineContext + callJob + callContextElement
        val callerJob = currentCoroutineContext()[Job]
        if (callerJob != null) {
            // invokeImmediately makes an already-cancelling caller cancel callJob at once; the
            // handle is disposed when callJob finishes, so the handler does not outlive the call.
            val handle = callerJob.invokeOnCompletion(
                onCancelling = true,
                invokeImmediately = true,
            ) { cause ->
                if (cause != null) {
                    callJob.cancel()
                }
            }
            callJob.invokeOnCompletion { handle.dispose() }
        }
        val deferred = async(
            callContext + ExecutorHolder(callContext),
            block = StateHolder4Action(this, holder),
        )
        return deferred.await()
    }

    override fun close() {
        // The compare-and-swap on closed turns repeated closes into no-ops; reading
        // coroutineContext creates the scope if it was never used.
        if (UnsafeAccess.unsafe.compareAndSwapInt(this, closedOffset, 0, 1)) {
            val held = coroutineContext[Job]
            val job = held as? CompletableJob
            if (job != null) {
                job.complete()
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = lazyIoScope.value

    companion object {
        @JvmField
        val closedOffset: Long =
            UnsafeAccess.unsafe.objectFieldOffset(RefCountedScope::class.java.getDeclaredField("closed"))

        @JvmField
        val clientRefCountUpdater: AtomicIntegerFieldUpdater<RefCountedScope> =
            AtomicIntegerFieldUpdater.newUpdater(RefCountedScope::class.java, "clientRefCount\$internal")
    }
}
