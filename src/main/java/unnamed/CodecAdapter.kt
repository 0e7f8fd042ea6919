/*
 * Bundles many unrelated jobs into one class: a MediaCodec wrapper, an HTTP JSON request helper, a
 * word index for search entries, a union-find over graph nodes, a path-data parser, saved-state
 * restore and save, a timestamp search over pack headers, a program association table reader, and
 * several small adapters. Each constructor stores its inputs in the untyped slots first and second
 * and sets kind. Methods then cast those slots to the types they expect, so each method works only
 * on an instance built by the matching constructor. Among the methods, only get() and toString()
 * read kind. Some methods share state: union and findRoot use one parent map, search reads the
 * index the list constructor builds, and parsePathData grows the float buffer held in second.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillManager
import com.google.android.gms.common.api.Status
import com.tordavex.app.VersoApp
import com.tordavex.direct.R
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.serialization.KSerializer

/**
 * Implements seven interfaces at once. Which overrides are usable depends on what the chosen
 * constructor put in first and second, because every other override fails its cast.
 */
class CodecAdapter : TimestampSeeker, MediaCodecBridge, SectionConsumer, ValueSupplier, StatusResolver,
    TaskCompletionListener, TaskContinuation {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Byte

    /**
     * Second untyped slot. Depending on the constructor it holds a word index, a parent map, a
     * float buffer, a ByteReader, a loudness registry, an executor or similar, and some methods
     * replace it.
     */
    @JvmField
    var second: Any? = null

    /**
     * First untyped slot. It usually holds the main collaborator, such as the MediaCodec, the
     * entry list, the comparator, the registry or the Context.
     */
    @JvmField
    var first: Any? = null

    /**
     * Builds an inverted index that maps each word to the positions of the entries containing it.
     * first keeps the list so that search can map positions back to entries.
     */
    constructor(entries: List<*>, normalizer: TextNormalizer) {
        kind = 7
        first = entries
        second = HashMap<String, MutableList<Int>>()
        // Index every distinct word of both titles to the position of its entry.
        entries.forEachIndexed { index, item ->
            val entry = item as SearchEntry
            // Both titles are normalized and split on single spaces. Consecutive spaces produce
            // empty strings, which the filter drops.
            val words = (normalizer.normalize(entry.titles.primary).split(' ') +
                normalizer.normalize(entry.titles.secondary).split(' ')).filter { it.length > 0 }
            // toSet adds each index at most once per word. For example, entry 3 with titles "red
            // fox" and "red" adds 3 to "red" only once.
            for (word in words.toSet()) {
                (second as HashMap<String, MutableList<Int>>).getOrPut(word) { ArrayList() }.add(index)
            }
        }
    }

    /**
     * Builds and runs one HTTP request with the client held lazily in second. Every outcome
     * becomes a RequestResult instead of an exception, except cancellation.
     */
    suspend fun request(
        method: RequestMethod,
        url: String,
        headers: Map<*, *>,
        serializer: KSerializer<*>?,
        configurer: RequestConfigurer,
    ): RequestResult {
        val response = try {
            val client = (second as LazyValue).value as HttpClientHandle
            val builder = RequestBuilder()
            builder.setMethod(method)
            UrlParsing.applyUrl(builder.url, url)
            // Keys and values are cast to String inside the try, so a non-String header is
            // reported as an ExceptionError by the catch below.
            for ((key, value) in headers) {
                RequestHeaders.append(builder, key as String, value as String)
            }
            // Accept is appended after the caller's headers, and the configurer runs last, so it
            // sees and can change everything set so far.
            RequestHeaders.append(builder, "Accept", "application/json")
            configurer.configure(builder)
            RequestStatement(builder, client).execute() as ResponseHandle
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return RequestFailure(ExceptionError(e::class.simpleName ?: "Throwable"))
        }
        val statusCode = response.status().value
        if (!CommonUtils.isSuccess(response.status())) {
            // 401, 403 and 404 each get their own error, and any 5xx keeps its code, so 503
            // becomes ServerError(503). Other non-success codes, such as 429, become
            // HttpStatusError.
            val error: RequestError = when {
                statusCode == 401 -> UnauthorizedError
                statusCode == 403 -> ForbiddenError
                statusCode == 404 -> NotFoundError
                statusCode in 500..599 -> ServerError(statusCode)
                else -> HttpStatusError(statusCode)
            }
            return RequestFailure(error)
        }
        // Without a serializer the body is never read, and success carries null.
        if (serializer == null) {
            return RequestSuccess(null)
        }
        // Reading the body has the same failure handling as sending: cancellation propagates and
        // anything else becomes an ExceptionError.
        val body = try {
            ResponseBodies.readText(response, DefaultCharsets.primary) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return RequestFailure(ExceptionError(e::class.simpleName ?: "Throwable"))
        }
        // Both kinds of decode failure become ParseError carrying the HTTP status code. Any other
        // exception thrown by decode propagates to the caller.
        return try {
            RequestSuccess(JsonCodec.instance.decode(body, serializer))
        } catch (e: SerializationFailure) {
            RequestFailure(ParseError(statusCode))
        } catch (e: IllegalArgumentException) {
            RequestFailure(ParseError(statusCode))
        }
    }

    /**
     * Uses the default method and a DefaultAction(9) configurer, then passes the RequestResult to
     * ResultMapping.unwrap.
     */
    suspend fun fetch(url: String, headers: Map<*, *>, serializer: KSerializer<*>?): Any? =
        ResultMapping.unwrap(request(RequestMethod.defaultMethod, url, headers, serializer, DefaultAction(9)))

    /**
     * Looks up the AutofillManager once from the Context in first and caches it in second. If the
     * context returns null, error() throws IllegalStateException.
     */
    fun autofillManager(): AutofillManager {
        val current = second as AutofillManager?
        if (current == null) {
            val systemService = (first as Context).getSystemService(AutofillManager::class.java)
            if (systemService != null) {
                second = systemService
                return systemService
            }
            error("Could not locate AutofillManager from context")
        }
        return current
    }

    /**
     * Resolves a string resource by name within the package name stored in second. getIdentifier
     * returns 0 when no such resource exists, and that case maps to null.
     */
    fun stringByName(name: String): String? {
        val packageName = second as String
        val resources = first as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Merges the sets of a and b in the parent map that findRoot also uses and compresses.
     */
    fun union(a: GraphNode, b: GraphNode) {
        val parents = second as HashMap<GraphNode, GraphNode>
        val rootA = findRoot(a)
        val rootB = findRoot(b)
        // Both nodes already share a root, so the map is left unchanged.
        if (rootA === rootB) {
            return
        }
        // The root ordered first by the comparator becomes the parent.
        val comparator = first as Comparator<GraphNode>
        // A tie (compare returns 0) keeps rootA as the parent. getOrPut records the surviving root
        // as its own parent, so it appears in the map even if it was never seen before. For
        // example, compare(x, y) < 0 sets y's parent to x.
        if (comparator.compare(rootA, rootB) <= 0) {
            parents[rootB] = rootA
            parents.getOrPut(rootA) { rootA }
            return
        }
        parents[rootA] = rootB
        parents.getOrPut(rootB) { rootB }
    }

    /**
     * Returns each entry that has at least one query token. The HashSet removes entries matched by
     * several tokens, and sorting the positions restores list order. An empty token set, or tokens
     * not in the index, gives an empty list.
     */
    fun search(query: QueryHolder): List<SearchEntry> {
        val matches = HashSet<Int>()
        for (token in query.tokens.value as Set<String>) {
            // Tokens must match the words stored by the list constructor exactly.
            val indices = (second as HashMap<String, List<Int>>)[token]
            if (indices != null) {
                matches.addAll(indices)
            }
        }
        return matches.sorted().map { (first as List<*>)[it] as SearchEntry }
    }

    /**
     * Below API 27 the call is skipped and nothing happens.
     */
    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            autofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Parses path data made of single-letter commands and numbers into node objects appended to
     * nodes. The float array in second serves as a growable argument buffer shared across
     * commands.
     */
    fun parsePathData(pathData: String, nodes: ArrayList<Any>) {
        // Trims leading and trailing characters at or below the space character, so control
        // characters count as whitespace.
        var end = pathData.length
        var start = 0
        while (start < end && pathData[start] <= ' ') {
            start++
        }
        while (end > start && pathData[end - 1] <= ' ') {
            end--
        }
        var count = 0
        while (start < end) {
            var next: Int
            var command: Char
            // Find the next command letter; 'e' belongs to a number's exponent.
            while (true) {
                next = start + 1
                command = pathData[start]
                // OR 0x20 folds an ASCII capital to lower case. The product is non-positive only
                // when the folded code lies between 97 and 122 inclusive, which is the letter
                // range, and 101 is excluded from it.
                val lower = command.code or 0x20
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break
                }
                // No command letter is found before end. The NUL marker then makes the outer loop
                // advance without emitting anything.
                if (next >= end) {
                    command = '\u0000'
                    break
                }
                start = next
            }
            if (command != '\u0000') {
                val lower = command.code or 0x20
                // Close commands skip argument parsing entirely. Every other command reads numbers
                // until one fails to parse or the text runs out.
                if (lower != 122) {
                    while (next < end && pathData[next] <= ' ') {
                        next++
                    }
                    val isArc = lower == 97
                    // The argument count restarts at zero for each command, so arguments never
                    // carry over between commands.
                    count = 0
                    var value: Float
                    do {
                        // Arc flags are single characters that need no separator.
                        val result = if (isArc && 3 <= count && count < 5) {
                            FloatScanner.nextFloat(next, min(next + 1, end), pathData)
                        } else {
                            FloatScanner.nextFloat(next, end, pathData)
                        }
                        // nextFloat returns the index after the number in the high 32 bits and the
                        // float's bits in the low 32. A NaN value is not stored and ends this
                        // command's arguments.
                        next = (result ushr 32).toInt()
                        value = Float.fromBits((result and 0xffffffffL).toInt())
                        if (!value.isNaN()) {
                            val args = second as FloatArray
                            val nextCount = count + 1
                            args[count] = value
                            // The buffer doubles as soon as it is full. For example, writing the
                            // 64th value (count 63 to 64) grows 64 slots to 128, so the next write
                            // always has room.
                            if (nextCount >= args.size) {
                                val grown = FloatArray(nextCount * 2)
                                second = grown
                                args.copyInto(grown, 0, 0, args.size)
                            }
                            count = nextCount
                        }
                        // Whitespace and commas both separate numbers.
                        while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) {
                            next++
                        }
                    } while (next < end && !value.isNaN())
                }
                // The array is read from second again because growth may have replaced it during
                // parsing.
                val args = second as FloatArray
                var pairIndex = 2
                when (command) {
                    'A' -> {
                        // An arc needs seven values. Values that do not fill a whole group are
                        // dropped, so 9 values give one arc. Values 3 and 4 become flags, where
                        // any nonzero value means true.
                        val last = count - 7
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                ArcToNode(
                                    args[index], args[index + 1], args[index + 2],
                                    args[index + 3].compareTo(0.0f) != 0,
                                    args[index + 4].compareTo(0.0f) != 0, args[index + 5], args[index + 6],
                                ),
                            )
                            index += 7
                        }
                    }
                    'C' -> {
                        // A cubic curve takes six values per node. A trailing partial group is
                        // ignored.
                        val last = count - 6
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                CurveToNode(
                                    args[index], args[index + 1], args[index + 2], args[index + 3],
                                    args[index + 4], args[index + 5],
                                ),
                            )
                            index += 6
                        }
                    }
                    'H' -> {
                        // Each single value becomes one horizontal node.
                        val last = count - 1
                        var index = 0
                        while (index <= last) {
                            nodes.add(HorizontalToNode(args[index]))
                            index++
                        }
                    }
                    'L' -> {
                        // Values are consumed in x,y pairs. An odd last value is ignored.
                        val last = count - 2
                        var index = 0
                        while (index <= last) {
                            nodes.add(LineToNode(args[index], args[index + 1]))
                            index += 2
                        }
                    }
                    'M' -> {
                        // The first pair becomes a move and each further pair becomes a line. For
                        // example, M 0 0 10 10 yields a move to 0,0 and a line to 10,10. Fewer
                        // than two values emit nothing.
                        val last = count - 2
                        if (last >= 0) {
                            nodes.add(MoveToNode(args[0], args[1]))
                            while (pairIndex <= last) {
                                nodes.add(LineToNode(args[pairIndex], args[pairIndex + 1]))
                                pairIndex += 2
                            }
                        }
                    }
                    'Q' -> {
                        // Quadratic and smooth-cubic commands both consume groups of four values.
                        val last = count - 4
                        var index = 0
                        while (index <= last) {
                            nodes.add(QuadToNode(args[index], args[index + 1], args[index + 2], args[index + 3]))
                            index += 4
                        }
                    }
                    'S' -> {
                        val last = count - 4
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                ReflectiveCurveToNode(args[index], args[index + 1], args[index + 2], args[index + 3]),
                            )
                            index += 4
                        }
                    }
                    'T' -> {
                        val last = count - 2
                        var index = 0
                        while (index <= last) {
                            nodes.add(ReflectiveQuadToNode(args[index], args[index + 1]))
                            index += 2
                        }
                    }
                    'V' -> {
                        val last = count - 1
                        var index = 0
                        while (index <= last) {
                            nodes.add(VerticalToNode(args[index]))
                            index++
                        }
                    }
                    'Z', 'z' -> {
                        nodes.add(CloseNode)
                    }
                    'a' -> {
                        // Lower-case commands build the relative node variants with the same
                        // grouping and the same flag handling as their upper-case forms.
                        val last = count - 7
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                RelativeArcToNode(
                                    args[index], args[index + 1], args[index + 2],
                                    args[index + 3].compareTo(0.0f) != 0,
                                    args[index + 4].compareTo(0.0f) != 0, args[index + 5], args[index + 6],
                                ),
                            )
                            index += 7
                        }
                    }
                    'c' -> {
                        val last = count - 6
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                RelativeCurveToNode(
                                    args[index], args[index + 1], args[index + 2], args[index + 3],
                                    args[index + 4], args[index + 5],
                                ),
                            )
                            index += 6
                        }
                    }
                    'h' -> {
                        val last = count - 1
                        var index = 0
                        while (index <= last) {
                            nodes.add(RelativeHorizontalToNode(args[index]))
                            index++
                        }
                    }
                    'l' -> {
                        val last = count - 2
                        var index = 0
                        while (index <= last) {
                            nodes.add(RelativeLineToNode(args[index], args[index + 1]))
                            index += 2
                        }
                    }
                    'm' -> {
                        // As with M, the first pair is a relative move and any further pairs are
                        // relative lines.
                        val last = count - 2
                        if (last >= 0) {
                            nodes.add(RelativeMoveToNode(args[0], args[1]))
                            while (pairIndex <= last) {
                                nodes.add(RelativeLineToNode(args[pairIndex], args[pairIndex + 1]))
                                pairIndex += 2
                            }
                        }
                    }
                    'q' -> {
                        val last = count - 4
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                RelativeQuadToNode(args[index], args[index + 1], args[index + 2], args[index + 3]),
                            )
                            index += 4
                        }
                    }
                    's' -> {
                        val last = count - 4
                        var index = 0
                        while (index <= last) {
                            nodes.add(
                                RelativeReflectiveCurveToNode(
                                    args[index], args[index + 1], args[index + 2], args[index + 3],
                                ),
                            )
                            index += 4
                        }
                    }
                    't' -> {
                        val last = count - 2
                        var index = 0
                        while (index <= last) {
                            nodes.add(RelativeReflectiveQuadToNode(args[index], args[index + 1]))
                            index += 2
                        }
                    }
                    'v' -> {
                        val last = count - 1
                        var index = 0
                        while (index <= last) {
                            nodes.add(RelativeVerticalToNode(args[index]))
                            index++
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
                // Parsing resumes just after this command's arguments and separators.
                start = next
            } else {
                start = next
            }
        }
    }

    /**
     * Stores the incoming bundle's entry under RESTORED_STATE_KEY, or null, in the registry. It
     * attaches the registry first if needed. It must run before the owner's lifecycle reaches
     * STARTED and only once.
     */
    fun performRestore(savedState: Bundle?) {
        val registry = first as SavedStateRegistryCore
        val owner = registry.owner
        if (!registry.attached) {
            registry.attach()
        }
        // compareTo below zero means the lifecycle is in a state earlier than STARTED.
        if (owner.lifecycle().currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (!registry.restored) {
                registry.restoredState = if (savedState != null && savedState.containsKey(RESTORED_STATE_KEY)) {
                    BundleReader.readBundle(RESTORED_STATE_KEY, savedState)
                } else {
                    null
                }
                registry.restored = true
                return
            }
            // A second restore before STARTED throws IllegalStateException.
            error("SavedStateRegistry was already restored.")
        }
        // At STARTED or later, failWithState is called with the current state instead.
        StateErrors.failWithState(owner.lifecycle().currentState, "performRestore cannot be called when owner is ")
    }

    /**
     * Builds one bundle from any restored state that is still held plus a fresh bundle from each
     * registered provider. A provider's output replaces a restored entry with the same key,
     * because it is written later.
     */
    fun performSave(outBundle: Bundle) {
        val registry = first as SavedStateRegistryCore
        val state = CommonUtils.createBundle(*arrayOf<KeyValuePair>())
        val restored = registry.restoredState
        if (restored != null) {
            state.putAll(restored)
        }
        // Providers are iterated while holding the registry's lock.
        synchronized(registry.lock) {
            for ((key, provider) in registry.providers) {
                val saved = (provider as StateProvider).saveState()
                state.putBundle(key as String, saved)
            }
        }
        // An empty result leaves outBundle untouched, so no key is written.
        if (!state.isEmpty) {
            outBundle.putBundle(RESTORED_STATE_KEY, state)
        }
    }

    /**
     * Follows parent links until it reaches a node with no entry or a node that is its own parent.
     * A node never added to the map is its own root.
     */
    fun findRoot(node: GraphNode): GraphNode {
        val parents = second as HashMap<GraphNode, GraphNode>
        var root = node
        while (true) {
            val parent = parents[root]
            if (parent == null || parent === root) {
                break
            }
            root = parent
        }
        // Point every node on the path straight at the root.
        var current = node
        // Path compression: for a chain a to b to c with root c, a and b both point straight at c
        // afterwards. Every node on the path has an entry, so requireValue finds one.
        while (current !== root) {
            val parent = MapLookup.requireValue(current, parents) as GraphNode
            parents[current] = root
            current = parent
        }
        return root
    }

    /**
     * startWork and stopWork both post to the serialExecutor of the TaskExecutor in second and
     * return without waiting.
     */
    fun startWork(token: WorkToken, extras: WorkExtras?) {
        val executor = second as TaskExecutor
        executor.serialExecutor.execute(WorkRunnable(this, token, extras, 9))
    }

    fun stopWork(token: WorkToken, reason: Int) {
        val executor = second as TaskExecutor
        // The stop runnable gets the processor from first, the flag false and the caller's reason.
        executor.serialExecutor.execute(StopWorkRunnable(first as WorkProcessor, token, false, reason))
    }

    /**
     * Stops the codec only on API 30 through 32. The finally block unregisters from loudness on
     * API 35 and above and always releases the codec, even if stop throws.
     */
    override fun release() {
        val loudness = second as LoudnessRegistry?
        val codec = first as MediaCodec
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                codec.stop()
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
                loudness.unregister(codec)
            }
            codec.release()
        }
    }

    /**
     * The offset is always 0, and flags move to the last position in the platform call.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Reads a program association section. For each 4-byte program entry with a nonzero program
     * number, the 13-bit PID gets a new section reader for its program map, at most once per PID.
     */
    override fun consume(data: ByteReader) {
        val reader = second as TransportStreamReader
        val payloadReaders = reader.payloadReaders
        val bits = first as BitReader
        // Program association table: table id 0 with the section syntax flag set.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            // Skips six more header bytes. The remaining bytes are taken as 4-byte entries, so 12
            // bytes left give 3 programs.
            data.skipBytes(6)
            val programCount = data.bytesLeft() / 4
            for (index in 0 until programCount) {
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                // Skips the 3 bits between the program number and the 13-bit field.
                bits.skipBits(3)
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is skipped, so remainingPmtCount grows once
                    // per new PID.
                    if (payloadReaders.get(pid) == null) {
                        payloadReaders.put(pid, SectionReader(ProgramMapReader(reader, pid)))
                        reader.remainingPmtCount++
                    }
                }
            }
            // Unless mode is 2, the reader registered for PID 0 is removed after this section.
            if (reader.mode != 2) {
                payloadReaders.remove(0)
            }
        }
    }

    /**
     * Needs no setup, so the call does nothing.
     */
    override fun init(adjuster: StreamTimestampAdjuster, output: OutputSink, idGenerator: TrackIds) {}

    override fun setParameters(params: Bundle) {
        (first as MediaCodec).setParameters(params)
    }

    override fun queueSecureInputBuffer(index: Int, info: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
        (first as MediaCodec).queueSecureInputBuffer(index, 0, info.platformInfo, presentationTimeUs, flags)
    }

    override fun flush() {
        (first as MediaCodec).flush()
    }

    /**
     * Polls without waiting (timeout 0) and retries while the codec returns -3, so callers never
     * see that value. Other negative results are returned as they are.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            index = (first as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == -3)
        return index
    }

    /**
     * Produces a value chosen by kind. Kind 21 hashes the key in second into a hash code, and any
     * other kind builds a directory path from the Context holder in first.
     */
    override fun get(): Any? {
        return when (kind.toInt()) {
            21 -> {
                // 128-bit Murmur3 hash of the key followed by a zero byte.
                val holder = first as QueryHolder
                val key = second as String
                // The key's bytes are added, then a zero byte goes straight into the pending
                // buffer. When fewer than 8 bytes remain after that, munch processes the buffer
                // first.
                val hasher = Murmur3Hasher().putBytes(key.toByteArray())
                val pending = hasher.buffer
                pending.put(0.toByte())
                if (pending.remaining() < 8) {
                    hasher.munch()
                }
                // Putting an empty array adds no data. The returned hasher is the one finished
                // below.
                val finished = hasher.putBytes("".toByteArray())
                finished.munch()
                val buffer = finished.buffer
                buffer.flip()
                // Leftover bytes (1 to 15) form k1 from the first eight and k2 from the rest, each
                // byte shifted by its position. For example, three bytes b0, b1, b2 give k1 = b0 |
                // b1<<8 | b2<<16 and k2 = 0.
                if (buffer.remaining() > 0) {
                    finished.length = buffer.remaining() + finished.length
                    val remaining = buffer.remaining()
                    var k2 = 0L
                    val k1: Long
                    when (remaining) {
                        1, 2, 3, 4, 5, 6, 7 -> {
                            var value = 0L
                            for (index in remaining - 1 downTo 0) {
                                value = value xor ((buffer.get(index).toLong() and 0xffL) shl (8 * index))
                            }
                            k1 = value
                        }
                        8, 9, 10, 11, 12, 13, 14, 15 -> {
                            for (index in remaining - 1 downTo 8) {
                                k2 = k2 xor ((buffer.get(index).toLong() and 0xffL) shl (8 * (index - 8)))
                            }
                            k1 = buffer.getLong()
                        }
                        else -> throw AssertionError("Should never get here.")
                    }
                    // Mixes the tail words into h1 and h2, then marks the buffer as fully
                    // consumed.
                    finished.h1 = (k1 * -8663945395140668459L).rotateLeft(31) * 5545529020109919103L xor finished.h1
                    finished.h2 = finished.h2 xor ((k2 * 5545529020109919103L).rotateLeft(33) * -8663945395140668459L)
                    buffer.position(buffer.limit())
                }
                // Finalization xors the total byte length into both halves, adds them together,
                // runs the same 64-bit mix on each half, and adds them together again.
                val h1 = finished.h1
                val length = finished.length.toLong()
                val mixed = length xor finished.h2
                val sum = (h1 xor length) + mixed
                val sum2 = mixed + sum
                val first1 = (sum xor (sum ushr 33)) * -49064778989728563L
                val first2 = (first1 xor (first1 ushr 33)) * -4265267296055464877L
                val second1 = (sum2 xor (sum2 ushr 33)) * -49064778989728563L
                val second2 = (second1 xor (second1 ushr 33)) * -4265267296055464877L
                val finalMix = second2 xor (second2 ushr 33)
                finished.h1 = (first2 xor (first2 ushr 33)) + finalMix
                finished.h2 = finalMix + finished.h1
                // Writes h1 then h2 little-endian into 16 bytes and passes a copy of them to the
                // holder's hash factory.
                val hash = ByteBuffer.wrap(ByteArray(16)).order(ByteOrder.LITTLE_ENDIAN).putLong(finished.h1)
                    .putLong(finished.h2).array()
                val copy = hash.clone()
                val factory: HashCodeFactory = holder.hashFactory as BytesHashCodeFactory
                factory.create(copy.size, copy)
            }
            else -> {
                // Returns filesDir/phenotype/shared/ followed by the name in second. getFilesDir
                // gets one retry after 100 ms, and a second null throws IllegalStateException. A
                // null name appends the text null.
                val context = (first as PhenotypeContext).context
                var filesDir = context.filesDir
                if (filesDir == null) {
                    SystemClock.sleep(100L)
                    filesDir = context.filesDir
                    if (filesDir == null) {
                        error("getFilesDir returned null twice.")
                    }
                }
                val separator = File.separator
                filesDir.toString() + separator + "phenotype" + separator + "shared" + separator + (second as String?)
            }
        }
    }

    /**
     * Peeks, without consuming input, at up to 20000 bytes from the current position. It compares
     * each pack's adjusted clock time with the target, using the ByteReader in second as scratch
     * space.
     */
    override fun searchForTimestamp(input: SeekInput, targetTimestamp: Long): TimestampSearchResult {
        val position = input.getPosition()
        val bytesToSearch = min(20000L, input.length() - position).toInt()
        val buffer = second as ByteReader
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch)
        var endOfLastPackPosition = -1
        var startOfLastPackPosition = -1
        var lastScrTimeUs = TIME_UNSET
        // Bytes that do not start a pack header are skipped one at a time, so the scan resyncs
        // after unrelated data.
        while (buffer.bytesLeft() >= 4) {
            // 0x1BA marks a pack header.
            if (PackScanner.peekIntAt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scrValue = ScrReader.readScr(buffer)
            if (scrValue != TIME_UNSET) {
                val scrTimeUs = (first as StreamTimestampAdjuster).adjustTsTimestamp(scrValue)
                // If the very first time found is already past the target, it is returned with -1.
                // Otherwise the scan returns, with 0, the position saved just after the previous
                // pack's clock.
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUs == TIME_UNSET) {
                        return TimestampSearchResult(scrTimeUs, -1, position)
                    }
                    return TimestampSearchResult(TIME_UNSET, 0, position + startOfLastPackPosition)
                }
                startOfLastPackPosition = buffer.position
                // A time within 100000 µs below the target counts as close enough. For a target of
                // 1000000 and a clock of 950000, 1050000 exceeds the target, so this pack's
                // position is returned with 0.
                if (100000L + scrTimeUs > targetTimestamp) {
                    return TimestampSearchResult(TIME_UNSET, 0, position + startOfLastPackPosition)
                }
                lastScrTimeUs = scrTimeUs
            }
            val limit = buffer.limit
            // Skip the rest of the pack, or jump to the end of the data when it is cut short.
            run skipPack@{
                // Each truncation check jumps to the end of the data. This ends the outer loop
                // after the current position is recorded.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                buffer.skipBytes(9)
                // The low 3 bits of the byte after the nine skipped bytes give the stuffing
                // length. For example, 0xFA gives 2.
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                buffer.skipBytes(stuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                // 0x1BB marks a system header.
                if (PackScanner.peekIntAt(buffer.position, buffer.data) == 443) {
                    buffer.skipBytes(4)
                    val headerLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < headerLength) {
                        buffer.setPosition(limit)
                        return@skipPack
                    }
                    buffer.skipBytes(headerLength)
                }
                // Skips packets whose start code begins 00 00 01 by their 16-bit length, clamped
                // to the data's limit. It stops at the next pack header, at 441, or at any code
                // without that prefix.
                while (buffer.bytesLeft() >= 4) {
                    val startCode = PackScanner.peekIntAt(buffer.position, buffer.data)
                    if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(limit)
                        break
                    }
                    val packetLength = buffer.readUnsignedShort()
                    buffer.setPosition(min(buffer.limit, buffer.position + packetLength))
                }
            }
            // The end position is recorded even when skipping was cut short.
            endOfLastPackPosition = buffer.position
        }
        // Every clock time found was below the target: returns the last one with -2 and the end of
        // its pack. If no clock time was found at all, returns noTimestampInRange.
        if (lastScrTimeUs != TIME_UNSET) {
            return TimestampSearchResult(lastScrTimeUs, -2, position + endOfLastPackPosition)
        }
        return TimestampSearchResult.noTimestampInRange
    }

    /**
     * Releases the output buffer for rendering at the given timestamp in nanoseconds.
     */
    override fun renderOutputBuffer(renderTimeNs: Long, index: Int) {
        (first as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * Passing false releases the buffer without rendering it.
     */
    override fun discardOutputBuffer(index: Int) {
        (first as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * Fetches the consent status. When the status is anything but DEFERRED and pendingSince holds
     * a value, it runs syncPending before returning the status.
     */
    override suspend fun resolve(): Any? {
        val holder = first as StatusSourceHolder
        val status = (holder.source as StatusSource).fetch()
        val app = second as VersoApp
        if (status as ConsentStatus != ConsentStatus.DEFERRED && app.settings().pendingSince.value as Long? != null) {
            app.syncPending()
        }
        return status
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (first as MediaCodec).setVideoScalingMode(scalingMode)
    }

    override fun outputFormat(): MediaFormat {
        return (first as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        (first as MediaCodec).detachOutputSurface()
    }

    override fun inputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (first as MediaCodec).setOutputSurface(surface)
    }

    /**
     * Removes the RequestKey in first from the map held in the TextNormalizer's second slot,
     * whatever the task's outcome.
     */
    override fun onComplete(task: TaskHandle) {
        ((second as TextNormalizer).second as MutableMap<Any?, Any?>).remove(first as RequestKey)
    }

    override fun outputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getOutputBuffer(index)
    }

    /**
     * Kind 16 prints both inset bounds. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            16 -> "Bounds{lower=" + (first as InsetValues) + " upper=" + (second as InsetValues) + "}"
            else -> super.toString()
        }
    }

    /**
     * Returns the task unchanged when it has no exception or its failure does not match a retry
     * case. It retries with a fresh request from the factory for RecoverableFailure, for
     * ApiFailure status 29514, and for status 17 whose connection result has error code 26.
     */
    override fun then(task: TaskHandle): Any? {
        val e = task.exception() ?: return task
        val factory = second as RequestFactory
        val retrier = first as RequestRetrier
        return when {
            e is RecoverableFailure -> retrier.retry(factory.createRequest())
            e is ApiFailure && e.status.statusCode == 29514 -> retrier.retry(factory.createRequest())
            e is ApiFailure && e.status.statusCode == 17 -> {
                val status: Status = e.status
                val connectionResult = status.connectionResult
                if (connectionResult != null && connectionResult.errorCode == 26) {
                    retrier.retry(factory.createRequest())
                } else {
                    task
                }
            }
            else -> task
        }
    }

    /**
     * Timeout 0 returns immediately, with a negative value when no input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (first as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun subscribeToVendorParameters(parameters: ArrayList<String>) {
        (first as MediaCodec).subscribeToVendorParameters(parameters)
    }

    /**
     * Wraps the listener in a FrameRenderedBridge bound to this adapter. The handler may be null.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler?) {
        (first as MediaCodec).setOnFrameRenderedListener(FrameRenderedBridge(this, listener, 1), handler)
    }

    /**
     * Resets the scratch reader to an empty array, dropping the bytes peeked by the last search.
     */
    override fun onSeekFinished() {
        val buffer = second as ByteReader
        val empty = ByteArrays.empty
        buffer.resetWith(empty.size, empty)
    }

    override fun unsubscribeFromVendorParameters(parameters: ArrayList<String>) {
        (first as MediaCodec).unsubscribeFromVendorParameters(parameters)
    }

    /**
     * General constructor: stores kind and both slots as given.
     */
    constructor(firstValue: Any?, secondValue: Any?, kind: Byte) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    /**
     * second lazily creates the HTTP client through DeferredInit. request reads that value on
     * first use.
     */
    constructor(config: ClientConfig) {
        kind = 5
        first = config
        second = LazyValue(DeferredInit(this, 7))
    }

    /**
     * Stores the registry for performRestore and performSave, and keeps a TextNormalizer built
     * from it in second.
     */
    constructor(registry: SavedStateRegistryCore) {
        kind = 3
        first = registry
        second = TextNormalizer(registry, 5)
    }

    /**
     * Kind 8 stores the Resources and the package name of a known string resource, which
     * stringByName needs. Any other kind stores only the Context, which autofillManager and get
     * read.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            8 -> {
                NullChecks.checkNotNull(context)
                val resources = context.resources
                first = resources
                second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
            else -> first = context
        }
    }

    /**
     * Holds the processor and executor that startWork and stopWork use.
     */
    constructor(processor: WorkProcessor, executor: TaskExecutor) {
        kind = 17
        first = processor
        second = executor
    }

    /**
     * Kind 6 leaves both slots null. Kind 15 holds 16 reference slots and a ReferenceQueue. Any
     * other kind gets the 64-float buffer that parsePathData needs.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> {}
            15 -> {
                first = ReferenceSlots(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> second = FloatArray(64)
        }
    }

    /**
     * Used by searchForTimestamp and onSeekFinished. The fresh ByteReader is resized on every
     * search.
     */
    constructor(adjuster: StreamTimestampAdjuster) {
        kind = 2
        first = adjuster
        second = ByteReader()
    }

    /**
     * On API 35 and above with a registry, the codec is added to the loudness controller if one
     * exists. It joins the registry's codec set when there is no controller or the add succeeds,
     * and checkState fails if the codec was already in that set.
     */
    constructor(codec: MediaCodec, loudness: LoudnessRegistry?) {
        kind = 9
        first = codec
        second = loudness
        if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
            val controller = loudness.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                StateChecks.checkState((loudness.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    /**
     * Sets up the union-find: the comparator picks surviving roots, and the map starts empty.
     */
    constructor(comparator: Comparator<*>) {
        kind = 14
        first = comparator
        second = HashMap<GraphNode, GraphNode>()
    }

    /**
     * Converts both platform bounds once so that toString can print them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 16
        first = InsetValues.fromPlatform(bounds.lowerBound)
        second = InsetValues.fromPlatform(bounds.upperBound)
    }

    /**
     * Takes second before first. The flag is not used.
     */
    constructor(kind: Byte, secondValue: Any?, firstValue: Any?, flag: Boolean) {
        this.kind = kind
        second = secondValue
        first = firstValue
    }

    /**
     * The 4-byte BitReader holds one program entry at a time while consume runs.
     */
    constructor(reader: TransportStreamReader) {
        kind = 10
        second = reader
        first = BitReader(4, ByteArray(4))
    }

    companion object {
        /**
         * Marks a missing clock time in searchForTimestamp, both for values read from the stream
         * and as the initial last time.
         */
        private const val TIME_UNSET = -9223372036854775807L
        /**
         * Bundle key under which performSave writes state and performRestore reads it back.
         */
        private const val RESTORED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

        /**
         * Same as calling request with DefaultAction(9), with the caller's method and no
         * unwrapping of the result.
         */
        @JvmStatic
        suspend fun requestWithDefaults(
            adapter: CodecAdapter,
            method: RequestMethod,
            url: String,
            headers: Map<*, *>,
            serializer: KSerializer<*>?,
        ): Any? = adapter.request(method, url, headers, serializer, DefaultAction(9))
    }
}
