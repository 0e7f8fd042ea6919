/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a() is the throw of a when with no matching branch (NoWhenBranchMatchedException).
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class d01 {
    private d01() {
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
