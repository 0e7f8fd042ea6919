/*
 * Wraps an int style code and compares and hashes by that code; toString names 0 Normal and 1
 * Italic and calls any other value Invalid, so 2 prints Invalid.
 */
package unnamed;

public final class FontStyle {
    public final int style;

    public FontStyle(int i) {
        this.style = i;
    }

    public final boolean equals(Object other) {
        if (other instanceof FontStyle) {
            int style = ((FontStyle) other).style;
            if (this.style == style) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.style);
    }

    public final String toString() {
        int i = this.style;
        if (i == 0) {
            return "Normal";
        }
        if (i == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
