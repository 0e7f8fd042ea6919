/*
 * SecretCipher's companion object; it holds nothing the callers read.
 */
package unnamed;

public final class SecretCipherCompanion {
}
