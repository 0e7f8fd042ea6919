/*
 * The guide import's pieces CharsetSniffer hands the parse to, which the tree holds nowhere, read
 * from its calls and mapped onto what the guide refresh already does (GuideDownloader runs the
 * sniffer over the downloaded document; GuideRefresher takes each channel and programme through
 * its item callback, filters, buffers and writes them). GuideImportSink, the collaborator
 * every handler is given (CharsetSniffer's GuideMatchRepository, BatchFlushJob's RefreshRepository:
 * elsewhere the refresh's repository, which holds no download's state), is that receiver: the
 * refresh's item callback with the bytes parsed so far. The reader counts the bytes it pulls (PeekingSource over ParsedBytes) into the import's
 * ByteCounter; the channel handler collects the channels and the channels-read step hands them
 * over once the channel section ends (a later channel goes over at once); MapHandler keeps a
 * programme inside the window (timeoutMillis) that ends after what is stored for its channel
 * (routes); QueueHandler buffers programmes through BatchFlushJob's flushBatch, whose
 * applyListings hands each full batch to the receiver; ImportSteps.finalizeImport hands over the
 * rest and then the end of the document (null).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/** The parsed-bytes count the reader adds to (kotlin's Ref.LongRef). */
typealias ByteCounter = Ref.LongRef

/** A counter the import's steps share (kotlin's Ref.IntRef). */
typealias ImportCounter = Ref.IntRef

/** A value the import's steps share (kotlin's Ref.ObjectRef). */
typealias ResultSlot = Ref.ObjectRef<Any?>

/** BatchFlushJob's raw names for kotlin's Ref.ObjectRef / Ref.IntRef. */
typealias kh5<T> = Ref.ObjectRef<T>
typealias ih5 = Ref.IntRef

/** A Ref's value under BatchFlushJob's raw name. */
val <T> Ref.ObjectRef<T>.t: T get() = element

/** A document that does not start like markup: GuideDownloader's NotXmltvException. */
typealias UnrecognizedFormatException = NotXmltvException

/** A parse that ended before `</tv>`: GuideDownloader's TruncatedGuideException. */
typealias BadStateException = TruncatedGuideException

/** The reader the parse runs on: okio's buffered source. */
typealias ByteSource2 = BufferedSource

/** okio's buffer over [source] (RealBufferedSource). */
fun ByteSource2(source: Source): BufferedSource = source.buffer()

/** The guide a refresh's download reads (its ChannelMatchRun's); none in a plain download. */
typealias ImportFeed = GuideEntity?

/** The match rules of the mid-download match (the refresh's); none in a plain download. */
typealias ImportRules = MatchConfig?

/** The refresh's progress the mid-download match publishes to; none in a plain download. */
typealias ImportProgress = GuideProgress?

/** The parser as the sniffer names it (the object itself). */
val XmltvParser.INSTANCE: XmltvParser get() = this

/** The parse started on the caller's continuation: its result, or COROUTINE_SUSPENDED. */
fun XmltvParser.parse(
    source: Source,
    onChannel: suspend (XmltvChannel) -> Unit,
    onChannelsDone: suspend () -> Unit,
    acceptProgramme: (String, Long, Long) -> Boolean,
    onProgramme: suspend (Programme2) -> Unit,
    continuation: Continuation<Any?>,
): Any? = suspend { parse(source, onChannel, onChannelsDone, acceptProgramme, onProgramme) }
    .startCoroutineUninterceptedOrReturn(continuation)

/**
 * The refresh the import reports to: each item goes to its callback with the bytes parsed so far
 * (GuideDownloader's onItem, GuideRefresher's item callback).
 */
class GuideImportSink(
    private val parsed: ByteCounter,
    private val onItem: suspend (Any?, Long) -> Unit,
    /** The refresh's channel match run mid-download (ChannelSyncCoroutine), when a guide's refresh downloads. */
    val run: ChannelMatchRun? = null,
) {
    /** Set once the channel section is read: a channel after it is handed over at once. */
    var channelsRead = false

    suspend fun deliver(item: Any?) = onItem(item, parsed.element)
}

/** A source over [source] that reports each read's byte count. */
class PeekingSource(source: Source, private val onRead: (Long) -> Unit) : ForwardingSource(source) {
    override fun read(sink: Buffer, byteCount: Long): Long {
        val n = super.read(sink, byteCount)
        if (n > 0) onRead(n)
        return n
    }
}

/** Adds the bytes read to [counter] (the 0 the sniffer passes is its R8 bag's branch: counting). */
class ParsedBytes(private val counter: ByteCounter, @Suppress("UNUSED_PARAMETER") branch: Int) : (Long) -> Unit {
    override fun invoke(bytes: Long) {
        counter.element += bytes
    }
}

/** The channel handler: each channel kept in order and by id (a later one handed over as the refresh's GuideChannel). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class GuideChannelStep(
    private val config: GuideImportSink,
    private val channels: ArrayList<Any?>,
    private val byId: HashMap<Any?, Any?>,
    continuation: Any?,
    branch: Int,
) : suspend (XmltvChannel) -> Unit {
    override suspend fun invoke(channel: XmltvChannel) {
        // A channel repeated under the same id replaces the earlier one.
        val earlier = byId.put(channel.id, channel)
        if (earlier != null) channels.remove(earlier)
        channels.add(channel)
        if (config.channelsRead) config.deliver(channel.asGuideChannel())
    }
}

/**
 * Keeps a programme that starts before [until] and ends after what is stored for its channel
 * ([storedUntil], else the stored ends the channels-read step loaded into [indexSlot]).
 */
@Suppress("UNUSED_PARAMETER")
class MapHandler(
    private val storedUntil: HashMap<Any?, Any?>,
    planSlot: ResultSlot,
    config: GuideImportSink,
    private val indexSlot: ResultSlot,
    private val until: Long,
    matchSlot: ResultSlot,
) : (String, Long, Long) -> Boolean {
    override fun invoke(channelId: String, start: Long, end: Long): Boolean {
        val stored = (storedUntil[channelId] ?: (indexSlot.element as Map<*, *>?)?.get(channelId)) as Long?
        return start < until && (stored == null || end > stored)
    }
}

/** The programme handler: BatchFlushJob's flushBatch over the import's buffer. */
@Suppress("UNUSED_PARAMETER")
class QueueHandler(
    private val matchSlot: ResultSlot,
    private val queue: ArrayList<Any?>,
    private val config: GuideImportSink,
    private val handed: ImportCounter,
    private val progress: ImportProgress,
    private val latestEnd: ResultSlot,
    private val feed: ImportFeed,
    private val generation: Int,
    continuation: Any?,
) : suspend (Programme2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(programme: Programme2) =
        bufferProgramme(matchSlot, queue as ArrayList<Programme2>, config, handed, progress, latestEnd, feed, generation, programme)
}

object ImportSteps {
    /** The rest of the buffer, then the end of the document, handed to the refresh; started on [continuation]. */
    @Suppress("UNCHECKED_CAST")
    fun finalizeImport(
        queue: ArrayList<Any?>,
        config: GuideImportSink,
        handed: ImportCounter,
        progress: ImportProgress,
        latestEnd: ResultSlot,
        feed: ImportFeed,
        generation: Int,
        continuation: Continuation<Any?>,
    ): Any? = suspend {
        if (queue.isNotEmpty()) applyListings(queue as ArrayList<Programme2>, config, handed, progress, latestEnd, feed, generation)
        config.deliver(null)
    }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * BatchFlushJob's flush: the buffered programmes handed to the refresh (GuideRefresher buffers
 * them in its own batch of the same size and writes it through storeProgrammes / ChannelSyncTask
 * under its guide and generation), counted in [handed], the latest end kept in [latestEnd], and
 * the buffer emptied.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun applyListings(
    list: ArrayList<Programme2>,
    config: GuideImportSink,
    handed: ImportCounter,
    progress: ImportProgress,
    latestEnd: kh5<*>,
    feed: ImportFeed,
    generation: Int,
) {
    for (programme in list) config.deliver(programme)
    handed.element += list.size
    @Suppress("UNCHECKED_CAST")
    (latestEnd as kh5<Any?>).element = maxOf(latestEnd.element as Long? ?: Long.MIN_VALUE, list.maxOf { it.stopMs })
    list.clear()
}

/** A programme as the match result's filter records it: its channel, title and start. */
val Programme2.key: String get() = channelId
val Programme2.label: String get() = title
val Programme2.payload: Long get() = startMs
