/*
 * Coded exception whose message, cause and kind byte go straight to CodedException.
 */
package unnamed;

public final class ChainedException extends CodedException {
    public ChainedException(String message, Throwable cause, byte kind) {
        super(message, cause, kind);
    }
}
