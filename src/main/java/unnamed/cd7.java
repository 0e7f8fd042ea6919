/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a (and INSTANCE) is kotlin.Unit, the value lambdas without a result return.
 */
package unnamed;

import kotlin.Unit;

public final class cd7 {
    private cd7() {
    }

    public static final Unit a = Unit.INSTANCE;

    public static final Unit INSTANCE = Unit.INSTANCE;
}
