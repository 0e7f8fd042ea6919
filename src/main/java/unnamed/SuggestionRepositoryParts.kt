/*
 * What SuggestionRepository (the versions of one series across the user's sources, for a content
 * key "sourceId|remoteKey") names and the tree holds nowhere: its state (SeriesVersions: the ranked
 * versions, per-key actions, flagged keys), one version (AuthMetadata: its source's name, its
 * content key, its title, the synced references of it), the linked series of other sources as the
 * repository reads them (VersionEntry, through ContentRepository.fetchSeriesEpisodes), a value
 * source (ValueSource: the preferred source id, the "include synced" flag) and the rules that
 * split, name, filter and rank the versions.
 */
package unnamed

/** The repository's state; every write replaces it whole. */
data class SeriesVersions(
    val suggestions: List<AuthMetadata>,
    val actions: Map<String, Any>,
    val flagged: Set<String>,
)

/** One version of the series: its source's name ("" when the source is gone), its content key, its title, its synced references. */
data class AuthMetadata(
    val sourceName: String,
    val key: String,
    val title: String?,
    val refs: List<ContentRef>,
)

/** One linked series row as the repository reads it: its source id, remote key, title and the key its references are asked under. */
class VersionEntry(val id: String, val label: String, val detail: String?, val reference: String)

/** A value read when needed (a setting, a preference). */
fun interface ValueReader {
    fun get(): Any?
}

/** A content key's source id and remote key ("a|42" gives a and 42; no '|': the whole key and ""). */
fun splitQuery(query: String): Pair<String, String> = query.substringBefore('|') to query.substringAfter('|', "")

/** A version's content key: its source id and its remote key. */
fun composeTitle(sourceId: String, remoteKey: String): String = contentKey(sourceId, remoteKey)

/** One version; no references when none were asked (no content repository). */
fun createSuggestion(sourceName: String, key: String, title: String?, refs: List<ContentRef>?): AuthMetadata =
    AuthMetadata(sourceName, key, title, refs.orEmpty())

/**
 * The versions worth listing: the queried one and those whose source is still known, each key
 * once (the first kept).
 */
fun filterSuggestions(query: String, list: List<AuthMetadata>): List<AuthMetadata> =
    list.filter { it.key == query || it.sourceName.isNotEmpty() }.distinctBy { it.key }

/** The ids of the sources listed now. */
fun sourceKeysOf(sources: List<SourceSummary>): Set<String> = sources.mapTo(HashSet()) { it.sourceId }

/**
 * The versions in the order they are offered: the queried one first, then those of the preferred
 * source, then by their source's position; versions of sources no longer listed come last. The
 * sort is stable, so the linked order stands within each rank.
 */
fun rankSuggestions(
    list: List<AuthMetadata>,
    query: String,
    preferred: String,
    priorities: Map<String, Int>,
    sourceKeys: Set<String>,
): List<AuthMetadata> = list.sortedWith(
    compareBy<AuthMetadata> { it.key != query }
        .thenBy { splitQuery(it.key).first != preferred }
        .thenBy { splitQuery(it.key).first !in sourceKeys }
        .thenBy { priorities[splitQuery(it.key).first] ?: Int.MAX_VALUE },
)

/** Orders versions by their source's position in the source list (unknown sources last). */
class SourceOrder(private val priorities: Map<String, Int>, private val kind: Int) : Comparator<AuthMetadata> {
    override fun compare(a: AuthMetadata, b: AuthMetadata): Int =
        (priorities[splitQuery(a.key).first] ?: Int.MAX_VALUE).compareTo(priorities[splitQuery(b.key).first] ?: Int.MAX_VALUE)
}
