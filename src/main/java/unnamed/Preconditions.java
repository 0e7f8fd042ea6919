/*
 * Both helpers always throw and never return: requireArgument throws an IllegalArgumentException
 * and requireState an IllegalStateException, each with the given message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** requireArgument under SuggestionRowLambda's name. */
    public static final void throwIllegalArgument(String message) {
        requireArgument(message);
    }

    public static final void requireState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed argument check with its message (a layout weight that is not above zero). */
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A checkNotNull/check that failed (kotlin's IllegalStateException with the message). */
    public static final void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's == on two references (Intrinsics.areEqual): both null, or equals. */
    public static final boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
