/*
 * Wraps an int pixel count with value equality, hashing and a readable toString. The constructor
 * accepts any value; requirePositive is a separate check.
 */
package unnamed;

public final class Pixels implements PixelValue {

    public final int px;

    public Pixels(int px) {
        this.px = px;
    }

    public final boolean equals(Object other) {
        if (other instanceof Pixels && this.px == ((Pixels) other).px) {
            return true;
        }
        return false;
    }

    /**
     * Reports through IllegalStateReporter for zero or negative values such as 0; a positive value
     * returns with no effect.
     */
    public static void requirePositive(int px) {
        boolean positive;
        if (px > 0) {
            positive = true;
        }
        else {
            positive = false;
        }
        if (positive) {
            return;
        }
        else {
            IllegalStateReporter.report("px must be > 0.");
        }
    }

    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    public final String toString() {
        return "Pixels(px=" + this.px + ")";
    }
}
