/*
 * noWhenBranch(): a when over an enum reached a value it does not list (kotlin's
 * NoWhenBranchMatchedException), as the match workspace's empty-message choice reports it.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class MatchErrors {
    private MatchErrors() {
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
