/*
 * Value type pairing the includeFontPadding flag with an emoji support match code. Equality and
 * hashing cover both fields, and toString prints the match code in a readable form.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * The int argument is the match code and the boolean is the padding flag, which is the reverse
     * of the field order.
     */
    public PlatformParagraphStyle(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlatformParagraphStyle) {
                PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj;
                if (this.includeFontPadding == platformParagraphStyle.includeFontPadding && this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the padding flag's hash times 31 plus the match code's hash, so equal styles
        // hash alike.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @Override
    public final String toString() {
        // The match code is shown through EmojiSupportMatches.describe rather than as a raw
        // number.
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiSupportMatches.describe(this.emojiSupportMatch) + ')';
    }
}
