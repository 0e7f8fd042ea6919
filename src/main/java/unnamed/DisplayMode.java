/*
 * Immutable description of a display mode with value equality over id, width, height and refresh
 * rate.
 */
package unnamed;

/** Display mode information. */
public final class DisplayMode {

    public final int id;
    public final int width;
    public final int height;
    public final float refreshRate;

    /**
     * refreshRate comes first in the parameter list, unlike the field order, so callers must
     * follow this signature.
     */
    public DisplayMode(float refreshRate, int id, int width, int height) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.refreshRate = refreshRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DisplayMode)) {
            return false;
        }

        if (this.id != ((DisplayMode) other).id) {
            return false;
        }

        if (this.width != ((DisplayMode) other).width) {
            return false;
        }

        if (this.height != ((DisplayMode) other).height) {
            return false;
        }

        // Float.compare treats two NaN rates as equal and separates 0.0 from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.refreshRate, ((DisplayMode) other).refreshRate) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order id, width, height, with the rate's hash added last.
        return Float.hashCode(this.refreshRate) + HashMixer.combine(this.height, HashMixer.combine(this.width, Integer.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return HashMixer.startBuilder("DisplayMode(id=", this.id, ", width=", this.width, ", height=") + this.height + ", refreshRate=" + this.refreshRate + ")";
    }
}
