/*
 * The app's repositories over the container's pieces (AppContainer.repositories). AppSupplier
 * reads sources() (and guide() and contentMerger), CloudSyncer reads channelCache(),
 * guideRepository() and profileRepository(). Only the source side is built here, each piece once
 * and on first use: the source sync (ContentSyncer over the graph's database, key store, HTTP
 * client, cache dir, log sink, background dispatcher and main scope) and the SourceRepository over
 * it. The other members wait on classes still out of the build.
 */
package unnamed

import okhttp3.OkHttpClient
import okio.FileSystem
import java.util.UUID

class RepositoryHub(private val container: AppContainer) {

    /** The source sync: runs a source's sync and queues the refreshes asked for. */
    val contentSyncer: ContentSyncer by lazy {
        val engine = container.orchestrator
        val clock = { System.currentTimeMillis() }
        ContentSyncer(
            container.database,
            SourceDownloader(container.callFactory.value as OkHttpClient),
            container.catalogueStore,
            FileSystem.SYSTEM,
            engine.cachePath,
            clock,
            engine.logger,
            engine.dispatcher,
            GenreRepository(container.database, engine.logger, clock),
            container.scope,
            null,
        )
    }

    /**
     * The sources. New sources get random UUIDs as ids. The tree shows neither which setting
     * settings.get() reads nor who is told to invalidate after a change: the setting stays off and
     * nobody is told.
     */
    private val sourceRepository: SourceRepository by lazy {
        SourceRepository(
            container.database,
            container.catalogueStore,
            contentSyncer,
            { UUID.randomUUID().toString() },
            { System.currentTimeMillis() },
            { false },
            SourceInvalidation { },
        )
    }

    fun sources(): SourceRepository = sourceRepository
}
