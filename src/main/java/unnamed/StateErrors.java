/*
 * The hand-compiled coroutines' error for a continuation resumed at a label it never set
 * ("call to 'resume' before 'invoke' with coroutine"): an IllegalStateException, as kotlinc's own
 * state machines throw it.
 */
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
