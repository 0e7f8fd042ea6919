/*
 * Exercises the player's view model end to end against a local panel HTTP server that serves HLS
 * files written by HlsTestStream, with FakeMpv in place of mpv. Most tests seed the database
 * first: store() adds the source and channels, while guide() or raw SQL adds guides, movies,
 * series and progress. The tests then tune or play, and pumpUntil turns the main looper until the
 * router's state or the UI state reaches the point expected. The assertions read the router's
 * PlayingState (engine, attempt steps, start position), the UI state, the panel's request log and
 * rows of watch_progress. Media3 shows a picture only where a test installs a decoder as its video
 * surface.
 */
package unnamed

import android.os.Looper
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.core.playback.AttemptRecord
import com.tordavex.core.playback.PlayerBackend
import com.tordavex.core.playback.PlayerEngine
import com.tordavex.core.playback.EnginePreference
import com.tordavex.core.playback.ExhaustedFailure
import com.tordavex.core.playback.GenericFailure
import com.tordavex.core.playback.HttpFailure
import com.tordavex.core.playback.TimeoutFailure
import com.tordavex.core.playback.UnconfirmedFailure
import com.tordavex.core.playback.UnsupportedFailure
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import com.tordavex.core.playback.IdleState
import com.tordavex.core.presentation.model.MediaCard
import com.tordavex.core.presentation.model.MediaKind
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * "Watch a channel or a movie": the player's view model over the graph's engines (media3, then mpv)
 * plays a stored channel's HLS stream from the panel stand-in, fails over to mpv when media3 cannot
 * decode it, shows the code's error when both fail, and resumes a movie where it was left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class PlayerJobTest {
    @get:Rule val app = RunningApp()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own directory and
     * panel server, started here.
     */
    private val dir: File = Files.createTempDirectory("panel").toFile()
    private val panel = PanelStub(dir).start()
    /**
     * The getter reads the graph's value again on each use and casts it to MediaPlayerAdapter.
     */
    private val media3 get() = app.graph.retrofit.value as MediaPlayerAdapter

    @After fun stopPanel() = panel.stop()

    /**
     * Inserts source "s1" with its base URL, user and password encrypted, so stream URLs take the
     * form live/user/pass and so on. Each channel id serves as both remote key and stream id,
     * giving the key "s1|<id>". store() with no ids adds only the source, as the movie and episode
     * tests need.
     */
    private fun store(vararg channels: String) = runBlocking {
        val g = app.graph
        val k = g.catalogueStore
        g.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", k.encrypt(panel.baseUrl),
            k.encrypt("user"), k.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L))
        CatalogWriter(g.database).insertAll(CatalogWriter.INSERT_CHANNEL, channels.toList()) { st, id ->
            listOf("s1", id, null, "Channel $id", null, null, null, null, 0, id, null, null, null, null, 3, null, 0, 1, 7L)
                .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        }
    }

    /** A guide matched to channel [id] with programme [now] on air and [next] after it. */
    private fun guide(id: String, now: String, next: String) = runBlocking {
        // The "now" programme runs from 10 minutes before t to 50 minutes after it (3,000,000 ms),
        // and "next" runs from 50 to 110 minutes after t (6,600,000 ms).
        val t = System.currentTimeMillis()
        // Adds guide g1 at generation 1 and a CONFIRMED automatic match from s1/<id> to guide
        // channel "e<id>" with no offset. The programmes below use the same guide and generation.
        app.graph.database.getChannelDao().db.writeOn { c ->
            for (sql in listOf("INSERT INTO guide (id, kind, name, created_at, current_gen, channel_count, programme_count, sync_state) VALUES ('g1', 'XMLTV', 'g1', 1, 1, 1, 2, 'IDLE')",
                "INSERT INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) VALUES ('s1', '$id', 'g1', 'e$id', 'AUTO', 1.0, 'CONFIRMED', 0, 1)"))
                c.prepare(sql).use { it.step() }
        }
        app.graph.database.getEpgProgrammeDao().insertAll(listOf(
            EpgProgrammeEntity("g1", 1, "e$id", t - 600_000L, t + 3_000_000L, now, null, null, null, null, false, null, false, false),
            EpgProgrammeEntity("g1", 1, "e$id", t + 3_000_000L, t + 6_600_000L, next, null, null, null, null, false, null, false, false)))
    }

    /**
     * Each call builds a separate view model, unlike graph.playerViewModel, which the later tests
     * share.
     */
    private fun viewModel() = PlaybackViewModel(app.graph)

    /** Runs the main looper (the player's thread) until [done] holds. */
    private fun PlaybackViewModel.pumpUntil(seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // The check runs before each pump, so a condition that already holds returns at once.
            // On timeout, the message shows the router state the player was stuck in.
            assertTrue("timed out in ${providerRouter.state.value}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun PlaybackViewModel.status() = uiState.value.status

    @Test
    fun chosenChannelOpensThePlayerAndPlaysOnMedia3ThenZaps() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        HlsTestStream.write(File(dir, "live/user/pass"), "102")
        store("101", "102")
        guide("101", "Breakfast", "Bargain Hunt")
        // With this decoder as its surface, media3 can show a picture, so it plays on the first
        // attempt.
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        val vm = viewModel()
        val navigator = StateHolder2()
        // Opens the player on s1|101 with a zap list of both channels.
        PlayerNavigator(vm, navigator, 0).invoke("s1|101", listOf("s1|101", "s1|102"))
        assertEquals(DestPlayer("s1|101"), navigator.currentDestination())
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        assertEquals(PlaybackMode.FULL, vm.uiState.value.mode)
        // The overlay's channel: its name and the programme on air and next from its matched guide.
        val shown = vm.uiState.value.channel
        assertEquals(listOf("Channel 101", "Breakfast", "Bargain Hunt"), listOf(shown.name, shown.now?.title, shown.next?.title))
        // The debug status carries the engine name and the router's attempt steps as they are,
        // with null as its last value.
        assertEquals(PlaybackViewModel.EngineStatus("MEDIA3", (vm.providerRouter.state.value as PlayingState).steps as List<AttemptRecord>, null), vm.uiState.value.debug)
        // Stream requests for channel 101 go to the panel under /live/user/pass/101_.
        assertTrue(panel.requests.any { it.startsWith("/live/user/pass/101_") })
        // Zapping on past the end of the list wraps round.
        vm.handleEvent(ZapDelta(3))
        // Starting from index 0 of two channels, a step of 3 is expected to land on s1|102, at
        // index 1.
        vm.pumpUntil { (vm.providerRouter.state.value as? PlayingState)?.channelKey == "s1|102" }
        vm.stop()
    }

    @Test
    fun channelThatPlaysBecomesTheRecentChannelAndMedia3PinsNothing() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        store("101")
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        val vm = viewModel()
        vm.tuneChannel("s1", "101")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        // The tree's onTune collector (BoundFunctionRef) keeps the channel as the profile's recent one ...
        vm.pumpUntil { app.rows("SELECT source_id, remote_key FROM recent_channel") == listOf(listOf("s1", "101")) }
        // ... and pins no engine to it when the first engine (media3) played it.
        assertEquals(null, runBlocking { (app.graph.lineupRepository.value as EngineModePrefs).getEngineMode("s1|101") })
        // The playback session follows the player (PlaybackSessionLambda): the graph is busy while it plays, then no longer.
        vm.pumpUntil(10) { app.graph.isBusy }
        vm.stop()
        // Once stopped, the graph is expected to be no longer busy within 10 seconds.
        vm.pumpUntil(10) { !app.graph.isBusy }
    }

    @Test
    fun media3FailureFailsOverToMpvWhichIsPinnedAndTakesTrackChoice() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        store("101")
        val vm = viewModel() // no decoder on this device for the stream: media3 shows no picture
        vm.tuneChannel("s1", "101")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        // No decoder is installed, so media3 shows no picture and the router moves on to mpv.
        val playing = vm.providerRouter.state.value as PlayingState
        assertEquals(PlayerEngine.MPV, playing.engine)
        // The steps record media3 failing with UnconfirmedFailure, then mpv succeeding with no
        // failure.
        assertEquals(listOf(PlayerEngine.MEDIA3 to UnconfirmedFailure, PlayerEngine.MPV to null), playing.steps.map { (it as AttemptRecord).let { r -> r.kind to r.failure } })
        // The playing engine's tracks are offered, and a choice reaches that engine.
        vm.pumpUntil { vm.uiState.value.options.audioTracks.isNotEmpty() }
        // Exactly one subtitle track is offered, and single() fails on any other count.
        val subtitle = vm.uiState.value.options.subtitleTracks.single() as MediaTrack
        assertEquals(listOf("E-AC-3", "fra"), listOf((vm.uiState.value.options.audioTracks.single() as MediaTrack).name, subtitle.language))
        // A live channel's speed can't change: the options panel leaves its speed section out.
        assertFalse(PlayerSection.SPEED in PlayerSettingsKt.visibleSections(vm.uiState.value.options))
        // mpv's 1920x1080 picture is the quality the player box's badge shows.
        vm.pumpUntil(10) { vm.uiState.value.videoQuality == VideoQuality.FHD }
        vm.selectTrack(TrackType.SUBTITLE, subtitle.id)
        // The chosen subtitle's id becomes the "sid" property of the FakeMpv entry with the
        // greatest key.
        vm.pumpUntil(10) { FakeMpv.players.maxBy { it.key }.value.properties["sid"] == subtitle.id }
        // The engine that worked is kept for the channel: the next tune starts on it.
        val prefs = app.graph.lineupRepository.value as EngineModePrefs
        vm.pumpUntil { runBlocking { prefs.getEngineMode("s1|101") } == PlayerEngine.MPV }
        vm.tuneChannel("s1", "101")
        // The second tune opens on the pinned engine, which the debug status shows as "MPV
        // (pinned)".
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING && (vm.uiState.value.debug as PlaybackViewModel.EngineStatus).engine == "MPV (pinned)" }
        // A single step means media3 was not tried this time.
        assertEquals(1, (vm.providerRouter.state.value as PlayingState).steps.size)
        vm.stop()
    }

    @Test
    fun streamFailingOnBothEnginesShowsTheError() {
        // No stream file is written for channel 404, so both engines fail on it.
        store("404")
        val vm = viewModel()
        vm.tuneChannel("s1", "404")
        vm.pumpUntil { vm.status() == PlayerStatus.FAILED }
        // The debug status lists both attempts, in order.
        val steps = (vm.uiState.value.debug as PlaybackViewModel.EngineStatus).steps
        assertEquals(listOf(PlayerEngine.MEDIA3, PlayerEngine.MPV), steps.map { it.kind })
        assertEquals(PlaybackError.NETWORK, vm.uiState.value.problem)
    }

    @Test
    fun failedStreamReachesTheControllersFailureHandler() {
        store("404")
        val player = app.graph.playerViewModel.value
        // The source's start time kept by the player's tracker: the controller's PlaybackFailed, handled by the
        // player's event collection (ScopeLauncher2 mode 0, BoundFunctionRef kind 1), forgets the sources that failed.
        val times = player.rateTracker!!.timestamps
        // Seeds the tracker with a start time for s1. The player's failure handling is expected to
        // empty this map.
        times.value = mapOf("s1" to 1L)
        player.tuneChannel("s1", "404")
        // The cast to Map<*, *> lets isEmpty() be read from the value.
        player.pumpUntil { player.status() == PlayerStatus.FAILED && (times.value as Map<*, *>).isEmpty() }
        assertEquals(PlaybackError.NETWORK, player.uiState.value.problem)
    }

    @Test
    fun movieProgressIsWrittenWhilePlayingAndResumed() {
        // Forty VOD segments make the movie long enough to pass 1 s while the progress is checked.
        HlsTestStream.write(File(dir, "movie/user/pass"), "70", segments = 40, vod = true)
        store()
        runBlocking {
            app.graph.database.useWriterConnection { c ->
                c.usePrepared("INSERT INTO movie (source_id, remote_key, title, stream_id, container_ext, sort, content_hash, raw_title) VALUES ('s1', '7', 'Film', '70', 'm3u8', 0, 0, 'Film')") { it.step() }
            }
        }
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        val vm = viewModel()
        vm.playTitle("MOVIE", "s1", "7")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        // With no saved progress, the movie starts at 0.
        assertEquals(0L, (vm.providerRouter.state.value as PlayingState).request.startPositionMs)
        // A movie's speed can: the panel offers it, and a speed chosen there reaches the engine.
        vm.pumpUntil { vm.uiState.value.options?.speed == 1f }
        assertTrue(PlayerSection.SPEED in PlayerSettingsKt.visibleSections(vm.uiState.value.options))
        // A Float option is taken as a speed, and media3's playback parameters must then show 1.5.
        vm.applyOption(1.5f)
        vm.pumpUntil(10) { media3.player.playbackParameters.speed == 1.5f }
        vm.pumpUntil { media3.player.currentPosition > 1000L }
        // The activity's stop flushes the playback session, which writes the progress at once.
        app.graph.orchestrator.playbackSession().flush()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, idling the main looper, until the flushed position reaches
        // the database.
        while (savedPosition() == 0L && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        val flushed = savedPosition()
        // The position passed 1000 ms before the flush, so the saved value must as well.
        assertTrue(flushed > 1000L)
        // Written while it plays, without a stop.
        vm.pumpUntil { savedPosition() > flushed }
        vm.stop()
        // Waits for media3 to go idle, so the position read next is the last one written.
        vm.pumpUntil { media3.player.playbackState == androidx.media3.common.Player.STATE_IDLE }
        val saved = savedPosition()

        val next = viewModel()
        next.playTitle("MOVIE", "s1", "7")
        next.pumpUntil { next.status() == PlayerStatus.PLAYING }
        // A new view model asks the engine to start the movie at the last saved position.
        assertEquals(saved, (next.providerRouter.state.value as PlayingState).request.startPositionMs)
        assertTrue(media3.player.currentPosition >= saved)
        next.stop()
    }

    @Test
    fun episodeResumesWhereItsProgressWasLeft() {
        HlsTestStream.write(File(dir, "series/user/pass"), "77", segments = 40, vod = true)
        store()
        runBlocking {
            app.graph.database.useWriterConnection { c ->
                c.usePrepared("INSERT INTO episode (source_id, remote_key, series_key, season, number, title, container_ext) VALUES ('s1', '77', '9', 1, 2, 'Pilot', 'm3u8')") { it.step() }
            }
            // Seeds progress for profile "main" at 3,000 of 80,000 ms, not completed, under
            // content key "src:s1:episode:77".
            app.graph.database.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", "src:s1:episode:77", "s1", "77", "EPISODE", "9", 3_000L, 80_000L, false, 5L, false)))
        }
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        val vm = viewModel()
        vm.playTitle("EPISODE", "s1", "77", "9")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        assertEquals(3_000L, (vm.providerRouter.state.value as PlayingState).request.startPositionMs)
        // Episode streams are requested under /series/user/pass.
        assertTrue(panel.requests.any { it.startsWith("/series/user/pass/77") })
        vm.stop()
    }

    @Test
    fun forcedEngineIsTheOnlyOneTried() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        store("101")
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        // A global preference for MPV, as opposed to the pin that a single channel gets.
        runBlocking { (app.graph.lineupRepository.value as EngineModePrefs).saveEngineMode(EnginePreference.MPV) }
        val vm = viewModel()
        vm.tuneChannel("s1", "101")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        val status = vm.uiState.value.debug as PlaybackViewModel.EngineStatus
        // The forced engine is labelled "MPV (forced)", and it is the only one attempted.
        assertEquals("MPV (forced)" to listOf(PlayerEngine.MPV), status.engine to status.steps.map { it.kind })
        vm.stop()
    }

    @Test
    fun failureKindsFollowTheScreensTable() {
        // Each failure is paired with whether playback was already running. HTTP 429 maps to
        // PROVIDER_BUSY before playback and CONNECTION_LOST during it. ExhaustedFailure during
        // playback also maps to CONNECTION_LOST.
        val kinds = listOf(HttpFailure(429) to false, HttpFailure(429) to true, HttpFailure(403) to false, HttpFailure(404) to false,
            TimeoutFailure to false, UnconfirmedFailure to false, UnsupportedFailure to true, GenericFailure("open") to false, ExhaustedFailure to true)
            .map { (f, playing) -> PlaybackViewModel.failureKind(f, playing) }
        assertEquals(listOf(PlaybackError.PROVIDER_BUSY, PlaybackError.CONNECTION_LOST, PlaybackError.REFUSED, PlaybackError.NOT_FOUND,
            PlaybackError.TIMEOUT, PlaybackError.NO_VIDEO, PlaybackError.UNSUPPORTED, PlaybackError.NETWORK, PlaybackError.CONNECTION_LOST), kinds)
    }

    @Test
    fun movieWatchedToItsEndStartsAgainFromTheBeginning() {
        // Three segments make the movie end quickly.
        HlsTestStream.write(File(dir, "movie/user/pass"), "70", segments = 3, vod = true)
        store()
        runBlocking {
            app.graph.database.useWriterConnection { c ->
                c.usePrepared("INSERT INTO movie (source_id, remote_key, title, stream_id, container_ext, sort, content_hash, raw_title) VALUES ('s1', '7', 'Film', '70', 'm3u8', 0, 0, 'Film')") { it.step() }
            }
        }
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        val vm = viewModel()
        vm.playTitle("MOVIE", "s1", "7")
        // Waits until the end has been reached and some progress has been saved.
        vm.pumpUntil { vm.uiState.value.ended && savedPosition() > 0L }
        val next = viewModel()
        next.playTitle("MOVIE", "s1", "7")
        next.pumpUntil { next.status() == PlayerStatus.PLAYING }
        // A movie saved at its end starts again from 0, not from the saved position.
        assertEquals(0L, (next.providerRouter.state.value as PlayingState).request.startPositionMs)
        next.stop()
    }

    /** A movie row '7' (stream 70) and series '9' with episodes '77' (S1E2) and '78' (S1E3), all HLS on the panel. */
    private fun storeTitles() = runBlocking {
        // store() with no ids adds only the source s1.
        store()
        HlsTestStream.write(File(dir, "movie/user/pass"), "70", segments = 40, vod = true)
        // Episode 77 has three segments, so it ends quickly; episode 78 has forty, so it is still
        // playing when checked.
        HlsTestStream.write(File(dir, "series/user/pass"), "77", segments = 3, vod = true)
        HlsTestStream.write(File(dir, "series/user/pass"), "78", segments = 40, vod = true)
        // Episode 78 (S1E3) is inserted before 77 (S1E2), yet the tests expect 78 to follow 77.
        app.graph.database.useWriterConnection { c ->
            for (sql in listOf("INSERT INTO movie (source_id, remote_key, title, stream_id, container_ext, sort, content_hash, raw_title) VALUES ('s1', '7', 'Film', '70', 'm3u8', 0, 0, 'Film')",
                "INSERT INTO series (source_id, remote_key, title, raw_title, sort, content_hash) VALUES ('s1', '9', 'Show', 'Show', 0, 0)",
                "INSERT INTO episode (source_id, remote_key, series_key, season, number, title, container_ext) VALUES ('s1', '78', '9', 1, 3, 'Third', 'm3u8')",
                "INSERT INTO episode (source_id, remote_key, series_key, season, number, title, container_ext) VALUES ('s1', '77', '9', 1, 2, 'Second', 'm3u8')"))
                c.usePrepared(sql) { it.step() }
        }
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
    }

    /** Home's continue-watching card of [kind] in a new shell session (as after a restart): its Home view model reads the watch history. */
    private fun PlaybackViewModel.homeCard(kind: MediaKind): Pair<HomeViewModel, MediaCard> {
        // A new SessionState builds a new Home view model, which reads the watch history from the
        // database.
        val home = SessionState(app.graph).home
        pumpUntil { home.uiState.value?.continueWatching?.any { (it as MediaCard).kind == kind } == true }
        // Returns the Home view model and the first continue-watching card of the kind asked for.
        return home to home.uiState.value!!.continueWatching.map { it as MediaCard }.first { it.kind == kind }
    }

    /**
     * Null whenever the router is not in a PlayingState.
     */
    private fun PlaybackViewModel.playing() = providerRouter.state.value as? PlayingState

    @Test
    fun movieLeftPartWayResumesFromItsHomeCardAfterARestart() {
        storeTitles()
        val player = app.graph.playerViewModel.value
        player.playTitle("MOVIE", "s1", "7")
        // Past 2 s of playback, the flush below has a position above 2000 to write.
        player.pumpUntil { player.status() == PlayerStatus.PLAYING && media3.player.currentPosition > 2000L }
        // The activity's stop flushes the playback session; the program is then started again.
        app.graph.orchestrator.playbackSession().flush()
        player.pumpUntil(10) { savedPosition() > 2000L }
        player.stop()
        // Waits for the router to reach IdleState, so the position read next is final.
        player.pumpUntil { player.providerRouter.state.value == IdleState }
        val left = savedPosition()
        val (home, card) = player.homeCard(MediaKind.MOVIE)
        assertEquals("Film", card.title)
        val navigator = app.graph.shellNavigator.value
        // Opening the card from Home must route the player to the "vod" destination and start from
        // the saved position.
        runBlocking { ContentOpenHandler(home, card.key, navigator, player, 1).invoke() }
        assertEquals(DestPlayer("vod"), navigator.currentDestination())
        player.pumpUntil { player.playing() != null }
        assertEquals(left, player.playing()!!.request.startPositionMs)
        player.stop()
    }

    @Test
    fun episodeChosenOnHomeResumesAndTheNextEpisodeFollowsItsEnd() {
        storeTitles()
        runBlocking {
            // Seeds the episode at 1,000 of 6,000 ms, so Home shows a series card and playback
            // resumes at 1 s.
            app.graph.database.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", "src:s1:episode:77", "s1", "77", "EPISODE", "9", 1_000L, 6_000L, false, 5L, false)))
        }
        val player = app.graph.playerViewModel.value
        val (home, card) = player.homeCard(MediaKind.SERIES)
        val navigator = app.graph.shellNavigator.value
        runBlocking { ContentOpenHandler(home, card.key, navigator, player, 0).invoke() }
        assertEquals(DestPlayer("vod"), navigator.currentDestination())
        player.pumpUntil { player.playing() != null }
        assertEquals(1_000L, player.playing()!!.request.startPositionMs)
        // Played to its end, the episode is kept as finished and the series' next episode plays from its start.
        player.pumpUntil { panel.requests.any { it.startsWith("/series/user/pass/78") } && player.playing()?.request?.startPositionMs == 0L }
        // The finished episode's row is kept with completed read back as "1".
        assertEquals(listOf("1"), app.rows("SELECT completed FROM watch_progress WHERE content_key = 'src:s1:episode:77'").single())
        player.stop()
    }

    @Test
    fun graphsPlayerWritesProgressUnderTheProfileSwitchedTo() {
        storeTitles()
        // The graph's player (DelegatingFunction's PlayerController) is built while "main" is active.
        val player = app.graph.playerViewModel.value
        val kid = runBlocking {
            // create returns a nullable profile, hence the !!. The new profile is then made the
            // active one.
            val p = app.graph.orchestrator.profiles().create("Kid", SyncOption.MOON, SyncMode.SKY, SyncPriority.KIDS)!!
            app.graph.orchestrator.session().selectProfile(p.key)
            p.key
        }
        player.playTitle("MOVIE", "s1", "7")
        player.pumpUntil { player.status() == PlayerStatus.PLAYING && media3.player.currentPosition > 1000L }
        app.graph.orchestrator.playbackSession().flush()
        player.pumpUntil(10) { app.rows("SELECT profile_key FROM watch_progress WHERE content_key = 'src:s1:movie:7'").isNotEmpty() }
        // The single progress row belongs to the profile switched to, not to "main", which was
        // active when the player was built.
        assertEquals(listOf(listOf(kid)), app.rows("SELECT profile_key FROM watch_progress WHERE content_key = 'src:s1:movie:7'"))
        player.stop()
    }

    /**
     * Reads the position saved for movie 7 under profile "main". If there is no row it returns 0,
     * so callers treat 0 as nothing written yet.
     */
    private fun savedPosition(): Long = runBlocking {
        app.graph.database.useReaderConnection { c ->
            c.usePrepared("SELECT position_ms FROM watch_progress WHERE profile_key = 'main' AND content_key = 'src:s1:movie:7' AND kind = 'MOVIE'") { if (it.step()) it.getLong(0) else 0L }
        }
    }
}
