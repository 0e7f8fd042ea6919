/*
 * Decodes a bitmap along one of two paths while holding a permit from a shared PermitPool. The two
 * public constructors set kind to 0 (an InputSource decoded by decodeBlocking under a
 * DecodePolicy) or 1 (an ImageDecoder source).
 */
package unnamed

import android.graphics.ImageDecoder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

class BitmapDecoder private constructor(
    private val source: Any,
    private val closeable: Any,
    private val inputFactory: TaskDispatcher,
    private val stateMap: PermitPool,
    private val kind: Byte,
) {
    constructor(
        source: InputSource,
        inputFactory: TaskDispatcher,
        stateMap: PermitPool,
        policy: DecodePolicy,
    ) : this(source, policy, inputFactory, stateMap, 0)

    constructor(
        source: ImageDecoder.Source,
        closeable: AutoCloseable,
        inputFactory: TaskDispatcher,
        stateMap: PermitPool,
    ) : this(source, closeable, inputFactory, stateMap, 1)

    suspend fun decode(): DecodedBitmap {
        // The finally block releases the permit even when decoding throws or is cancelled.
        stateMap.acquire()
        return try {
            when (kind) {
                // runInterruptible lets coroutine cancellation interrupt the blocking decode
                // thread.
                0.toByte() -> runInterruptible(EmptyCoroutineContext) {
                    decodeBlocking(source as InputSource, closeable as DecodePolicy, inputFactory)
                }
                else -> (closeable as AutoCloseable).use {
                    var lowMemoryHint = false
                    val bitmap = ImageDecoder.decodeBitmap(source as ImageDecoder.Source) { decoder, info, _ ->
                        lowMemoryHint = applyHeaderOptions(decoder, info, inputFactory)
                    }
                    DecodedBitmap(BitmapWrapper(bitmap), lowMemoryHint)
                }
            }
        } finally {
            stateMap.release()
        }
    }
}
