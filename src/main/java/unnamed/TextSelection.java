/*
 * Base for text selections. text must be set before getText is called, which throws otherwise, and
 * subclasses supply line ranges through rangeAt and rangeAfter.
 */
package unnamed;

public abstract class TextSelection {

    public String text;
    public final int[] range = new int[2];

    public final String getText() {
        String value = this.text;

        if (value == null) {
            ObjectUtils.throwNotInitialized("text");
            throw null;
        }
        return value;
    }

    public abstract int[] rangeAfter(int lineIndex);

    public abstract int[] rangeAt(int lineIndex);

    /**
     * Reuses one array, so each returned range is overwritten by the next call. Negative bounds or
     * start == end give null, while start > end, such as (5, 2), is accepted.
     */
    public final int[] setRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }

        int[] existing = this.range;
        existing[0] = start;
        existing[1] = end;

        return existing;
    }
}
