/*
 * Learns and persists per-profile streaming limits as string settings keyed
 * "mediaserver.<kind>.<profile>": an explicit bitrate or pinned height, a learned cap, the lowest
 * link value seen, a timestamped 1080p fallback marker and the last ten 4K outcomes.
 * resolveBitrate walks the cap down bitrateSteps and keeps the previous cap and throughput in
 * memory. When stepping stops helping, it calls markHighRes, which starts a day-long 1080p
 * fallback and emits the profile on pendingJobs. The learned-cap key depends on whether a pinned
 * height or fresh fallback is active, so caps learned at 1080p are stored apart.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlin.Function0 as Clock2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BitrateCache(
    val database: VersoDatabase,
    @JvmField val clock: Clock2<Long>
) {
    companion object {
        /**
         * Caps in bit/s, strictly descending, which the firstOrNull and lastOrNull searches below
         * depend on.
         */
        val bitrateSteps: List<Long> = listOf(
        40_000_000L,
        30_000_000L,
        20_000_000L,
        15_000_000L,
        10_000_000L,
        8_000_000L,
        6_000_000L,
        4_000_000L,
        2_000_000L
    )
    }

    /**
     * tryEmit never suspends, so a profile emitted with no collector listening, or with a
     * collector's four buffer slots full, is not delivered.
     */
    private val jobQueue = MutableSharedFlow<String>(extraBufferCapacity = 4)
    
    val pendingJobs: SharedFlow<String> = jobQueue
    
    /**
     * Per profile, the cap in force before the last step down and the throughput measured then, so
     * the next call can judge whether that step paid off.
     */
    private val inMemoryCache = LinkedHashMap<String, Pair<Long, Long>>()
    
    /**
     * Profiles whose walk ended without starting a fallback; resolveBitrate ignores them until
     * reset.
     */
    private val profileSkipped = LinkedHashSet<String>()
    
    /**
     * While set, isRepeatedlyFailing reports failure and fallback markers older than it count as
     * stale; clearAll nulls it.
     */
    @JvmField var resetTime: Long? = null

    /**
     * A pinned height always means not failing; otherwise five F entries among the last ten
     * recorded tries, e.g. "SFFSFFSSFF", count as failing.
     */
    suspend fun isRepeatedlyFailing(profile: String): Boolean {
        if (getHeight(profile) != null) return false
        if (resetTime != null) return true
        return readTries4k(profile).count { it } >= 5
    }

    // An explicit bitrate wins; otherwise the learned cap, held at 20 Mbit/s while the 1080p fallback is active
    suspend fun getBitrateLimit(profile: String): Long {
        return getBitrate(profile) ?: (getStoredBitrate(profile) ?: 200_000_000L).coerceAtMost(
            if (getAutoHeight(profile) != null) 20_000_000L else 200_000_000L
        )
    }

    /**
     * Acts only for heights above 1080 when neither a pinned height nor a fresh fallback is in
     * effect; records a failed 4K try and emits the profile, returning whether it did so.
     */
    suspend fun markHighRes(profile: String, height: Int?): Boolean {
        if (height == null || height <= 1080) return false
        if (getAutoHeight(profile) != null) return false

        val dao = database.getKvDao()
        dao.put(SettingWrite("mediaserver.smaller.$profile", clock.now().toString()))
        saveTries4k(profile, true)
        jobQueue.tryEmit(profile)
        return true
    }

    /**
     * Keeps the lowest value: a new one is stored only if lower than the stored one or the stored
     * one expired. It then seeds the learned cap with the highest step at or below half of it,
     * e.g. 50_000_000 gives 20_000_000 and 3_000_000 gives 2_000_000, unless an explicit bitrate
     * exists or the seed would not lower the limit.
     */
    suspend fun trackLink(profile: String, height: Long): Boolean {
        val dao = database.getKvDao()
        val storedHeight = getLinkTime(profile)
        if (storedHeight != null && storedHeight <= height) return false
        
        dao.put(SettingWrite("mediaserver.link.$profile", "$height:${clock.now()}"))
        
        if (getBitrate(profile) != null) return true
        
        val initialArm = bitrateSteps.firstOrNull { it <= height / 2 } ?: bitrateSteps.last()
        val cap = getBitrateLimit(profile)
        if (initialArm >= cap) return true
        
        val key = getBitrateKeyPrefix(profile)
        dao.put(SettingWrite("$key$profile", initialArm.toString()))
        return true
    }

    suspend fun getBitrate(profile: String): Long? {
        return database.getKvDao().get("mediaserver.bitrate.$profile")?.let { it.toLongOrNull(10) }
    }

    suspend fun getHeight(profile: String): Int? {
        return database.getKvDao().get("mediaserver.height.$profile")?.let { it.toIntOrNull(10) }
    }

    /**
     * Reports a pinned height, or the minutes since the fallback marker, worded by whether the
     * marker is still fresh.
     */
    suspend fun describeFallback(profile: String): String? {
        getHeight(profile)?.let { return "kept at ${it}p by the user" }
        val value = database.getKvDao().get("mediaserver.smaller.$profile") ?: return null
        
        val ts = value.toLongOrNull(10) ?: return null
        val mins = (clock.now() - ts) / 60000
        
        return when {
            isSmallerFresh(profile) -> "fell back $mins min ago, 1080p for a day"
            else -> "fell back $mins min ago, set aside"
        }
    }

    suspend fun getStoredBitrate(profile: String): Long? {
        val key = getBitrateKeyPrefix(profile)
        return database.getKvDao().get("$key$profile")?.let { it.toLongOrNull(10) }
    }

    suspend fun getBitrateKeyPrefix(profile: String): String {
        return if (getAutoHeight(profile) != null) "mediaserver.bitrate_auto_1080." else "mediaserver.bitrate_auto."
    }

    /**
     * Stored as "value:timestamp"; text that does not parse into exactly two numbers, or is 14
     * days old or older, reads as absent.
     */
    suspend fun getLinkTime(profile: String): Long? {
        val value = database.getKvDao().get("mediaserver.link.$profile") ?: return null
        
        val parts = value.split(':').mapNotNull { it.toLongOrNull() }
        if (parts.size != 2) return null
        
        val h = parts[0]
        val ts = parts[1]
        
        if (clock.now() - ts < 2 * 7 * 24 * 60 * 60 * 1000L) return h
        
        return null
    }

    suspend fun getAutoHeight(profile: String): Int? {
        // A pinned height wins; otherwise 1080 while the fallback marker is fresh.
        return getHeight(profile) ?: if (isSmallerFresh(profile)) 1080 else null
    }

    /**
     * Clears all learned state, including the in-memory walk and the skip entry, so the next
     * resolveBitrate call starts from the top of the ladder; a non-null bitrate becomes the
     * explicit override.
     */
    suspend fun reset(profile: String, bitrate: Long?) {
        val dao = database.getKvDao()
        if (bitrate == null) {
            dao.delete("mediaserver.bitrate.$profile")
        } else {
            dao.put(SettingWrite("mediaserver.bitrate.$profile", bitrate.toString()))
        }
        
        dao.delete("mediaserver.bitrate_auto.$profile")
        dao.delete("mediaserver.bitrate_auto_1080.$profile")
        dao.delete("mediaserver.bitrate_settled.$profile")
        dao.delete("mediaserver.link.$profile")
        
        inMemoryCache.remove(profile)
        profileSkipped.remove(profile)
        
        dao.delete("mediaserver.smaller.$profile")
    }

    /**
     * A null height unpins the profile and drops the fallback and both learned caps; a value pins
     * it. Either way the 4K history and resetTime are cleared.
     */
    suspend fun clearAll(profile: String, height: Int?) {
        val dao = database.getKvDao()
        if (height == null) {
            dao.delete("mediaserver.height.$profile")
            
            listOf(
                "mediaserver.smaller.",
                "mediaserver.bitrate_auto.",
                "mediaserver.bitrate_auto_1080."
            ).forEach { dao.delete("$it$profile") }
        } else {
            dao.put(SettingWrite("mediaserver.height.$profile", height.toString()))
        }
        
        dao.delete("mediaserver.tries_4k.$profile")
        resetTime = null
    }

    suspend fun isSmallerFresh(profile: String): Boolean {
        val value = database.getKvDao().get("mediaserver.smaller.$profile") ?: return false
        
        val ts = value.toLongOrNull(10) ?: return false
        // Fresh means under 24 hours old and no older than resetTime, when one is set.
        return clock.now() - ts < 24 * 60 * 60 * 1000L && ts >= (resetTime ?: 0)
    }

    // Steps the cap down one rung at a time; if the last step did not raise throughput by half,
    // the previous cap is restored and the profile is settled
    suspend fun resolveBitrate(profile: String, prev: Long?, current: Long, height: Int?): Long? {
        // Null tells the caller the cap was not changed.
        if (getBitrate(profile) != null || profile in profileSkipped) return null
        
        val rawCeiling = prev ?: Long.MAX_VALUE
        val ceiling = rawCeiling.coerceAtMost(getBitrateLimit(profile))
        
        val walkState = inMemoryCache[profile]
        // Walk back when the remembered cap is above the ceiling now in force and throughput rose
        // by less than half, e.g. 8M before and under 12M now.
        val needsWalk = walkState != null && 
                       walkState.first > ceiling && current < walkState.second * 1.5
        
        if (needsWalk) {
            val newCeiling = walkState!!.first
            val key = getBitrateKeyPrefix(profile)
            database.getKvDao().put(SettingWrite("$key$profile", newCeiling.toString()))
            
            if (!markHighRes(profile, height)) {
                profileSkipped.add(profile)
            }
            
            inMemoryCache.remove(profile)
            return newCeiling
        }
        
        // From ceiling 200M the next step is 40M and the remembered cap 200M; from 40M the next is
        // 30M and the remembered cap 40M; from 25M it is 20M and the smallest rung at or above the
        // ceiling, 30M.
        val nextStep = bitrateSteps.firstOrNull { it < ceiling }
        if (nextStep != null) {
            val nextOld = bitrateSteps.lastOrNull { it >= ceiling } ?: ceiling
            inMemoryCache[profile] = nextOld to current
            
            val key = getBitrateKeyPrefix(profile)
            database.getKvDao().put(SettingWrite("$key$profile", nextStep.toString()))
            return nextStep
        }
        
        // Below the lowest rung only the fallback remains; the ceiling is returned only if one
        // started.
        return if (markHighRes(profile, height)) ceiling else null
    }

    suspend fun isBitrateSettled(profile: String, current: Long?): Boolean {
        val linkBandwidth = getLinkTime(profile) ?: return false
        // Settled once throughput reaches three quarters of the link value, e.g. 15_000_000
        // against 20_000_000.
        return current != null && current >= linkBandwidth * 0.75
    }

    suspend fun saveTries4k(profile: String, is4k: Boolean) {
        val current = readTries4k(profile)
        // Appends one outcome and keeps the newest ten, written as F for true and S for false.
        val updated = (current + is4k).takeLast(10)
        
        val serialized = updated.joinToString("") { if (it) "F" else "S" }
        database.getKvDao().put(SettingWrite("mediaserver.tries_4k.$profile", serialized))
    }

    suspend fun readTries4k(profile: String): List<Boolean> {
        // A missing key gives an empty history; any character other than F reads as false.
        val serialized = database.getKvDao().get("mediaserver.tries_4k.$profile") ?: ""
        return serialized.map { it == 'F' }
    }
}
