/*
 * Value object for catch-up settings with field-based equals, hashCode and toString. source may be
 * null and is compared and hashed null-safely, while type is dereferenced directly and must not be
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CatchUp {
    public final String type;
    public final int days;
    public final String source;

    /**
     * The arguments come in the order days, type, source, unlike the field order.
     */
    public CatchUp(int days, String type, String source) {
        this.type = type;
        this.days = days;
        this.source = source;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatchUp)) {
            return false;
        }
        CatchUp catchUp = (CatchUp) other;
        return this.type.equals(catchUp.type) && this.days == catchUp.days && Intrinsics.areEqual(this.source, catchUp.source);
    }

    public final int hashCode() {
        // Mixes days with type's hash through HashMixer.mix, then adds source's hash, counting 0
        // for a null source.
        int hashCode = (HashMixer.mix(this.days, this.type.hashCode() * 31, 31) + (this.source == null ? 0 : this.source.hashCode()));
        return hashCode;
    }

    public final String toString() {
        String concatParts = ExceptionUtils.concatParts(this.days, "CatchUp(type=", this.type, ", days=", ", source=");
        return ExceptionUtils.concatTail(concatParts, this.source, ")");
    }
}
