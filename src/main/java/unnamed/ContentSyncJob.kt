/*
 * Packs four suspendable bodies into one function object; the byte set by whichever constructor
 * built it picks the body. Body 0 reads a record and its fields, imports them and returns the new
 * id. Body 1 writes tag entries and item lists in batches of 1000. Body 2 loads a snapshot for the
 * loader's key in two passes: first only when nothing is current, then a fresh fetch, refreshing
 * around each step. Body 3 emits the current animator duration scale on a flow for every signal
 * the channel delivers, until the channel ends.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Several coroutine bodies sharing one class; [jobId] selects which one runs.
 */
class ContentSyncJob private constructor(
    private val jobId: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Each group of fields belongs to one body, and only the constructor for that body sets it, so
     * a body that read another group's field would throw an uninitialized-property error.
     */
    private lateinit var repository: RecordRepository
    private lateinit var recordKey: String

    private lateinit var entries: List<KeyValueEntry>
    private lateinit var insertedItems: List<*>
    private lateinit var tagBatch: ArrayList<*>
    private lateinit var updatedItems: ArrayList<*>
    private lateinit var store: SyncStore

    private lateinit var loader: SnapshotLoader

    private lateinit var target: ContentResolver
    private lateinit var streamHandle: Uri
    private lateinit var tracker: ContentObserver
    private lateinit var channel: ReceiveChannel<*>
    private lateinit var dispatcher: Context

    constructor(
        target: ContentResolver,
        streamHandle: Uri,
        tracker: ContentObserver,
        channel: ReceiveChannel<*>,
        dispatcher: Context,
    ) : this(3) {
        this.target = target
        this.streamHandle = streamHandle
        this.tracker = tracker
        this.channel = channel
        this.dispatcher = dispatcher
    }

    constructor(loader: SnapshotLoader) : this(2) {
        this.loader = loader
    }

    constructor(repository: RecordRepository, recordKey: String) : this(0) {
        this.repository = repository
        this.recordKey = recordKey
    }

    constructor(
        entries: List<KeyValueEntry>,
        insertedItems: List<*>,
        tagBatch: ArrayList<*>,
        updatedItems: ArrayList<*>,
        store: SyncStore,
    ) : this(1) {
        this.entries = entries
        this.insertedItems = insertedItems
        this.tagBatch = tagBatch
        this.updatedItems = updatedItems
        this.store = store
    }

    override suspend fun invoke(p1: Any?): Any? {
        when (jobId.toInt()) {
            0 -> {
                // A missing record ends the body with null before any field lookup, and an empty
                // field list also returns null, so import only runs with at least one field's
                // values.
                val record = repository.database.recordDao().findByKey(recordKey) ?: return null
                val fields = repository.database.fieldDao().findByRecord(recordKey)
                // Field values are stored joined by the unit separator character.
                val values = fields.map { FieldValues(it.name, it.joinedValues.split("\u001f")) }
                if (values.isEmpty()) {
                    return null
                }
                val options = ImportContext(null, repository.settings)
                val catalog = repository.loadCatalog()
                val id = repository.importRecord(record, values, options, catalog).id
                repository.events.publish(record, null)
                return id
            }
            1 -> {
                for (entry in entries) {
                    store.database.tagDao().put(entry.key, entry.value)
                }
                for (chunk in insertedItems.chunked(1000)) {
                    store.database.channelDao().upsertAll(chunk)
                }
                // Windowed with equal size and step and with partial windows kept gives the same
                // batches as chunked: 2500 items yield batches of 1000, 1000 and 500.
                for (chunk in tagBatch.windowed(1000, 1000, true)) {
                    store.database.tagDao().putAll(chunk)
                }
                for (chunk in updatedItems.chunked(1000)) {
                    store.database.channelDao().upsertAll(chunk)
                }
            }
            2 -> {
                val scope = p1 as CoroutineScope
                val cache = loader.cache
                val key = loader.key
                val (head, tail) = parseKey(key)
                // Loading stays true through both fetches and is cleared on both the normal path
                // and the failure path.
                loader.loading = true
                if (loader.current == null) {
                    val cached = try {
                        loader.client.fetch(head, tail, true)
                    } catch (e: Throwable) {
                        loader.loading = false
                        loader.refresh()
                        throw e
                    }
                    // A null result leaves current empty and fullyLoaded unchanged, and the fresh
                    // fetch below still runs.
                    if (cached != null) {
                        loader.fullyLoaded = isFullyLoaded(cached)
                        loader.current = cached
                        cache.put(key, cached, false)
                    }
                }
                // Entries are taken before the launch, so the task receives the cache as it stood
                // after the first pass.
                val cachedEntries = cache.entries()
                loader.refresh()
                val job = scope.launch(block = SessionTask(loader, cachedEntries, null, 17))
                val fresh = try {
                    loader.client.fetch(head, tail, onProgress = SessionCallback(loader, null, 24))
                } catch (e: Throwable) {
                    loader.loading = false
                    loader.refresh()
                    throw e
                }
                loader.loading = false
                if (fresh != null) {
                    loader.current = fresh
                    loader.fullyLoaded = true
                    cache.put(key, fresh, true)
                }
                loader.refresh()
                // Waiting on the launched task keeps this body from finishing while that task
                // still runs.
                job.join()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = p1 as FlowCollector<Float>
                // The observer is registered before the channel is read and removed in finally, so
                // it is removed when the channel closes, when the collector throws or when the
                // coroutine is cancelled.
                target.registerContentObserver(streamHandle, false, tracker)
                try {
                    // Every change signal re-reads the current animation scale.
                    for (change in channel) {
                        // Returns 1 when the setting has no value.
                        val scale = Settings.Global.getFloat(
                            dispatcher.contentResolver,
                            Settings.Global.ANIMATOR_DURATION_SCALE, 1f
                        )
                        collector.emit(scale)
                    }
                } finally {
                    target.unregisterContentObserver(tracker)
                }
            }
        }
        // Bodies 1 to 3 all end here with Unit, and only body 0 returns a record id or null.
        return Unit
    }
}
