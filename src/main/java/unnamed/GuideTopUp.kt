/*
 * What the guide top-up check (TopUpCheckCoroutine) reads and the tree holds nowhere under the names
 * it uses: GuideTopUp, the holder of the database, the guide repository, the clock and the log; the
 * database's readings it names (the sources' sync jobs, the guides, the key-value settings, the
 * listings check of a guide for a window) and the guide repository's (the refreshes running now,
 * keyed by guide id, and a guide's fetch when stale).
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.StateFlow

class GuideTopUp(
    @JvmField val database: TopUpStore,
    @JvmField val guideRepository: TopUpGuides,
    @JvmField val clock: () -> Long,
    @JvmField val log: LogSink,
) {
    /** The top-up over the graph's database and guide repository. */
    constructor(database: VersoDatabase, guides: GuideRepository, clock: () -> Long, log: LogSink) :
        this(TopUpStore(database), TopUpGuides(guides), clock, log)
}

/** The database as the top-up reads it. */
class TopUpStore(private val db: VersoDatabase) {
    /** The sources' sync jobs: a source whose sync runs is RUNNING. */
    fun jobDao(): SyncJobs = SyncJobs(db)

    fun guideDao(): GuideDao = db.getGuideDao()

    fun settingsDao(): TopUpSettings = TopUpSettings(db.getKvDao())

    fun programDao(): GuideListings = GuideListings(db)
}

/** A source's sync as a job: its source and its sync state. */
data class SyncJob(@JvmField val sourceId: String, @JvmField val status: String)

class SyncJobs(private val db: VersoDatabase) {
    suspend fun all(): List<SyncJob> = db.getSourceDao().getAll().map { SyncJob(it.id, it.syncState) }
}

/** The key-value settings: a value read by its key, a row written. */
class TopUpSettings(private val kv: KvDao) {
    suspend fun get(key: String): String? = kv.get(key)

    suspend fun write(entry: SettingWrite) = kv.put(entry)
}

/** The listings stored for a guide. */
class GuideListings(private val db: VersoDatabase) {
    /**
     * True when the guide's listings ending after [fromMs] stop before [untilMs] (or there are none):
     * the guide is short of listings for that window.
     */
    suspend fun isShortOfListings(guideId: String, fromMs: Long, untilMs: Long): Boolean {
        val lastEnd = db.getEpgProgrammeDao().db.readOn { c ->
            c.prepare("SELECT MAX(stop_ms) FROM epg_programme WHERE guide_id = ? AND stop_ms > ?").use { st ->
                st.bindText(1, guideId)
                st.bindLong(2, fromMs)
                if (st.step() && !st.isNull(0)) st.getLong(0) else null
            }
        }
        return lastEnd == null || lastEnd < untilMs
    }
}

/** The guide repository as the top-up reads it. */
class TopUpGuides(private val guides: GuideRepository) {
    /** The refreshes running now (GuideRepository.refreshingGuides), keyed by guide id. */
    val sourceRepository: RunningRefreshes get() = RunningRefreshes(guides.refreshingGuides)

    /** The guide fetched when it is due (GuideRepository.fetchGuideIfStale); null when it was not. */
    suspend fun fetchGuide(guideId: String, silent: Boolean): GuideResult? = guides.fetchGuideIfStale(guideId, silent)
}

class RunningRefreshes(@JvmField val sources: StateFlow<Map<String, Any>>)
