/*
 * The lowered code's exhaustive-when fallback: a value no branch matches throws
 * kotlin.NoWhenBranchMatchedException, as kotlinc's own `when` does.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** The same throw under the name StationQueries calls. */
    public static void noWhenBranch() {
        noWhenBranchMatched();
    }
}
