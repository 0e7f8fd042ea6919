/*
 * Decodes and encodes serialized bodies over byte channels using the format held in format.
 * decodeBody handles only the pd0.a charset together with a type whose class matches zv5, and
 * returns null for anything else. Any decoding failure is wrapped in ax2 with an "Illegal input"
 * message. writeBody writes buffers.a, streams each element of a flow through an s03 collector,
 * and then writes buffers.b. The pair of buffers is cached per charset in bufferByCharset.
 */
package unnamed

import java.nio.charset.Charset
import java.util.LinkedHashMap
import kotlinx.serialization.KSerializer

class ContentDecoder(
    val format: rw2,
) {
    /**
     * Holds one ww2 per charset. It is created on first use and reused by every later write with
     * that charset. Entries are never removed here.
     */
    val bufferByCharset = LinkedHashMap<Charset, ww2>()

    @Throws(ax2::class)
    fun decodeBody(charset: Charset, typeInfo: za7, channel: hb6, continuation: xs0): Any? {
        val cont = if (continuation is q03 && continuation.y and Int.MIN_VALUE != 0) {
            continuation.y -= Int.MIN_VALUE
            continuation
        } else {
            q03(this, continuation)
        }
        val result = cont.w
        val label = cont.y
        if (label == 0) {
            p05.x(result)
            // Any other charset or type returns null without reading the channel.
            if (av2.q(charset, pd0.a) && typeInfo.a.equals(nh5.a(zv5::class.java))) {
                val sequence = try {
                    val json = this.format
                    // The label is set to 1 before decoding, so a suspension inside the decode
                    // resumes on the label 1 path, which wraps a failed result in ax2 the same
                    // way.
                    cont.y = 1
                    val reader = n10(channel, null)
                    val elementType = fx0.q(typeInfo)
                    val serializer = yz4.t(json.b, elementType) as KSerializer<*>
                    val mode = c01.AUTO_DETECT
                    val source = xt3()
                    source.t = od0(reader, pd0.a)
                    b08.q(json, source, serializer, mode)
                } catch (cause: Throwable) {
                    // Every failure during setup or decoding becomes an ax2 that keeps the cause
                    // and puts "Illegal input: " in front of its message.
                    throw ax2("Illegal input: " + cause.message, cause, 1.toByte())
                }
                val suspended = nv0.COROUTINE_SUSPENDED
                if (sequence === suspended) {
                    return suspended
                }
                return sequence
            }
            return null
        }
        if (label != 1) {
            StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val failure: Throwable
        try {
            // On resume the stored result is checked here, so a failure delivered through the
            // continuation is rethrown below as ax2, just like one raised directly.
            p05.x(result)
            return result
        } catch (cause: Throwable) {
            failure = cause
        }
        throw ax2("Illegal input: " + failure.message, failure, 1.toByte())
    }

    fun writeBody(flow: et1, serializer: KSerializer<*>, charset: Charset, channel: o20, continuation: xs0): Any? {
        var currentCharset = charset
        var currentChannel = channel
        val cont = if (continuation is t03 && continuation.D and Int.MIN_VALUE != 0) {
            continuation.D -= Int.MIN_VALUE
            continuation
        } else {
            t03(this, continuation)
        }
        val result = cont.B
        val label = cont.D
        val suspended = nv0.COROUTINE_SUSPENDED
        val buffers: ww2
        // Labels mean: 0 start, 1 after buffers.a is written, 2 after the flow is collected, 3
        // after buffers.b is written. Labels 0 and 1 both go on to the collection step.
        if (label == 0 || label == 1) {
            val source: et1
            val elementSerializer: KSerializer<*>
            if (label == 0) {
                p05.x(result)
                val cache = this.bufferByCharset
                var cached = cache[charset]
                if (cached == null) {
                    cached = ww2(charset)
                    cache[charset] = cached
                }
                buffers = cached
                val prefix = buffers.a
                // All arguments and the buffers are stored before the first suspension because the
                // label 1 path reads them back from the continuation.
                cont.w = flow
                cont.x = serializer
                cont.y = charset
                cont.z = channel
                cont.A = buffers
                cont.D = 1
                if (en.j0(channel, prefix, cont) === suspended) {
                    return suspended
                }
                source = flow
                elementSerializer = serializer
            } else {
                buffers = cont.A
                currentChannel = cont.z
                currentCharset = cont.y
                elementSerializer = cont.x as KSerializer<*>
                source = cont.w
                p05.x(result)
            }
            val collector = s03(currentChannel, buffers, this, elementSerializer, currentCharset)
            // Only channel and buffers stay in the continuation, since those are the two values
            // the final write reads.
            cont.w = null
            cont.x = null
            cont.y = null
            cont.z = currentChannel
            cont.A = buffers
            cont.D = 2
            if (source.b(collector, cont) === suspended) {
                return suspended
            }
        } else if (label == 2) {
            buffers = cont.A
            currentChannel = cont.z
            p05.x(result)
        } else if (label == 3) {
            p05.x(result)
            return cd7.a
        } else {
            StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val suffix = buffers.b
        cont.w = null
        cont.x = null
        cont.y = null
        cont.z = null
        cont.A = null
        cont.D = 3
        // buffers.b is written only after the whole flow has been collected. An empty flow
        // therefore still produces buffers.a followed by buffers.b.
        if (en.j0(currentChannel, suffix, cont) === suspended) {
            return suspended
        }
        return cd7.a
    }
}
