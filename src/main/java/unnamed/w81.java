/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a is kotlinx's Dispatchers object.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class w81 {
    public static final Dispatchers a = Dispatchers.INSTANCE;

    private w81() {
    }
}
