/*
 * R8-outlined throw helpers: each member stands for one Kotlin standard-library call the compiled
 * code made. fail(message) is `error(message)`: it throws IllegalStateException with the message,
 * so callers' following `throw null;` is never reached.
 */
package unnamed;

public final class IllegalStateReporter {
    private IllegalStateReporter() {
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** error(message): throws IllegalStateException with the message (VaultRecordSealer's name). */
    public static void raise(Object message) {
        fail(message);
    }

    /** check/error(message): throws IllegalStateException (WorkerFactory's reused-worker message, the script built-ins' failures). */
    public static void reportFailure(Object message) {
        fail(message);
    }

    /** require(message): throws IllegalArgumentException (a script built-in given a bad argument). */
    public static void reportError(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /** error(message) as the settings root's view model lookups call it (no view-model store owner). */
    public static void report(String message) {
        fail(message);
    }
}
