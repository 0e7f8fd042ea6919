/*
 * Provides series operations for the current profile: picking the next unwatched episode, listing
 * series favourites, fetching a series item, toggling the series favourite and counting unwatched
 * episodes. Watch state comes from a SeriesWatch built from the item with settings and
 * userSession. Favourites are read and written through the guide DAO, keyed by the profile id from
 * tokenProvider, and every add or remove is also passed to remoteSource. fetchItem turns ordinary
 * failures into null, so countUnwatched simply skips sources that fail.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import java.util.concurrent.CancellationException
import androidx.room.util.performSuspending as runInDatabase
import kotlin.Pair as Pair2
import unnamed.EpisodeKeys as RemoteIdResolver
import unnamed.HomeProgress as PlaybackSyncManager
import unnamed.SeriesCopy as MovieRecord
import unnamed.SeriesDetail as ChannelItem
import unnamed.SeriesWatchCompanion as SeriesWatch

class SeriesRepository(

    val database: VersoDatabase,

    val clock: Clock2,

    val episodeStore: MetadataRepository,

    val settings: RemoteIdResolver,

    val userSession: PlaybackSyncManager?,

    val remoteSource: SyncEngine,

    val tokenProvider: ProfileSelector,

) {

    suspend fun findNextEpisode(

        item: ChannelItem, autoPlay: Boolean

    ): NextEpisode? {

        val watch = SeriesWatch.create(item, settings, userSession)

        val episodes = watch.detail.episodes

        // indexOfLast gives -1 when nothing is watched; for states watched, unwatched, watched,
        // unwatched, unwatched it gives 2, leaving episodes 3 and 4.
        val lastWatched = episodes.indexOfLast { watch.getState(it).isWatched }

        // Only unwatched episodes after the last watched one qualify; with nothing watched there is no next episode
        val remaining = if (lastWatched < 0) emptyList() else episodes.drop(lastWatched + 1).filter { !watch.getState(it).isWatched }

        val next = remaining.firstOrNull() ?: return null

        // remaining.size counts every unwatched episode after the last watched one, including next
        // itself.
        return NextEpisode(watch, next, remaining.size, autoPlay)

    }

    suspend fun loadSeriesList(): List<FavouriteEntity> {

        val dao = database.getGuideDao()

        val profileId = tokenProvider.currentProfileId()

        // Favourites of every type are returned for the profile; only "SERIES" entries are kept,
        // then ordered by FavouriteTitleComparator.
        return dao.getFavourites(profileId).filter { it.itemType == "SERIES" }.sortedWith(FavouriteTitleComparator(12))

    }

    /**
     * CancellationException is rethrown so coroutine cancellation still propagates; any other
     * exception yields null.
     */
    suspend fun fetchItem(source: String, sourceId: String, refresh: Boolean): ChannelItem? = try {

        episodeStore.resolveTvWithDefaults(source, sourceId, refresh)

    } catch (e: CancellationException) {

        throw e

    } catch (e: Exception) {

        null

    }

    // Toggles the series favourite; returns true when it was added, false when it was removed
    suspend fun syncSeriesFlag(source: String, sourceId: String): Boolean {

        val dao = database.getGuideDao()

        val profileId = tokenProvider.currentProfileId()

        // The existence check runs through runInDatabase, and its result is cast to Boolean.
        return if (runInDatabase(dao.db, true, false, FavouriteExistsQuery(profileId, "SERIES", source, sourceId, 1)) as Boolean) {

            dao.deleteFavourite("SERIES", source, sourceId, profileId)

            // A null entity tells remoteSource that the favourite was removed.
            remoteSource.recordLocalChange(profileId, source, "SERIES", sourceId, null)

            false

        } else {

            // The new id comes from CachedQueryCall's result, cast to Number and narrowed with
            // toInt.
            val id = runInDatabase(dao.db, true, false, CachedQueryCall(profileId, "SERIES", 15)) as Number

            val favourite = FavouriteEntity(id.toInt(), clock.now(), profileId, "SERIES", source, sourceId)

            dao.insertFavourite(favourite)

            remoteSource.recordLocalChange(profileId, source, "SERIES", sourceId, favourite)

            true

        }

    }

    suspend fun countUnwatched(source: String, sourceId: String, records: List<MovieRecord>): Int? {

        // With no records, the given source and sourceId are the only candidate.
        val allSources = records.map { Pair2(it.source, it.sourceId) }.ifEmpty {
            listOf(Pair2(source, sourceId))
        }

        // Keeps records whose parsed title has no language or "en", falling back to all sources
        // when none match. The list is then ordered by PreferredSourceComparator and cut to at
        // most 4.
        val candidates = records.filter {
            val parsed = TitleParser.parseTitle(it.originalTitle)
            parsed.language == null || parsed.language == "en"
        }.map { Pair2(it.source, it.sourceId) }.ifEmpty {
            allSources
        }.sortedWith(PreferredSourceComparator(source, sourceId, 0)).take(4)

        val items = ArrayList<ChannelItem>()

        for (candidate in candidates) {

            // Candidates are fetched one at a time without refresh; failures return null and are
            // skipped.
            val item = fetchItem(candidate.first, candidate.second, false)

            if (item != null) {

                items.add(item)

            }

        }

        // The item with the most episodes wins, so fetches of 10 and 12 episodes pick the 12. When
        // no fetch succeeds, the result is null.
        val best = items.maxByOrNull { it.episodes.size } ?: return null

        val watch = SeriesWatch.create(best, settings, userSession)

        return best.episodes.count { !watch.getState(it).isWatched }

    }

    companion object

}

// The tree's names for what the repository reads: a series item is the
// series row with its episodes (SeriesDetail), its watch states come from the profile's progress
// rows (PlaybackSyncManager = HomeProgress) by each episode's content key (RemoteIdResolver), and
// the favourites are the favourite table's rows.
private suspend fun GuideDao.getFavourites(profileId: String): List<FavouriteEntity> =
    FavouritesDao(db).forProfile(profileId, "SERIES")

private suspend fun GuideDao.insertFavourite(favourite: FavouriteEntity) = FavouritesDao(db).upsert(favourite)

private suspend fun GuideDao.deleteFavourite(itemType: String, sourceId: String, remoteKey: String, profileId: String) =
    FavouritesDao(db).delete(itemType, sourceId, remoteKey, profileId)
