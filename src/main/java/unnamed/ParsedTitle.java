/*
 * RecordMatcher's name for a parsed channel title (normalized, quality = the "+N" hours offset,
 * country): what the title parser (CoreHelpers.parseQualityString, TitleParser.parse) returns.
 * Built from the parser's ChannelTitle: the name, its compact form (letters, digits and '+'), its
 * words, the region as country, kind 0, and no qualifiers: NameMatcher caps two names whose
 * qualifiers differ at 0.6 (one side only: 0.9), while the matchers take "BBC One HD" and "BBC One
 * +1" for the name "bbc 1" (the offset apart, as quality), so the stream's flags and offset are
 * not qualifiers of the name; the parse names no other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParsedTitle extends NameQuery {
    public ParsedTitle(String normalized, String compact, ArrayList words, List tokens, List qualifiers, String country, int kind, int quality) {
        super(normalized, compact, words, tokens, qualifiers, country, kind, quality);
    }

    public static ParsedTitle of(ChannelTitle title) {
        return create(title.getName(), title.getLanguage(), new ArrayList(), title.getPlusNumber());
    }

    static ParsedTitle create(String name, String country, List qualifiers, int quality) {
        ArrayList words = new ArrayList();
        for (String word : name.split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        StringBuilder compact = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '+') {
                compact.append(c);
            }
        }
        return new ParsedTitle(name, compact.toString(), words, words, qualifiers, country, 0, quality);
    }

    /** The same parse under another name and country. */
    static ParsedTitle with(NameVariant origin, String normalized, String country) {
        return create(normalized, country, origin.qualifiers, origin.quality);
    }

    /** RecordMatcher's copy: bit 0 of mask keeps the name, bit 1 keeps the country. */
    public static ParsedTitle copy(ParsedTitle origin, String normalized, String country, int mask) {
        return with(origin, (mask & 1) != 0 ? origin.normalized : normalized, (mask & 2) != 0 ? origin.country : country);
    }
}
