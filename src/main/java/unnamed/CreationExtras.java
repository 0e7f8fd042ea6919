/*
 * Holds creation extras in an insertion-ordered map and derives equality, hashing and text purely
 * from that map's contents.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Only the base type is checked, so two different subclasses with equal maps compare
        // equal.
        return (other instanceof CreationExtras) && this.extras.equals(((CreationExtras) other).extras);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
