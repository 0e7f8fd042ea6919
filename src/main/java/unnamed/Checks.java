/*
 * R8-outlined throw of the compiled state machines: "call to 'resume' before 'invoke' with
 * coroutine" as an IllegalStateException.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
