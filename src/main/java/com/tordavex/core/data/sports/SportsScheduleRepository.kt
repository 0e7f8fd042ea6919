/*
 * Serves sports schedule ranges from a single cached week, which is kept both in a database row
 * and in memory. getScheduleForRange checks the cache under the mutex and returns it when the
 * requested range falls inside. When the cached copy is old enough, it also starts at most one
 * background fetchSchedule. A range outside the cache is fetched inline. fetchSchedule hands its
 * result to writeCachedSchedule, which takes the same mutex, and refreshTickFlow tells callers
 * when a background refresh has ended.
 */
package com.tordavex.core.data.sports

import com.tordavex.core.api.SportsScheduleResponse
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.DeviceSessionManager as FeedRemoteService
import unnamed.LazyHolder
import unnamed.ApiSuccess as SendSkipped
import unnamed.SettingWrite
import unnamed.data
import unnamed.decode
import unnamed.encode
import unnamed.request
import unnamed.BookContent
import unnamed.sportsDay

/**
 * Weekly sports schedule, cached in the database and in memory.
 *
 * Range queries are served from the cache while it covers the requested
 * range; once the cache is older than [REFRESH_MIN_INTERVAL_MS] a refresh
 * is started on [scope] and [refreshTickFlow] ticks when it finishes.
 * A range the cache doesn't cover is fetched directly.
 */
class SportsScheduleRepository(
    private val database: VersoDatabase,
    private val remoteSource: FeedRemoteService?,
    private val clock: () -> Long,
    private val scope: CoroutineScope,
) {
    /**
     * Guards cachedSchedule and refreshJob. A kotlinx Mutex is not reentrant, so nothing holding
     * it may call writeCachedSchedule or fetchSchedule.
     */
    private val mutex = Mutex()
    /**
     * In-memory copy of the stored week. It is null until it is read from the database or written
     * by a fetch.
     */
    private var cachedSchedule: SportsSchedule.Cached? = null
    private var refreshJob: Job? = null

    // Bumped when a background refresh job finishes so consumers can
    // re-query the schedule.
    private val refreshTick = MutableStateFlow(0L)
    /**
     * The value only grows, so each finished refresh yields a new value. StateFlow conflates, so a
     * slow collector may see only the latest one.
     */
    val refreshTickFlow: StateFlow<Long> = refreshTick.asStateFlow()

    /**
     * Fetches one week of schedule starting at the beginning of the
     * previous (UTC) day, stores it in the cache and returns it.
     * Returns null when there is no remote source or the request fails.
     */
    suspend fun fetchSchedule(): SportsScheduleResponse? {
        // now is one day back, and blockStart rounds it down to a UTC day boundary; mod keeps the
        // remainder non-negative. For example, a clock of 277_200_000 (3 days 5 h) gives now
        // 190_800_000, a remainder of 18_000_000, blockStart 172_800_000, and a stored range
        // ending at 777_600_000.
        val now = clock() - 86_400_000L
        val blockStart = now - now.mod(86_400_000L)
        val source = remoteSource ?: return null
        val result = source.request { api -> api.getSportsSchedule(blockStart) }
        // Only a SendSkipped result counts as success; any other result leaves the cache
        // untouched.
        if (result !is SendSkipped) return null
        // fetchedAt is read after the request returns, so cache age is measured from when the data
        // arrived.
        val cached = SportsSchedule.Cached(
            fetchedAt = clock(),
            fromMs = blockStart,
            toMs = blockStart + 7L * 86_400_000L,
            schedule = result.data,
        )
        writeCachedSchedule(cached)
        return result.data
    }

    /**
     * Returns the cached schedule when it covers [fromMs, toMs]; if the
     * cache is older than [REFRESH_MIN_INTERVAL_MS] a background refresh
     * is started. Otherwise the schedule is fetched, falling back to the
     * cache when the fetch fails.
     */
    suspend fun getScheduleForRange(fromMs: Long, toMs: Long): SportsScheduleResponse? {
        val cached = mutex.withLock {
            val current = cachedSchedule ?: readCachedSchedule()
            // Both bounds are inclusive. With a cache of 172_800_000..777_600_000, a request
            // ending at 777_600_000 is served, and one ending a millisecond later is not.
            if (current != null && fromMs >= current.fromMs && toMs <= current.toMs) {
                val age = clock() - current.fetchedAt
                if (age >= REFRESH_MIN_INTERVAL_MS) {
                    val running = refreshJob
                    // Checked under the lock, so concurrent callers start at most one refresh at a
                    // time.
                    if (running == null || !running.isActive) {
                        refreshJob = scope.launch {
                            try {
                                fetchSchedule()
                            } finally {
                                // This runs in finally, so the tick fires whether the fetch
                                // succeeded, returned null, threw or was cancelled.
                                refreshTick.value = refreshTick.value + 1
                            }
                        }
                    }
                }
            }
            // Returned whether or not it covers the range, so the fallback below can still use it.
            current
        }
        // Coverage is tested again outside the lock because the block above returns the cache in
        // every case.
        if (cached != null && fromMs >= cached.fromMs && toMs <= cached.toMs) {
            // Clock is read here; the value isn't used.
            clock()
            return cached.schedule
        }
        // Called after the lock is released, because fetchSchedule takes the mutex again. A failed
        // fetch falls back to whatever cache exists, even one that does not cover the range.
        return fetchSchedule() ?: cached?.schedule
    }

    /**
     * Runs only while getScheduleForRange already holds the mutex, and fills the in-memory copy as
     * a side effect.
     */
    private suspend fun readCachedSchedule(): SportsSchedule.Cached? {
        val raw = database.getKvDao().get("sports.schedule.block")
            ?: return null
        // A row that fails to decode is treated as no cache, so the request goes on to fetch.
        val cached = runCatching {
            LazyHolder.instance.decode(raw, SportsSchedule.Cached.serializer())
        }.getOrNull()
        if (cached != null) cachedSchedule = cached
        return cached
    }

    /**
     * The database row and the in-memory copy change together under the lock, so a reader holding
     * it sees both updated.
     */
    private suspend fun writeCachedSchedule(cached: SportsSchedule.Cached) {
        mutex.withLock {
            database.getKvDao().put(
                SettingWrite(
                    key = "sports.schedule.block",
                    value = LazyHolder.instance.encode(SportsSchedule.Cached.serializer(), cached),
                ),
            )
            cachedSchedule = cached
        }
    }

    /**
     * Guards the sync bookkeeping below (pendingSync, generation, lastEventTime, currentSegmentStart,
     * blockerCount). Whoever holds both locks takes fetchMutex first.
     */
    val stationMutex = Mutex()
    /** Serializes the day loads (FollowsSyncJob) and the segment refreshes (SegmentSyncCoroutine). */
    val fetchMutex = Mutex()
    /** The running segment sync; a day load of another window cancels it. */
    var pendingSync: Job? = null
    /** Bumped by every day load. */
    var generation = 0
    /** The start of the window loadSchedule loaded last. */
    var lastEventTime: Long? = null
    /** The segment the running segment sync refreshes. */
    var currentSegmentStart: Long? = null
    /** Holders that keep a segment sync from going on: while above 0 it stops before its next segment. */
    var blockerCount = 0

    /**
     * The day [from, to): the events of the week (getScheduleForRange) with the channels that
     * carry each, as the sports week shows it (unnamed.sportsDay over this database).
     */
    suspend fun loadSchedule(from: Long, to: Long): BookContent {
        val day = database.sportsDay(getScheduleForRange(from, to), from, to)
        stationMutex.withLock { lastEventTime = from }
        return day
    }

    /**
     * The window's other days, asked for once the shown day is settled (DaySyncJob): each range read through
     * getScheduleForRange in the repository's scope, so a week the cache does not hold yet is fetched (or a stale one
     * refreshed) before the day is opened. Returns at once.
     */
    fun prefetch(ranges: List<Pair<Long, Long>>) {
        scope.launch {
            for ((from, to) in ranges) getScheduleForRange(from, to)
        }
    }

    companion object {
        // Minimum age of the cached schedule before a background refresh is started.
        private const val REFRESH_MIN_INTERVAL_MS: Long = 120_000L
    }
}
