/*
 * The error a Kotlin `when` over an enum raises when a value matches none of its branches, under the
 * names the player banner (ChannelCardContent) and ProgressIndicatorHolder call it by (Unreachable.fail).
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static Void unexpectedBranch() {
        return Unreachable.fail();
    }

    /** The same error under the name ProgressIndicatorHolder calls it by. */
    public static Void noMatchingBranch() {
        return Unreachable.fail();
    }

    /**
     * A compiled lambda resumed after a collection that never returns (a StateFlow's; its failure is thrown before):
     * the KotlinNothingValueException the compiler throws after a call returning Nothing (ServiceLauncher mode 1).
     */
    public static Throwable unexpectedCompletion(Object result) {
        return new kotlin.KotlinNothingValueException();
    }

    /** After a call that never returns (R8's KotlinNothingValueException). */
    public static Void nothingReturned() {
        throw new kotlin.KotlinNothingValueException();
    }
}
