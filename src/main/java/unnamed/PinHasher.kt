/*
 * ParentalControl's PIN hasher (WorkerParameters2), the derivation ActionSuspendLambda case 10
 * shows: one block of 120000 MAC iterations keyed by the PIN's bytes over salt || 00000001, the
 * outputs XORed together. Its MAC (createMac) is not in the tree: HMAC-SHA256 from the JDK stands
 * in, which makes this PBKDF2-HMAC-SHA256 with one 32-byte block.
 */
package unnamed

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PinHasher : WorkerParameters2 {
    override fun hash(pin: String, salt: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(pin.toByteArray(Charsets.UTF_8), "HmacSHA256")) }
        var block = mac.doFinal(salt + byteArrayOf(0, 0, 0, 1))
        val derived = block.copyOf()
        repeat(119_999) {
            block = mac.doFinal(block)
            for (j in derived.indices) derived[j] = (derived[j].toInt() xor block[j].toInt()).toByte()
        }
        return derived
    }
}
