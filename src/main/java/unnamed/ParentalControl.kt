/*
 * Guards channel categories behind a four-digit PIN, keeping its salted hash, the locked key set,
 * a failure count and a lockout deadline in the database's key-value store. allLocked reads that
 * store once and publishes a LockState through the flow. Every later mutator writes both the store
 * and the flow. Lock changes and reset need an unlocked state, which attempt grants after a
 * correct PIN, while repeated wrong PINs trigger growing lockouts.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.random.Random
import unnamed.MediaType2 as ChannelType
import kotlin.Function0 as Action

class ParentalControl(
    val database: VersoDatabase,
    val profile: WorkerParameters2?,
    val clock: Action<Long>,
    val settings: BooleanSetting,
    val pinVerifier: suspend () -> Boolean,
) {
    /**
     * Set once allLocked has read storage. From then on allLocked returns the cached flow value,
     * so every write below must also update state.
     */
    var loaded = false

    val state = MutableStateFlow(
        LockState(false, false, emptySet(), null),
    )

    val lockState: StateFlow<LockState> = state.asStateFlow()

    /**
     * Builds a lock entry from the type name, a bar, then the key trimmed and lowercased with the
     * root locale, so " Sports " and "sports" give the same entry.
     */
    fun lockKey(type: ChannelType, key: String): String {
        return "${type.name}|${key.trim().lowercase(Locale.ROOT)}"
    }

    suspend fun getBlockedKeys(type: ChannelType): List<String> {
        // Gathers categories of this kind from every source. Names are trimmed, and of names
        // differing only in case the first is kept, e.g. "News" and "news " yield "News". The
        // result is sorted ignoring case.
        val rows = database.getSourceDao().getAll().flatMap {
            database.getCategoryDao().getByKind(it.id, type.name)
        }
        return rows
            .map { it.name.trim() }
            .distinctBy { s -> s.lowercase(Locale.ROOT) }
            .sortedWith { a, b -> a.compareTo(b, ignoreCase = true) }
    }

    suspend fun verifyPin(pin: String): Boolean {
        val p = profile ?: return false
        val stored =
            database.getKvDao()
                .get("parental.pin") ?: return false
        // setPin stores an empty field, salt hex, an empty field and hash hex, so any other shape
        // is rejected.
        val parts = stored.split(':')
        if (parts.size != 4 || parts[0] != "") return false
        val expected = parts[3]
        val salt = parts[1]
        val computed =
            withContext(Dispatchers.Default) {
                // Decodes the salt hex two characters per byte, matching how setPin encoded it.
                p.hash(pin, salt.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
            }.toText()
        if (expected.length != computed.length) return false
        // constant-time comparison
        var diff = 0
        // Every character is XORed into diff, so the loop runs the full length even after a
        // mismatch.
        for (i in expected.indices) diff = diff or (computed[i].code xor expected[i].code)
        return diff == 0
    }

    /**
     * Locks apply only when the setting is on, the state is enabled and at least one key is
     * locked. Otherwise getLockedKeysFor returns an empty set.
     */
    fun active(am: LockState): Boolean = settings.get() && am.enabled && am.lockedKeys.isNotEmpty()

    suspend fun getLockedKeysFor(type: ChannelType): Set<String> {
        val am = allLocked()
        if (!active(am)) return emptySet()
        val prefix = "${type.name}|"
        return am.lockedKeys.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }.toSet()
    }

    suspend fun allLocked(): LockState {
        if (loaded) return state.value
        val raw =
            database.getKvDao()
                .get("parental.locked")
        // Entries are newline-separated. Blank lines are dropped, and a missing value means no
        // locks.
        val locked = raw?.split('\n')?.filter { !it.isBlank() }?.toSet() ?: emptySet()
        val hasPin =
            database.getKvDao()
                .get("parental.pin") !=
            null
        val blockedUntil =
            database.getKvDao()
                .get("parental.blocked_until")
                ?.toLongOrNull()
                ?.takeIf { it > clock.get().toLong() }
        val am = LockState(hasPin, false, locked, blockedUntil)
        loaded = true
        state.value = am
        return state.value
    }

    fun clearUnlock() {
        state.update { it.copy(unlocked = false) }
    }

    suspend fun setKeyLocked(
        type: ChannelType,
        key: String,
        locked: Boolean,
    ) {
        // Changes are silently refused unless unlocked. This call also loads state before current
        // is read.
        if (!allLocked().unlocked) return
        val entry = lockKey(type, key)
        val current = state.value.lockedKeys
        val newSet = if (locked) current + entry else current - entry
        database.getKvDao()
            .put(SettingWrite("parental.locked", newSet.joinToString("\n")))
        state.update { it.copy(lockedKeys = newSet) }
    }

    suspend fun setPin(pin: String): Boolean {
        val p = profile ?: return false
        val am = allLocked()
        if (am.enabled && !am.unlocked) return false
        if (!pinPattern.matches(pin)) return false
        val salt = ByteArray(16).also { Random.nextBytes(it) }
        val hashed = withContext(Dispatchers.Default) { p.hash(pin, salt) }
        val stored = "" + ":" + salt.toText() + "::" + hashed.toText()
        database.getKvDao().put(SettingWrite("parental.pin", stored))
        state.update { it.copy(enabled = true, unlocked = true) }
        return true
    }

    suspend fun reset(): Boolean {
        if (!allLocked().unlocked) return false
        // An unlocked state and a passing pinVerifier are both needed before all four parental
        // keys are deleted.
        if (!pinVerifier.check()) return false
        listOf("parental.pin", "parental.locked", "parental.fails", "parental.blocked_until").forEach {
            database.getKvDao().delete(
                it,
            )
        }
        // loaded stays true, so later calls use this empty state.
        state.value = LockState(false, false, emptySet(), null)
        return true
    }

    suspend fun attempt(pin: String): AttemptResult {
        val am = allLocked()
        val now = clock.get().toLong()
        // While the deadline lies ahead, the PIN is not checked and the failure count does not
        // grow.
        am.blockedUntil?.let { if (it > now) return AttemptResult.BLOCKED }
        if (verifyPin(pin)) {
            database.getKvDao().delete("parental.fails")
            database.getKvDao().delete("parental.blocked_until")
            state.update { it.copy(unlocked = true, blockedUntil = null) }
            return AttemptResult.OK
        }
        val fails =
            database.getKvDao()
                .get("parental.fails")
                ?.toIntOrNull() ?: 0
        val next = fails + 1
        database.getKvDao().put(SettingWrite("parental.fails", next.toString()))
        if (next < 5) return AttemptResult.WRONG
        // exponential backoff from one minute, capped at one hour
        val backoff = minOf(60_000L shl minOf(next - 5, 6), 3_600_000L)
        val until = now + backoff
        database.getKvDao().put(SettingWrite("parental.blocked_until", until.toString()))
        state.update { it.copy(blockedUntil = until) }
        return AttemptResult.BLOCKED
    }

    suspend fun tryUnlock(pin: String): AttemptResult {
        val wasUnlocked = allLocked().unlocked
        val res = attempt(pin)
        // If it was locked before, any non-OK result leaves unlocked false. An already unlocked
        // state is kept even after a wrong PIN.
        if (res != AttemptResult.OK && !wasUnlocked) clearUnlock()
        return res
    }

    companion object {
        val pinPattern = Regex("[0-9]{4}")

        /**
         * Lowercase hex, two digits per byte, which verifyPin's pairwise decoding relies on.
         */
        fun ByteArray.toText(): String = joinToString("") { b -> "%02x".format(b) }
    }
}
