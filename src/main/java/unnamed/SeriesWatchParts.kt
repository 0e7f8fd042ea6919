/*
 * What SeriesRepository and SeriesWatch lean on and the tree holds nowhere: the watch states of a
 * series' episodes (SeriesWatch.create: each episode's progress row of the current profile, found by
 * its content key, watched when completed), an episode's content key (EpisodeKeys), the next episode
 * to play, a copy of a series in a source (its source, key and raw title), the favourites' order,
 * a favourite's existence query and the order the series' copies are tried in.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/** SeriesWatch's companion: its factory. */
class SeriesWatchCompanion {
    companion object {
        /** The series' watch states: each episode with a progress row of the profile (none without [progress]). */
        suspend fun create(item: SeriesDetail, keys: EpisodeKeys, progress: HomeProgress?): SeriesWatch {
            val rows = progress?.recentProgress().orEmpty().associateBy { it.contentKey }
            val states = LinkedHashMap<String, WatchState>()
            for (episode in item.episodes) {
                val row = rows[keys.keyOf(episode)] ?: continue
                states[episode.id] = WatchState(row, row.completed)
            }
            return SeriesWatch(item, states)
        }
    }
}

/** An episode's content key (its progress rows' key). */
fun interface EpisodeKeys {
    fun keyOf(episode: EpisodeEntity): String

    companion object {
        /** The app's content key, "sourceId|remoteKey". */
        val CONTENT = EpisodeKeys { contentKey(it.sourceId, it.remoteKey) }
    }
}

/** The episode to play next: the series' states, the episode, how many unwatched remain from it, whether it plays on its own. */
data class NextEpisode(val watch: SeriesWatch, val episode: EpisodeEntity, val remaining: Int, val autoPlay: Boolean)

/** A series as one source holds it: the source, its key there and its raw title. */
data class SeriesCopy(val source: String, val sourceId: String, val originalTitle: String) {
    constructor(series: SeriesEntity) : this(series.sourceId, series.remoteKey, series.rawTitle)
}

/** Favourites in the order the profile arranged them, then the older first. */
class FavouriteTitleComparator(@Suppress("unused") private val kind: Int) : Comparator<FavouriteEntity> {
    override fun compare(a: FavouriteEntity, b: FavouriteEntity): Int =
        compareValuesBy(a, b, { it.position }, { it.addedAt })
}

/** Whether the profile holds the favourite (true/false). */
class FavouriteExistsQuery(
    private val profileKey: String,
    private val itemType: String,
    private val sourceId: String,
    private val remoteKey: String,
    @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare("SELECT 1 FROM favourite WHERE profile_key = ? AND item_type = ? AND source_id = ? AND remote_key = ?").use { st ->
            st.bindText(1, profileKey)
            st.bindText(2, itemType)
            st.bindText(3, sourceId)
            st.bindText(4, remoteKey)
            st.step()
        }
}

/** The series' copies with the one asked for first; the others keep their order. */
class PreferredSourceComparator(
    private val source: String,
    private val sourceId: String,
    @Suppress("unused") private val kind: Int,
) : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int =
        compareValues(if (a.first == source && a.second == sourceId) 0 else 1, if (b.first == source && b.second == sourceId) 0 else 1)
}
