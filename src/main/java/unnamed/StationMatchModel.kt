/*
 * The station-matching tables that StationCatalogueRepository builds from the station catalogue:
 * MatchConfig holds them (EMPTY until a catalogue is applied), NameNormalizer the name entries the
 * names are matched against, LogoRef a station's logo (opaque ARGB background and URL), Genre the
 * channel genres a catalogue genre name is looked up in, and tokenize the words of a name.
 * Only what that repository builds and reads is here. NameNormalizer's use by the channel
 * matchers (its alias mappings, normalize) is written at it from RecordMatcher's and
 * SearchIndexBuilder's use; tokenize gives only the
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
    /**
     * ChannelGrouper's catalogue tables, keyed as it keys a station: by its core, which
     * parseStations makes the catalogue station's key for a catalogue name or alias
     * (ChannelIds.of(key, 0) is the key itself): the catalogue station's genre and its name.
     */
    @JvmField
    val genreOverrides: Map<String, Genre> = genreByKey

    @JvmField
    val overrides: NameOverrides = NameOverrides(nameMatcher.entries.associate { it.key to it.name })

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

/** ChannelGrouper's station names by key (MatchConfig.overrides). */
class NameOverrides(@JvmField val names: Map<String, String>)

/** The name entries station names are matched against (no matching rule in the tree). */
class NameNormalizer(val entries: List<NameEntry>) {
    companion object {
        /** Words a station name keeps in lower case (ChannelGrouper's WordMapper): its stop words. */
        @JvmField
        val ignoredWords: Set<String> = setOf("the", "and", "of", "&")

        /**
         * A station's display name for its time shift in hours (ChannelGrouper's number: the
         * station input's timeshift): the name itself, "+N" after it for a shifted station
         * ("BBC One" and 1 give "BBC One +1").
         */
        @JvmStatic
        fun normalize(name: String, number: Int): String {
            val trimmed = name.trim()
            return if (number == 0 || trimmed.endsWith("+$number")) trimmed else "$trimmed +$number"
        }
    }

    /** No entries (NameMatcher builds one this way). */
    constructor() : this(emptyList())

    /**
     * The channel matchers' use of the entries: each alias's parsed name (the title parser's strict
     * parse) leads to its station's parsed name, and the station's parsed name to its display name.
     */
    @JvmField
    val mappings: Map<String, String> = buildMap {
        for (entry in this@NameNormalizer.entries) {
            val canonical = CoreHelpers.parseQualityString(6, entry.name, null).normalized
            for ((alias, _) in entry.aliases) {
                val key = CoreHelpers.parseQualityString(6, alias, null).normalized
                if (key.isNotEmpty() && key != canonical) put(key, canonical)
            }
        }
    }

    @JvmField
    val aliases: Map<String, String> = entries.associate { CoreHelpers.parseQualityString(6, it.name, null).normalized to it.name }

    /** The parse under its station's name when one of the station's aliases reads the same; else the same object. */
    fun normalize(title: ParsedTitle): ParsedTitle = normalize(title as NameVariant) as ParsedTitle

    fun normalize(title: NameVariant): NameVariant {
        val canonical = mappings[title.normalized] ?: return title
        return NameVariant.copy(title, canonical, null, 2)
    }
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
