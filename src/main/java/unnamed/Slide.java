/*
 * Value pair of a slide offset callback and an animation config, with equality and hashing over
 * both. equals tolerates null fields through areEqual, but hashCode dereferences both, so neither
 * may be null when the object is hashed.
 */
package unnamed;

public final class Slide {

    public final ActionCallback3 slideOffset;
    public final AnimationConfig animationSpec;

    public Slide(ActionCallback3 slideOffset, AnimationConfig animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Slide)) {
            return false;
        }

        if (!ObjectUtils.areEqual(this.slideOffset, ((Slide) other).slideOffset)) {
            return false;
        }

        if (!ObjectUtils.areEqual(this.animationSpec, ((Slide) other).animationSpec)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}
