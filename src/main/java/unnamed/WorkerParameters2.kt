/*
 * The PIN hasher ParentalControl holds (its `profile`): hash(pin, salt) gives the hash that is
 * stored and compared. ActionSuspendLambda case 10 shows the body: a PBKDF2-style derivation, one
 * block of 120000 MAC iterations keyed by the PIN's bytes over salt || 00000001, with the MAC from
 * createMac. That MAC is not in the tree, so nothing implements this interface here; without a
 * hasher ParentalControl refuses to set or check a PIN, as its code says.
 */
package unnamed

interface WorkerParameters2 {
    fun hash(pin: String, salt: ByteArray): ByteArray
}
