/*
 * The pieces ContentMerger merges with that the tree holds nowhere: a title's merge keys (MergeKey:
 * the tmdb key and the name key that LineupMergeDao's merge_work SQL groups by), the sources'
 * fingerprint stored as merged_lineup.stamp (also LineupRepository's and StationRepository's cache
 * stamps), the merge outcomes, one page row of titles to key, and the two
 * category rows under the argument order ContentMerger builds them with.
 */
package unnamed

import java.text.Normalizer

/** What ContentMerger.runMerge did: built a lineup, found every lineup current, had fewer than two sources, or waited on a running source. */
enum class MergeOutcome {
    BUILT,
    UP_TO_DATE,
    NOT_NEEDED,
    DEFERRED,
}

/** One movie or series row to key: its id, the content hash the key row is stored under, its title, year and TMDB id. */
class VodKeyRow(
    @JvmField val id: Long,
    @JvmField val contentHash: Long,
    @JvmField val title: String,
    @JvmField val year: Int?,
    @JvmField val tmdbId: Long?,
)

/**
 * A title's merge keys. primaryKey is the TMDB id (null without one); secondaryKey is the name key:
 * the title lowercased, accents dropped, a trailing "(year)" taken off, every run of other
 * characters than letters and digits made one space, then "|" and the year when one is known.
 * "The Matrix (1999)" and "the matrix" of 1999 both give "the matrix|1999".
 */
class MergeKey(@JvmField val primaryKey: String?, @JvmField val secondaryKey: String?) {
    companion object {
        private val yearSuffix = Regex("""\s*[(\[](\d{4})[)\]]\s*$""")
        private val marks = Regex("""\p{M}+""")
        private val separators = Regex("""[^\p{L}\p{N}]+""")

        fun from(row: VodKeyRow): MergeKey {
            var title = row.title
            var year = row.year
            val suffix = yearSuffix.find(title)
            if (suffix != null) {
                title = title.substring(0, suffix.range.first)
                if (year == null) year = suffix.groupValues[1].toInt()
            }
            val name = separators.replace(marks.replace(Normalizer.normalize(title.lowercase(), Normalizer.Form.NFD), ""), " ").trim()
            val nameKey = if (name.isEmpty()) null else if (year != null && year > 0) "$name|$year" else name
            val tmdbKey = row.tmdbId?.takeIf { it > 0 }?.toString()
            return MergeKey(tmdbKey, nameKey)
        }
    }
}

/**
 * The sources as a merge sees them: each source's id, type, priority, creation time and last sync
 * time, ordered by id. A source added, removed, reordered or synced again changes it.
 */
fun sourcesFingerprint(sources: List<SourceEntity>): String =
    sources.sortedBy { it.id }.joinToString(";") { "${it.id}:${it.type}:${it.priority}:${it.createdAt}:${it.lastSyncAt ?: 0}" }

/** A merge_category_source row as ContentMerger builds it: source position first, then the lineup. */
typealias MergedCategoryLinkEntity = MergeCategorySourceEntity

fun MergedCategoryLinkEntity(sourceRank: Int, lineup: Long, remoteId: String, categoryKey: String): MergeCategorySourceEntity =
    MergeCategorySourceEntity(lineup, sourceRank, remoteId, categoryKey)

/** A merged_category row as ContentMerger builds it: sort, size, lineup, key and name. */
fun MergedCategoryEntity(sort: Int, size: Int, lineup: Long, categoryKey: String, name: String): MergedCategoryEntity =
    MergedCategoryEntity(lineup, categoryKey, name, sort, size)
