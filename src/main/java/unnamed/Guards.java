/*
 * Static helpers that always throw, with the given message, an IllegalArgumentException or an
 * IllegalStateException.
 */
package unnamed;

public abstract class Guards {
    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
