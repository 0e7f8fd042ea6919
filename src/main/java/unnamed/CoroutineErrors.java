/*
 * The compiled suspend code's outlined throw: illegalState throws an IllegalStateException with the
 * given message ("call to 'resume' before 'invoke' with coroutine").
 */
package unnamed;

public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
