/*
 * The pieces TrendingRepository matches trending titles with, written from its calls: a matched
 * title (TrendingEntry) and a local row it may match (TrendingCandidate); the TMDB-id lookup it
 * builds the SQL for (TmdbIdLookupFunction binds the ids to its placeholders); and the name
 * search behind loadCandidates (SearchQueryUtils.normalizeQuery and ProgramLookupFunction), whose
 * rule the tree does not hold: the query is the title with runs of white space made one and LIKE's
 * wildcards escaped (null when nothing is left), and the search reads the titles that contain it
 * (LIKE, so ASCII letters match in any case), newest id first. loadCandidates then keeps only the
 * rows whose parsed title equals the trending one, so the search only has to find them.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.tordavex.core.api.TrendingTitle

/** A trending title matched to a stored row: its type, the title, and the row's source, key and poster. */
data class TrendingEntry(
    @JvmField val type: MediaType2,
    @JvmField val title: TrendingTitle,
    @JvmField val sourceId: String,
    @JvmField val itemId: String,
    @JvmField val poster: String?,
)

/** A stored movie or series row a trending title may match (name is the row's raw title). */
data class TrendingCandidate(
    @JvmField val sourceId: String,
    @JvmField val itemId: String,
    @JvmField val categoryId: String?,
    @JvmField val name: String,
    @JvmField val year: Int?,
    @JvmField val tmdbId: Long?,
    @JvmField val poster: String?,
)

/** Runs the given `... tmdb_id IN (?, ...)` statement with the ids bound in order; kind 0 movie rows, 1 series rows. */
@Suppress("UNCHECKED_CAST")
fun <T> TmdbIdLookupFunction(sql: String, ids: List<Long>, kind: Int): (SQLiteConnection) -> List<T> = { connection ->
    connection.prepare(sql).use { st ->
        ids.forEachIndexed { i, id -> st.bindLong(i + 1, id) }
        (if (kind == 0) st.movieRows() else st.seriesRows()) as List<T>
    }
}

/** The name search: at most [limit] titles containing [query] (normalizeQuery's form), newest id first; kind 0 movies, 1 series. */
@Suppress("UNCHECKED_CAST")
fun <T> ProgramLookupFunction(query: String, limit: Int, kind: Int): (SQLiteConnection) -> List<T> = { connection ->
    val table = if (kind == 0) "movie" else "series"
    connection.prepare("SELECT * FROM $table WHERE title LIKE '%' || ? || '%' ESCAPE '\\' ORDER BY id DESC LIMIT ?").use { st ->
        st.bindText(1, query)
        st.bindLong(2, limit.toLong())
        (if (kind == 0) st.movieRows() else st.seriesRows()) as List<T>
    }
}

object SearchQueryUtils {
    /** The title as a name-search query: white space made single, trimmed, LIKE's \, % and _ escaped; null when blank. */
    @JvmStatic
    fun normalizeQuery(title: String?): String? {
        val text = title?.trim()?.replace(Regex("\\s+"), " ") ?: return null
        if (text.isEmpty()) return null
        return text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
    }
}
