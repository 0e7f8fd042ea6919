/*
 * R8-outlined argument check failure: throws IllegalArgumentException with the caller's message
 * (what a failed require(...) throws).
 */
package unnamed;

public final class Requirements {
    private Requirements() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
