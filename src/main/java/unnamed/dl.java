/*
 * Modifier element for an aspect ratio and a boolean: d builds an el node with both values, f
 * copies them onto an existing el, and the constructor reports a ratio that is not greater than
 * zero through ks2.a.
 */
package unnamed;

final class dl extends y14 {
    public final float aspectRatio;
    public final boolean c;

    public dl(float aspectRatio, boolean c) {
        this.aspectRatio = aspectRatio;
        this.c = c;
        // Written as a negated comparison, so NaN is reported too, since NaN > 0 is false.
        if (!(aspectRatio > 0.0f)) {
            ks2.a("aspectRatio " + aspectRatio + " must be > 0");
        }
    }

    @Override
    public final s14 d() {
        el aspectRatioModifier = new el();
        aspectRatioModifier.H = this.aspectRatio;
        aspectRatioModifier.I = this.c;
        return aspectRatioModifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        dl element = other instanceof dl ? (dl) other : null;
        // Uses float != rather than Float.compare, so 0.0 and -0.0 compare equal here.
        if (element == null || this.aspectRatio != element.aspectRatio) {
            return false;
        }
        return this.c == ((dl) other).c;
    }

    @Override
    public final void f(s14 node) {
        el aspectRatioModifier = (el) node;
        aspectRatioModifier.H = this.aspectRatio;
        aspectRatioModifier.I = this.c;
    }

    @Override
    public final int hashCode() {
        // Combines the values as hash(c) + hash(aspectRatio) * 31.
        return Boolean.hashCode(this.c) + Float.hashCode(this.aspectRatio) * 31;
    }
}
