/*
 * One channel name as NameMatcher compares it: the normalized name, its compact form (no spaces
 * or punctuation), its significant words, its tokens, its qualifiers (words that set two names of
 * one channel apart; the title parser takes none, see ParsedTitle), its country code (null when
 * unknown) and its kind (0 = unknown). Built by the title parser (CoreHelpers.parseQualityString)
 * and NameNormalizer.normalize.
 * The matching files read the same parse under other names (the renamer named it per file):
 * SearchIndexBuilder's value/score/suffix, RankedSuggestions' NameQuery name/region/priority/tags
 * and RecordMatcher's ParsedTitle normalized/quality/country are the name, its "+N" hours offset
 * and its region; the parser hands out ParsedTitle, which is all three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NameVariant {
    public final String normalized;
    public final String compact;
    public final ArrayList words;
    public final List tokens;
    public final List qualifiers;
    public final String country;
    public final int kind;
    /** The "+N" hours the name is shifted by (0 = none). */
    public final int quality;
    public final String value;
    public final int score;
    public final String suffix;
    public final String name;
    public final String region;
    public final int priority;
    public final List<String> tags;

    public NameVariant(String normalized, String compact, ArrayList words, List tokens, List qualifiers, String country, int kind) {
        this(normalized, compact, words, tokens, qualifiers, country, kind, 0);
    }

    public NameVariant(String normalized, String compact, ArrayList words, List tokens, List qualifiers, String country, int kind, int quality) {
        this.normalized = normalized;
        this.compact = compact;
        this.words = words;
        this.tokens = tokens;
        this.qualifiers = qualifiers;
        this.country = country;
        this.kind = kind;
        this.quality = quality;
        this.value = normalized;
        this.score = quality;
        this.suffix = country;
        this.name = normalized;
        this.region = country;
        this.priority = quality;
        this.tags = (List<String>) tokens;
    }

    /** SearchIndexBuilder's copy: bit 0 of mask keeps the name, bit 1 keeps the country. */
    public static NameVariant copy(NameVariant origin, String normalized, String country, int mask) {
        return ParsedTitle.with(origin, (mask & 1) != 0 ? origin.normalized : normalized, (mask & 2) != 0 ? origin.country : country);
    }
}
