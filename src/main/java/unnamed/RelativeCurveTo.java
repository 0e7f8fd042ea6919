/*
 * Path operation that stores six float offsets, with equality, hashing and text all built from
 * those six values in field order.
 */
package unnamed;

public final class RelativeCurveTo extends PathOperation {
    public final float dx1, dy1, dx2, dy2, dx3, dy3;

    public RelativeCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        dx1 = f;
        dy1 = f2;
        dx2 = f3;
        dy2 = f4;
        dx3 = f5;
        dy3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {

            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(dx1, relativeCurveTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(dy1, relativeCurveTo.dy1) != 0) {

            return false;
        }
        if (Float.compare(dx2, relativeCurveTo.dx2) != 0) {

            return false;
        }
        if (Float.compare(dy2, relativeCurveTo.dy2) != 0) {

            return false;
        }
        if (Float.compare(dx3, relativeCurveTo.dx3) != 0) {

            return false;
        }
        if (Float.compare(dy3, relativeCurveTo.dy3) != 0) {

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from dx1's hash times 31. The four middle values are folded in with
        // HashMixer.mixFloat and multiplier 31, and dy3's hash is added last.
        int hash = Float.hashCode(this.dx1) * 31;
        int hash1 = HashMixer.mixFloat(this.dy1, hash, 31);
        int hash2 = HashMixer.mixFloat(this.dx2, hash1, 31);
        int hash3 = HashMixer.mixFloat(this.dy2, hash2, 31);
        int hash4 = HashMixer.mixFloat(this.dx3, hash3, 31);
        return Float.hashCode(this.dy3) + hash4;
    }

    @Override
    public final String toString() {
        // describeFloats starts the builder with the first two labelled values; the remaining four
        // are appended in field order.
        return HashMixer.describeFloats("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=")
                .append(this.dx2).append(", dy2=").append(this.dy2)
                .append(", dx3=").append(this.dx3).append(", dy3=").append(this.dy3).append(")").toString();
    }
}
