/*
 * Builds an updated ChannelItem for the series of episodeRef from freshly received TvDetails and
 * hands it to the listener. It loads the cached series response, merges it with show info taken
 * from the details, and attaches the sync DAO's records for cacheKey and language.
 */
package unnamed

import com.tordavex.core.api.TvDetails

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
