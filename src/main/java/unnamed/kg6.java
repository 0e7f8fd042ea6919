/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines stay
 * as written: e is the gap between the events of a sports group's row (12, as the sports screen spaces
 * its cards; the value is not in the tree).
 */
package unnamed;

public final class kg6 {
    private kg6() {
    }

    public static final float e = 12.0F;
}
