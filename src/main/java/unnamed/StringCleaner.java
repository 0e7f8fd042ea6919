/*
 * Turns a secret string into stored text and back: encrypt gives text safe to keep in settings,
 * decrypt returns the original. SecretCipher implements it with an AES key held by the Android
 * key store; the device session keeps its refresh token and the vault its key through it.
 */
package unnamed;

public interface StringCleaner {
    String encrypt(String plainText);

    String decrypt(String cipherText);
}
