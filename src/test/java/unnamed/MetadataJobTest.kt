/*
 * The movie-details job in the running program: MetadataRepository.loadMovieDetails merges a stored
 * movie row, the panel's get_vod_info answer (panel stand-in) and the TMDB record fetched through the
 * graph's device session (ChannelList.apiHandle) from the backend stand-in, and keeps each answer in
 * meta_cache. The first test reads through the graph's own repository (AppContainer.repositories
 * .metadata); the ageing test builds one from the same graph pieces (database, HTTP client,
 * source-credential codec, device session, log sink) with a clock it moves, and one without a
 * device session.
 */
package unnamed

import androidx.room.useWriterConnection
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MetadataJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
        const val DAY = 86_400_000L
    }

    @get:Rule val app = RunningApp()

    private var now = System.currentTimeMillis()

    private fun repository(session: DeviceSessionManager? = app.session) = MetadataRepository(
        app.graph.database, SourceDownloader(app.graph.callFactory.value as OkHttpClient), app.graph.orchestrator.appConfig,
        session, { now }, app.graph.orchestrator.logger, null, null,
    )

    /** A panel holding one movie (stream 501) with its info, and the source and movie rows for it. */
    private fun panelWithMovie(db: VersoDatabase): PanelStub {
        val dir = Files.createTempDirectory("panel").toFile()
        File(dir, "vod_streams.json").writeText("""[{"num":1,"name":"The Glass Harbour","stream_type":"movie","stream_id":501,"category_id":"10","container_extension":"mkv"}]""")
        File(dir, "vod_info.json").writeText("""{"501":{"name":"The Glass Harbour","plot":"Provider plot.","director":"Ines Vale","cast":"Ada Lind, Tomas Reyes",""" +
            """"genre":"Drama / Sea","rating":"6.1","duration":"01:50:00","releasedate":"2021-03-12","cover_big":"http://panel/cover.jpg"}}""")
        val panel = PanelStub(dir).start()
        val codec = app.graph.catalogueStore
        runBlocking {
            db.getSourceDao().insert(SourceEntity("s1", "XTREAM", "s1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "OK"))
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO movie (source_id, remote_key, title, year, stream_id, sort, content_hash, raw_title) " +
                    "VALUES ('s1', '501', 'The Glass Harbour', 2021, '501', 0, 0, 'The Glass Harbour')") { it.step() }
            }
        }
        return panel
    }

    /** TMDB's nulls (no overview, no IMDb id) read back as null and are written out again with defaults on. */
    @Test
    fun movieDetailsWithNullFieldsDecodeAndEncode() {
        val json = kotlinx.serialization.json.Json { encodeDefaults = true }
        val details = json.decodeFromString(com.tordavex.core.api.MovieDetails.serializer(), """{"tmdbId":7,"title":"X","overview":null,"imdbId":null}""")
        assertNull(details.overview)
        assertTrue(json.encodeToString(com.tordavex.core.api.MovieDetails.serializer(), details).contains("\"imdbId\":null"))
    }

    @Test
    fun movieDetailsMergeProviderAndTmdbAndComeFromTheCacheOffline() = runBlocking {
        val db = app.graph.database
        val panel = panelWithMovie(db)
        val repo = app.graph.repositories.metadata
        val details = repo.loadMovieDetails("s1", "501", allowNetwork = true)!!
        // TMDB (resolved by title and year through the backend) wins; the provider gives the director.
        assertEquals(900001L, details.tmdbId)
        assertEquals("A lighthouse keeper finds a map that should not exist.", details.overview)
        assertEquals(listOf("Drama", "Mystery"), details.genres)
        assertEquals(listOf(112, 7.4, "Ines Vale", true), listOf(details.runtime, details.rating, details.director, details.hasTmdb))
        assertEquals(listOf(CastEntry("Ada Lind", "Mara", "https://image.tmdb.org/t/p/w185/c/ada-lind.jpg"), CastEntry("Tomas Reyes", "Eli", null)), details.cast)
        assertEquals("https://image.tmdb.org/t/p/w500/p/glass-harbour.jpg", details.posterUrl)
        val cache = db.getMetaCacheDao()
        assertEquals("900001", cache.get("tmdb:resolve:movie:The Glass Harbour:2021")!!.json)
        assertTrue(cache.get("tmdb:movie:900001")!!.fetchedAt >= now)
        assertEquals(true, cache.get("vod:s1:501")!!.json.contains("Provider plot."))

        // Backend and panel down: the same record comes from meta_cache.
        panel.stop()
        stub.outage = 503
        try {
            assertEquals(details, repo.loadMovieDetails("s1", "501", allowNetwork = false))
            assertEquals(details, repo.loadMovieDetails("s1", "501", allowNetwork = true))
        } finally {
            stub.outage = null
        }
    }

    /**
     * ContentRepository2 reads what MetadataRepository cached: before any fetch only the provider's
     * cover is known (no details); after loadMovieDetails the TMDB poster, backdrop and overview win.
     * A movie the source doesn't hold gives null.
     */
    @Test
    fun contentInfoComesFromTheCachedDetails() = runBlocking {
        val db = app.graph.database
        val panel = panelWithMovie(db)
        val content = ContentRepository2(db)
        assertEquals(ContentInfo(ContentArtwork(null, null), null, false), content.loadMovieInfo("s1", "501", ""))
        app.graph.repositories.metadata.loadMovieDetails("s1", "501", allowNetwork = true)!!
        assertEquals(ContentInfo(ContentArtwork("https://image.tmdb.org/t/p/w1280/b/glass-harbour.jpg", "https://image.tmdb.org/t/p/w500/p/glass-harbour.jpg"),
            "A lighthouse keeper finds a map that should not exist.", true), content.loadMovieInfo("s1", "501", ""))
        assertNull(content.loadMovieInfo("s1", "no-such-movie", "900001"))
        panel.stop()
    }

    @Test
    fun cachedAnswersAgeByFetchedAt() = runBlocking {
        val db = app.graph.database
        val panel = panelWithMovie(db)
        val start = now
        val fresh = repository().loadMovieDetails("s1", "501", allowNetwork = true)!!
        stub.outage = 503
        try {
            // 29 days on, the resolved id and the TMDB record are still fresh: no backend call is
            // needed. The provider info's week is over, so it is fetched again from the panel.
            now = start + 29 * DAY
            assertEquals(fresh, repository().loadMovieDetails("s1", "501", allowNetwork = true))
            assertEquals(now, db.getMetaCacheDao().get("vod:s1:501")!!.fetchedAt)
            // 31 days on, the resolved id is stale and the backend is down: no id, so only the
            // provider's info and the row are left.
            now = start + 31 * DAY
            val stale = repository().loadMovieDetails("s1", "501", allowNetwork = true)!!
            assertNull(stale.tmdbId)
            assertEquals(listOf("The Glass Harbour", "Provider plot.", listOf("Drama", "Sea"), 110, 6.1, false),
                listOf(stale.title, stale.overview, stale.genres, stale.runtime, stale.rating, stale.hasTmdb))
            assertEquals("http://panel/cover.jpg", stale.posterUrl)
            // The failed search wrote nothing: the resolved id keeps its first fetch time.
            assertEquals(start, db.getMetaCacheDao().get("tmdb:resolve:movie:The Glass Harbour:2021")!!.fetchedAt)
            // Without a backend client no TMDB lookup runs at all, not even from the cache.
            now = start
            assertEquals(false, repository(session = null).loadMovieDetails("s1", "501")!!.hasTmdb)
        } finally {
            stub.outage = null
            panel.stop()
        }
    }

    /**
     * Home's artwork backfill (HomeItemsUpdater): a continue-watching title whose stored artwork is not
     * enriched gets its TMDB details through the graph's repository, and the row is built again, so a
     * position saved meanwhile shows on the card.
     */
    @Test
    fun homeBackfillFetchesDetailsAndBuildsTheRowAgain() = runBlocking {
        val graph = app.graph
        val db = graph.database
        val panel = panelWithMovie(db)
        val key = contentKey("s1", "501")
        fun progress(position: Long) = PlaybackProgress("main", key, "s1", "501", "MOVIE", null, position, 5_700_000L, false, 5L, false)
        db.getWatchProgressDao().upsertAll(listOf(progress(1_800_000L)))
        db.getMetaCacheDao().put(MetaCacheEntity(1L, "art:$key", "not enriched"))
        val content = graph.contentRepository()
        val home = HomeViewModel(graph.repositories.sources(), content, { now }, db.getEpgProgrammeDao(), HomeProgress(db, content.deviceIdProvider),
            HomeArtwork(db), null, null, HomeDetails(db, graph.repositories.metadata), graph.orchestrator.logger, null, null)
        home.trendingSection("s1")
        fun remaining() = (home.uiState.value!!.continueWatching as List<com.tordavex.core.presentation.model.MediaCard>).map { it.title to it.remainingMin }
        assertEquals(listOf("The Glass Harbour" to 65), remaining())
        // Watched on meanwhile; the backfill (launched on the main looper) fetches the details and reloads the row.
        db.getWatchProgressDao().upsertAll(listOf(progress(3_600_000L)))
        val deadline = System.currentTimeMillis() + 5_000
        while (remaining() != listOf("The Glass Harbour" to 35) && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("The Glass Harbour" to 35), remaining())
        assertTrue(db.getMetaCacheDao().get("tmdb:movie:900001") != null)
        panel.stop()
    }
}
