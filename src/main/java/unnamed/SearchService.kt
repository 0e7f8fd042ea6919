/*
 * Searches locally stored channels, movies, series and guide programmes for a text query, then
 * keeps only rows from the chosen source whose category is not blocked, and drops entries that
 * would look the same to the user. searchCatalogue builds one or two LIKE patterns, runs each
 * through three DAO searches, merges the hits by id and filters them before deduplicating.
 * searchGuide runs a single guide query over a time window, checks normalized titles, and pairs
 * each row with its channel. Both time themselves with clock and log the elapsed milliseconds.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import java.util.Locale
import kotlin.Pair as Pair2
import kotlin.Triple as DecisionKey
import kotlin.text.Regex as Pattern2
import unnamed.LogSink as Logger2
import unnamed.MediaType2 as ChannelType
import unnamed.MovieEntity as MovieEntry
import unnamed.NowClock as Action
import unnamed.SeriesEntity as MovieRecord

/**
 * Searches the catalogue (channels, movies, series) and the programme guide.
 */
class SearchService(
    private val database: VersoDatabase,
    private val repository: ContentRepository,
    private val logger: Logger2,
    private val clock: Action,
) {
    /**
     * Drop duplicate entries, keyed by what the user sees: the first category the repository
     * returns for an entry's key, then the display name.
     */
    private suspend fun <T> removeDuplicateKeys(
        type: ChannelType,
        matches: List<T>,
        displayName: (T) -> String,
    ): List<T> {
        // The key is the text before the first '@', or the whole name if there is none, so
        // "News@HD" gives "News".
        val ids = matches.map { displayName(it).substringBefore('@') }
        val categories = repository.fetchByIds(type, ids.distinct(), true)
        // If the repository knows none of the keys, nothing is deduplicated and the input comes
        // back as is.
        if (categories.isEmpty()) return matches

        val seen = hashSetOf<String>()
        // HashSet.add returns false for a key already seen, so only the first entry per key
        // survives and the order is kept. For example, "News@HD" and "Sport@HD" whose first
        // category is "Main" both give "MainHD", so the second is dropped.
        return matches.filterIndexed { index, m ->
            val topCategory = categories[ids[index]]?.firstOrNull()?.name ?: ids[index]
            seen.add(topCategory + displayName(m).substringAfter('@', ""))
        }
    }

    suspend fun searchCatalogue(
        query: String,
        sourceFilter: String,
        resultLimit: Int,
    ): SearchResult {
        val words = SearchQueryUtils.tokenize(query)
        // The first pattern covers the whole query, and buildPattern may return null, which
        // listOfNotNull removes. The second pattern is added only when some word needs loose
        // matching; it joins the escaped words with spaces.
        val patterns = if (words.isEmpty()) emptyList() else listOfNotNull(
            SearchQueryUtils.buildPattern(query),
            words.takeIf { it.any(SearchQueryUtils::needsLooseMatch) }
                ?.joinToString(" ", transform = SearchQueryUtils::escapeLike),
        )
        if (patterns.isEmpty()) return SearchResult.EMPTY

        // A null block list means nothing is blocked, which is why each filter falls back to
        // false.
        val liveBlockedCategories = repository.clock.blockedCategories(ChannelType.LIVE)
        val movieBlockedCategories = repository.clock.blockedCategories(ChannelType.MOVIE)
        val seriesBlockedCategories = repository.clock.blockedCategories(ChannelType.SERIES)
        val start = clock.invoke()

        // distinctBy keeps the first row per id, so a row found by both patterns appears once. The
        // limit is applied only after deduplication.
        val channels = patterns
            .flatMap { pattern -> database.movieDao.search(pattern) }
            .distinctBy(ChannelEntity::id)
            .filter { matchesSource(sourceFilter, it.sourceId) && !(liveBlockedCategories?.isBlocked(it.sourceId, it.categoryRemoteId) ?: false) }
        val matchedChannels = removeDuplicateKeys(ChannelType.LIVE, channels, ChannelEntity::name)
            .take(resultLimit)

        // Movie and series searches ask for at most 500 rows per pattern.
        val movies = patterns
            .flatMap { pattern -> database.vodGenreDao.search(pattern, 500) }
            .distinctBy(MovieEntry::id)
            .filter { matchesSource(sourceFilter, it.sourceId) && !(movieBlockedCategories?.isBlocked(it.sourceId, it.categoryRemoteId) ?: false) }
        val matchedMovies = removeDuplicateKeys(ChannelType.MOVIE, movies, MovieEntry::title)
            .take(resultLimit)

        val series = patterns
            .flatMap { pattern -> database.seriesDao.search(pattern, 500) }
            .distinctBy(MovieRecord::id)
            .filter { matchesSource(sourceFilter, it.sourceId) && !(seriesBlockedCategories?.isBlocked(it.sourceId, it.categoryRemoteId) ?: false) }
        val matchedSeries = removeDuplicateKeys(ChannelType.SERIES, series, MovieRecord::title)
            .take(resultLimit)

        logger.log("VersoSearch", "\"$query\": catalogue in ${clock.invoke() - start} ms")
        return SearchResult(matchedChannels, matchedMovies, matchedSeries)
    }

    suspend fun searchGuide(
        resultLimit: Int,
        nowMs: Long,
        query: String,
        sourceFilter: String,
    ): List<Any> {
        // Only the null check matters here; a query with nothing searchable gives no results.
        SearchQueryUtils.buildPattern(query) ?: return emptyList()

        val liveBlockedCategories = repository.clock.blockedCategories(ChannelType.LIVE)
        val searchStart = clock.invoke()
        val normalizedQuery = normalize(query)
        // The longest word drives the SQL filter. With no words, the pattern becomes "%" and
        // matches every title.
        val titleWords = SearchQueryUtils.tokenize(query).maxByOrNull(String::length)
        // Short words are matched letter by letter, with anything allowed in between.
        val sqlPattern = titleWords?.let {
            // A word of three letters or fewer becomes, for example, "abc" → "a%b%c", which is
            // then wrapped as "%a%b%c%".
            if (it.length > 3) {
                SearchQueryUtils.escapeLike(it)
            } else {
                it.map { letter ->
                    SearchQueryUtils.escapeLike(letter.toString())
                }.joinToString("%")
            }
        }
        // The window runs from 12 hours before nowMs to 24 hours after. The normalized check then
        // narrows the SQL hits: "Match of" → "matchof" is found in "Match Of The Day" →
        // "matchoftheday".
        val rowsInWindow = database.favouriteDao.search(
            sqlPattern?.let { "%$it%" } ?: "%",
            nowMs,
            (nowMs - (12 * 60 * 60 * 1000L)),
            (nowMs + (24 * 60 * 60 * 1000L)),
        )
            .filter { matchesSource(sourceFilter, it.sourceId) && normalizedQuery in normalize(it.title) }
            .distinctBy { DecisionKey(it.title, it.startMs, Pair2(it.sourceId, it.remoteKey)) }
            .take(200)

        // All channels are fetched in one call, keyed by (sourceId, remoteKey).
        val channelByRemoteKey = repository.groupAndFetch(rowsInWindow.map { Pair2(it.sourceId, it.remoteKey) })
        // A row is dropped when its channel is missing or sits in a blocked category.
        val programmes = rowsInWindow.mapNotNull { row ->
            val channel = channelByRemoteKey[Pair2(row.sourceId, row.remoteKey)]
                ?.takeUnless { liveBlockedCategories?.isBlocked(it.sourceId, it.categoryRemoteId) ?: false }
                ?: return@mapNotNull null
            Pair2(row, channel)
        }

        val results = removeDuplicateKeys(ChannelType.LIVE, programmes) { it.second.name }
            .take(resultLimit)
        logger.log("VersoSearch", "\"$query\": guide in ${clock.invoke() - searchStart} ms")
        return results
    }

    companion object {
        /**
         * This matches runs of characters that are neither letters nor digits, in any script.
         */
        private val nonAlphanumeric = Pattern2("""[^\p{L}\p{N}]+""")

        // "*" matches every source.
        fun matchesSource(sourceFilter: String, sourceId: String?): Boolean =
            sourceFilter == "*" || sourceId == sourceFilter

        /**
         * Lowercasing with Locale.ROOT keeps the result the same whatever the device's locale.
         */
        private fun normalize(text: String): String =
            nonAlphanumeric.replace(text.lowercase(Locale.ROOT), "")
    }
}

// The DAOs as this file names them (its channel, movie, series and programme searches: SearchRules.kt).
private val VersoDatabase.movieDao get() = getChannelDao()
private val VersoDatabase.vodGenreDao get() = getMovieDao()
private val VersoDatabase.seriesDao get() = getSeriesDao()
private val VersoDatabase.favouriteDao get() = getEpgProgrammeDao()
/** A linked entry's content key stands for it in the duplicate key (entries linked to the same first entry are one). */
private val String.name: String get() = this
