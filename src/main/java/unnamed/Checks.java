/*
 * R8-outlined throw of the compiled state machines: "call to 'resume' before 'invoke' with
 * coroutine" as an IllegalStateException.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    /** Kotlin's Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
