/*
 * Immutable label settings: a non-null text plus count, index, bold flag and an optional separator
 * character.
 */
package unnamed;

public final class LabelSpec {

    public final String text;
    public final int count;
    public final int index;
    public final boolean bold;
    public final Character separator;

    public LabelSpec(String text, int count, int charIndex, boolean bold, Character separator) {
        // A null text fails here with NullPointerException.
        text.getClass();
        this.text = text;
        this.count = count;
        this.index = charIndex;
        this.bold = bold;
        this.separator = separator;
    }

    /** Returns a copy of the given spec with its text replaced. */
    public static LabelSpec withText(LabelSpec spec, String text) {
        boolean bold = spec.bold;
        text.getClass();
        // Every other field is carried over unchanged; the new text is null-checked before the
        // copy is built.
        return new LabelSpec(text, spec.count, spec.index, bold, spec.separator);
    }

    /** True when count is non-zero. */
    public final boolean hasCount() {
        return this.count != 0;
    }
}
