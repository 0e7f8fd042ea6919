/*
 * Throws the error a Kotlin `when` over an enum raises when a value matches none of its branches.
 * The compiled code calls one of these where its switch had no case left for the value.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    private Unreachable() {
    }

    public static Void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static Void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static Void throwUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static Void a() {
        throw new NoWhenBranchMatchedException();
    }
}
