/*
 * The error a Kotlin `when` over an enum raises when a value matches none of its branches, under the
 * name the player banner (ChannelCardContent) calls it by (Unreachable.fail).
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static Void unexpectedBranch() {
        return Unreachable.fail();
    }
}
