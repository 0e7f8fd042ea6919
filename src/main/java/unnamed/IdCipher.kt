/*
 * The phone companion's ids: the app's source and guide ids never reach the phone as they are.
 * Each one gets a random token for this run (ids.encode), and a token a phone sends back is turned
 * into the id again (ids.decode); a token this run did not hand out decodes to null. okJson() is
 * the companion's plain success reply.
 */
package unnamed

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class IdCipher {
    val ids = IdTable()

    companion object {
        fun okJson(): String = "{\"ok\":true}"
    }
}

class IdTable {
    private val random = SecureRandom()
    private val tokens = ConcurrentHashMap<String, String>()
    private val byToken = ConcurrentHashMap<String, String>()

    fun encode(id: String): String = tokens.computeIfAbsent(id) {
        val bytes = ByteArray(9)
        random.nextBytes(bytes)
        val token = bytes.joinToString("") { "%02x".format(it) }
        byToken[token] = id
        token
    }

    fun decode(token: String?): String? = token?.let { byToken[it] }
}
