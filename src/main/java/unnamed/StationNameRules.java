/*
 * Pairs a station's display name, enabled flag and tag set with shared rules that the static
 * initializer builds once. The rules are two code patterns, a list mapping country codes to
 * two-letter codes, and whole-word keyword patterns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.text.Regex;

public final class StationNameRules {
    public static final StationNameRulesCompanion Companion = new StationNameRulesCompanion();
    public static final ArrayList BLACKOUT_KEYWORD_PATTERNS;
    public static final List COUNTRY_CODES;
    public static final Regex shortCodePattern;
    public static final Regex stationCodePattern;
    public final String displayName;
    public final boolean isEnabled;
    public final Set tags;

    static {
        Regex pattern2 = new Regex("^[A-Z0-9]{3,10}$");
        shortCodePattern = pattern2;
        // Matches whole codes of three forms: G, then anything, then a digit plus WD; two or more
        // characters then STR; or VIZ followed by at least one character.
        Regex pattern22 = new Regex("^(?:G[A-Z0-9]*\\dWD|[A-Z0-9]{2,}STR|VIZ[A-Z0-9]+)$");
        stationCodePattern = pattern22;
        // Each pair maps an input code to a two-letter code, and several inputs share one output;
        // for example, UNK, UK and GB all map to GB.
        COUNTRY_CODES = AppUtils.asListOrEmpty(new Pair[]{new Pair("UNK", "GB"), new Pair("UK", "GB"), new Pair("GB", "GB"), new Pair("GER", "DE"), new Pair("DE", "DE"), new Pair("FRA", "FR"), new Pair("FR", "FR"), new Pair("ITA", "IT"), new Pair("ESP", "ES"), new Pair("NL", "NL"), new Pair("PL", "PL"), new Pair("IRE", "IE"), new Pair("CAN", "CA"), new Pair("USA", "US")});
        List terms = AppUtils.asListOrEmpty(new String[]{"stream", "on demand", "blackout", "tivo", "pluto", "guam", "directv", "knology", "event feed", "sign offs", "outer market", "leased access", "fast"});
        ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(terms, 10));
        Iterator it = terms.iterator();
        while (it.hasNext()) {
            // Wrapping a term in \b makes it match only as a whole word, so "fast" matches in
            // "fast channel" but not in "breakfast".
            arrayList.add(new Regex(ExceptionUtils.join("\\b", (String) it.next(), "\\b")));
        }
        BLACKOUT_KEYWORD_PATTERNS = arrayList;
    }

    /** SearchIndexBuilder's names for the station-code and blackout-word rules. */
    public static final Regex markerCodePattern = stationCodePattern;
    public static final ArrayList markerNamePatterns = BLACKOUT_KEYWORD_PATTERNS;

    public StationNameRules(String str, boolean z, Set set) {
        this.displayName = str;
        this.isEnabled = z;
        this.tags = set;
    }
}
