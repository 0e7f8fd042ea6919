/*
 * Tracks premium-offer display state and counts offer slots. Timestamps from the injected
 * millisecond clock are stored as decimal strings through key-value reads and writes on the sport
 * DAO. Slot counts come from a matching summary and from two read-only counts run through Room's
 * performSuspending.
 */
package unnamed

import androidx.room.util.performSuspending
import com.tordavex.core.data.workspace.MatchingSummary
import com.tordavex.core.database.VersoDatabase

class PremiumOfferRepository(
    val database: VersoDatabase,
    private val clock: () -> Long,
    private val summarySource: MatchingSummarySource,
) {
    companion object {
        private const val KEY_SHOWN_AT = "premium.offer.shownAt"
        private const val KEY_HIDDEN_AT = "premium.strip.hiddenAt"
        private const val HIDE_COOLDOWN_MS = 7L * 24 * 60 * 60 * 1000
    }

    suspend fun computeOfferSlots(): OfferSlots {
        val summary: MatchingSummary? = summarySource.getSummary()
        // A missing summary, or a matched count at or above total, gives null rather than zero or
        // a negative number.
        val premiumSlots = summary?.let { (it.total - it.matched).takeIf { slots -> slots > 0 } }
        val matchDao = database.getEpgMatchDao()
        val totalPremium: Int = performSuspending(matchDao.db, true, false, SortKey(20.toByte()))
        // When the first count is zero or less, the second query is skipped and noAlertSlots is
        // null.
        if (totalPremium <= 0) return OfferSlots(premiumSlots = premiumSlots, noAlertSlots = null)
        val matchDao2 = database.getEpgMatchDao()
        val totalGroups: Int = performSuspending(matchDao2.db, true, false, SortKey(29.toByte()))
        val noAlertSlots = (totalGroups - totalPremium).takeIf { slots -> slots > 0 }
        return OfferSlots(premiumSlots = premiumSlots, noAlertSlots = noAlertSlots)
    }

    suspend fun saveShownAt() {
        database.getEpgSportDao().write(SettingWrite(KEY_SHOWN_AT, clock().toString()))
    }

    suspend fun hasShownAt(): Boolean {
        return database.getEpgSportDao().read(KEY_SHOWN_AT) != null
    }

    suspend fun isHiddenRecently(): Boolean {
        val hiddenAt = database.getEpgSportDao().read(KEY_HIDDEN_AT) ?: return false
        val parsed = hiddenAt.toLongOrNull(10) ?: return false
        val elapsed = clock() - parsed
        // Hidden only while the elapsed time is in [0, 7 days); an unparseable or future timestamp
        // counts as not hidden.
        return elapsed in 0 until HIDE_COOLDOWN_MS
    }
}

// The offer's rows live in the settings (kv) table; "matched" is the summary's channels with a guide.
private suspend fun EpgSportDao.read(key: String) = KvDao(db).get(key)
private suspend fun EpgSportDao.write(entry: SettingWrite) = KvDao(db).put(entry)
private val MatchingSummary.matched get() = withGuide
