/*
 * Java's view of ResultChecks.throwOnFailure: a raw resumed value (a value or a Result's failure)
 * handed to the Kotlin check, which Kotlin source can only call with a Result.
 */
package unnamed;

public final class RawResults {
    private RawResults() {
    }

    public static void throwOnFailure(Object raw) {
        ResultChecks.throwOnFailure(raw);
    }
}
