/*
 * The station-matching tables that StationCatalogueRepository builds from the station catalogue:
 * MatchConfig holds them (EMPTY until a catalogue is applied), NameNormalizer the name entries the
 * names are matched against, LogoRef a station's logo (opaque ARGB background and URL), Genre the
 * channel genres a catalogue genre name is looked up in, and tokenize the words of a name.
 * Only what that repository builds and reads is here. The matching itself (how NameNormalizer
 * matches a name against its entries, the full name tokenizer with qualifiers, country and kind)
 * is not in the tree: NameNormalizer only holds its entries, and tokenize gives only the
 * lowercase words the repository's comments show ("The Sports Channel" -> the, sports, channel),
 * through the app's own search-key word rule (TitleParser.normalizeTitle, splitWords).
 */
package unnamed

/** The lookup tables built from one catalogue; [version] is the catalogue's version. */
data class MatchConfig(
    val version: Long,
    val nameMatcher: NameNormalizer,
    val genreByKey: Map<String, Genre>,
    val parentByKey: Map<String, String>,
    val serviceByCategory: Map<String, String>,
    val orgNameByKey: Map<String, String>,
    val netNameByKey: Map<String, String>,
    val networkByCategory: Map<String, String>,
    val aliasByKey: Map<String, String>,
    val logoRefByKey: Map<String, LogoRef>,
) {
    companion object {
        /** No catalogue applied: every table empty, version 0. */
        @JvmField
        val EMPTY = MatchConfig(
            version = 0L,
            nameMatcher = NameNormalizer(entries = emptyList()),
            genreByKey = emptyMap(),
            parentByKey = emptyMap(),
            serviceByCategory = emptyMap(),
            orgNameByKey = emptyMap(),
            netNameByKey = emptyMap(),
            networkByCategory = emptyMap(),
            aliasByKey = emptyMap(),
            logoRefByKey = emptyMap(),
        )
    }
}

/** The name entries station names are matched against (no matching rule in the tree). */
class NameNormalizer(val entries: List<NameEntry>) {
    /** No entries (NameMatcher builds one this way). */
    constructor() : this(emptyList())
}

/** One station's key, name and aliases (alias name to its country, null when it has none). */
data class NameEntry(
    val key: String,
    val name: String,
    val aliases: List<Pair<String, String?>>,
)

/** A station logo: background as an opaque ARGB value and the logo's URL. */
data class LogoRef(val argbHex: Long, val url: String)

/** Channel genres; a catalogue genre name maps to the constant of the same name. */
enum class Genre {
    SPORTS,
    NEWS,
    KIDS,
    ENTERTAINMENT,
    MUSIC,
    DOCS,
    MOVIES,
}

/** The words of a name. */
class NameTokens(val words: List<String>)

/** Lowercase words of [name] (letters and digits; other characters break words). */
fun tokenize(name: String): NameTokens = NameTokens(TitleParser.splitWords(TitleParser.normalizeTitle(name)).map { it as String })
