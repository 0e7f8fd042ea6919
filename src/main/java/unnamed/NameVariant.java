/*
 * One channel name as NameMatcher compares it: the normalized name, its compact form (no spaces
 * or punctuation), its significant words, its tokens, its qualifiers (flags such as "hd" or a
 * "+1" offset), its country code (null when unknown) and its kind (0 = unknown). Built by the
 * title parser (CoreHelpers.parseQualityString) and NameNormalizer.normalize.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NameVariant {
    public final String normalized;
    public final String compact;
    public final ArrayList words;
    public final List tokens;
    public final List qualifiers;
    public final String country;
    public final int kind;

    public NameVariant(String normalized, String compact, ArrayList words, List tokens, List qualifiers, String country, int kind) {
        this.normalized = normalized;
        this.compact = compact;
        this.words = words;
        this.tokens = tokens;
        this.qualifiers = qualifiers;
        this.country = country;
        this.kind = kind;
    }
}
