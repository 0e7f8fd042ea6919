/*
 * R8-outlined Kotlin error(message): throws IllegalStateException with the message. Callers keep
 * their own return after the call.
 */
package unnamed;

public final class InitHelper {
    private InitHelper() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
