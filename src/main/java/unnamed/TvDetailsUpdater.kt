/*
 * Builds an updated ChannelItem for the series of episodeRef from freshly received TvDetails and
 * hands it to the listener. It loads the cached series response, merges it with show info taken
 * from the details, and attaches the sync DAO's records for cacheKey and language.
 */
package unnamed

import com.tordavex.core.api.TvDetails
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.Job as Job2
import unnamed.MediaDetails as ChannelItem
import unnamed.MetadataRepository.Companion as MetadataKeys
import unnamed.SeriesEntity as MovieRecord
import unnamed.SourceEntity as AccountSettings

class TvDetailsUpdater(

    private val listener: (suspend (ChannelItem) -> Unit)?,

    private val settings: Job2,

    private val repository: MetadataRepository,

    private val cacheKey: String,

    private val language: String,

    private val episodeRef: MovieRecord,

    private val fallbackQuality: MovieResponse,

    private val downloader: AccountSettings,

) {

    suspend operator fun invoke(timestamp: Long, details: TvDetails) {

        // Nothing is loaded when there is no listener or the settings job is cancelled.
        if (listener == null || settings.isCancelled()) return

        val seriesTitle = episodeRef.title

        val seasonNumber = episodeRef.season

        val episodeCode = episodeRef.episodeCode

        val cached: CachedRecord? = SeriesDetailsLoader.loadSeries(downloader, repository, cacheKey, language, fallbackQuality, true)

        // When no cached response is loaded, fallbackQuality is used.
        val quality = cached?.response ?: fallbackQuality

        val showInfo = MetadataKeys.extractShowInfo(details)

        val merged = MetadataKeys.mergeMetadata(cacheKey, language, seriesTitle, seasonNumber, episodeCode, quality, timestamp, showInfo)

        val syncDao = repository.database.getSyncDao()

        val list = syncDao.findAll(cacheKey, language)

        val updated = ChannelItem.withDetails(merged, null, list, MetadataKeys.seasonNumbers(details), 65535)

        listener(updated)

    }

}

// File-private glue: the series-details refresh as SeriesDetailsLoader's names read it. The listener
// gets the series' record again when TMDB's TV record (by id, `timestamp`) comes in: episodeRef is the
// series row (its title, year and poster), fallbackQuality the panel's series info it had, downloader
// the source; loadSeries is the loader's load (here cache only), the sync DAO's records the series'
// presence (SeriesPresence), and the settings job's cancellation stops the refresh.
private fun Job2.isCancelled() = isCancelled
private val MovieRecord.season get() = year
private val MovieRecord.episodeCode get() = posterUrl
private val CachedRecord.response get() = info
private suspend fun SeriesDetailsLoader.Companion.loadSeries(
    source: AccountSettings, repository: MetadataRepository, sourceId: String, remoteKey: String, details: MovieResponse, cacheOnly: Boolean,
) = load(source, repository, sourceId, remoteKey, details, cacheOnly)
private fun VersoDatabase.getSyncDao() = SeriesPresence(this)
private suspend fun SeriesPresence.findAll(sourceId: String, remoteKey: String) = load(sourceId, remoteKey)
