/*
 * Key object wrapping a bk5 font; equality and hash use only the font.
 */
package unnamed;

public final class dm {
    public final bk5 font;

    public dm(bk5 font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof dm)) return false;
        dm keyObj = (dm) other;
        return av2.q(this.font, keyObj.font);
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 gives the value a two-part hash would have with a second part of 0.
        return this.font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The loader key is always printed as null.
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
