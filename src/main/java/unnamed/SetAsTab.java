/*
 * A value holding one on flag. Equality, hash and text form all derive from that flag alone, so
 * two instances with the same flag compare equal.
 */
package unnamed;

public final class SetAsTab implements TabAction {
    public SetAsTab(boolean z) {
        this.on = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SetAsTab && on == ((SetAsTab) other).on;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(on);
    }

    @Override
    public String toString() {
        return "SetAsTab(on=" + on + ")";
    }

    public final boolean on;
}
