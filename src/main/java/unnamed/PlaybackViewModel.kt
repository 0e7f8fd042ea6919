/*
 * The player's view model: plays a live channel, a movie or an episode through the router over the
 * two engines (the router's failover hands a stream from one engine to the next), follows the
 * router's TuneState into the player screen's PlaybackUiState (onTune, the branches BoundFunctionRef
 * shows: TUNING, PLAYING with the engine's status, RECONNECTING, FAILED with its PlaybackError),
 * pins per channel the engine that worked in automatic mode (EngineModePrefs), and writes the watch
 * progress of a title while it plays, so that the next start of the title resumes there. The
 * playing engine's audio and subtitle tracks are shown in the screen's options, and a track chosen
 * there is selected on that engine; the height of its picture is the quality the player box's badge
 * shows. handleEvent takes the screens' play requests (a channel key,
 * "<source id>|<channel id>" as the stream resolver keys its requests, and the keys to zap through)
 * and zap steps (ZapDelta: the channel that many places on in the zap list, wrapping round); from the
 * player overlay also typed digits (ChannelDigit: the number shows while it is typed and, once it rests
 * (ChannelNumberJumpTask: 1.5 s), the zap list's channel of that number tunes, 0 the channel before), the last-channel key (ChannelRecall:
 * the channel shown before this one) and "Try again" (RetryRequest: the current channel again).
 * videoEngine is the engine being tried or playing (the player screen's video box shows that engine's
 * view); setSubtitleView binds the screen's subtitle view to media3 (mpv draws its own subtitles).
 * Each stream starts from the stored playback settings (PlayerPreferences): their picture size and the audio delay
 * kept for the output, which an audio sync set in the options panel updates.
 * A stream that comes up goes through the tree's onTune collector (BoundFunctionRef, kind 1) first: the
 * PLAYING status with the engine, the engine pinned to the channel in automatic mode (none when the first
 * engine worked), the channel kept as the profile's recent channel, then refreshState (its tracks and
 * picture height); the other tune states are followed here.
 * The orchestrator's playback session holds the player, so the activity's stop writes the progress.
 * A film's or an episode's start, its stop and its end go to the active profile's Trakt scrobbler (RemoteSyncer: the
 * item by the TMDB key its progress is kept under, the progress in percent); a live channel is not scrobbled.
 * The player's controller reports what the router's states and a stop say (ScopeLauncher2Parts.kt), and the
 * player collects its events into BoundFunctionRef kind 1 (ScopeLauncher2, launched with the player).
 * Written from its callers: the tree holds no class under this name. The router runs on the main
 * thread (viewModelScope), where the media3 player must be driven.
 */
package unnamed

import androidx.media3.ui.SubtitleView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import com.tordavex.core.playback.AttemptRecord
import com.tordavex.core.playback.ConnectingState
import com.tordavex.core.playback.EndedState
import com.tordavex.core.playback.EnginePreference
import com.tordavex.core.playback.ExhaustedFailure
import com.tordavex.core.playback.FailedState
import com.tordavex.core.playback.FatalFailure
import com.tordavex.core.playback.GenericFailure
import com.tordavex.core.playback.HttpFailure
import com.tordavex.core.playback.IdleState
import com.tordavex.core.playback.PlayFailure
import com.tordavex.core.playback.PlaybackInfo
import com.tordavex.core.playback.PlayerBackend
import com.tordavex.core.playback.AudioOutputMode
import com.tordavex.core.playback.ContentFit
import com.tordavex.core.playback.PlayerEngine
import com.tordavex.core.playback.RetryingState
import com.tordavex.core.playback.SourceStore
import com.tordavex.core.playback.TimeoutFailure
import com.tordavex.core.playback.TuneState
import com.tordavex.core.playback.UnconfirmedFailure
import com.tordavex.core.playback.UnsupportedFailure
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit

open class PlaybackViewModel(
    private val orchestrator: ChannelList,
    private val engines: List<PlayerBackend>,
    private val engineModes: EngineModePrefs,
    /** The profile whose watch progress is read and written. */
    private val profileKey: () -> String,
    private val clock: () -> Long = { System.currentTimeMillis() },
    /** The player's stored settings (the playback settings screen's): the picture size and the audio delay kept per output. */
    private val playerSettings: PlayerPreferences? = null,
    /** The active profile's Trakt scrobbler (its group's RemoteSyncer; null: nothing is scrobbled). */
    private val scrobbler: () -> RemoteSyncer? = { null },
) : ViewModelBase() {

    /** A title being played, under its watch_progress keys. */
    class WatchedTitle(val contentKey: String, val sourceId: String, val remoteKey: String, val kind: String, val seriesKey: String?)

    /** The engine status the screen's debug line shows: the engine, the starts tried, a detail. */
    data class EngineStatus(val engine: String, val steps: List<AttemptRecord>, val detail: String?) : DebugInfo

    @JvmField
    val providerRouter = ProviderRouter(viewModelScope, engines, SourceStore(clock, 0L), clock)

    /** Engine order in automatic mode: the engines as the graph lists them, media3 first. */
    val engineOrder = ArrayList(providerRouter.providerKinds)

    @JvmField
    val uiState = MutableStateFlow(PlaybackUiState(PlayerStatus.IDLE, false, null, null, false, null, 0xA2CE))

    /** The screen's state under the name ChannelSummaryUpdater writes it. */
    val uiStateFlow get() = uiState

    @JvmField var engineMode = EnginePreference.AUTO
    @JvmField var pinnedEngine: PlayerEngine? = null
    @JvmField var currentChannelKey: String? = null
    @JvmField var previousChannelKey: String? = null
    @JvmField var currentRequest: PlaybackInfo? = null

    /** The tree's onTune collector of the router's states (BoundFunctionRef kind 1), and what it works on. */
    private val onTuneRef: kotlinx.coroutines.flow.FlowCollector<Any?> = BoundFunctionRef(this, 1)
    /** The media-server playback reporter of a server's stream (null: no server stream reports). */
    @JvmField var reporter: PlaybackReporter? = null
    /** When each source last started playing (null: not kept). */
    @JvmField var rateTracker: SourceStartTimes? = null
    @JvmField val statusHolder = PlaybackStateHolder()
    /** The stream status holder, whose published statuses the screen's state follows (ScopeLauncher2 mode 2). */
    val holder get() = statusHolder
    /** The player's controller: the events BoundFunctionRef kind 1 takes, the commands handleEvent takes (ScopeLauncher2 modes 0, 1). */
    @JvmField val controller = PlaybackControl()
    /** Keep-alive pings of a converted media-server source (no server pinged: a plain stream needs none). */
    @JvmField val progressController = ProgressController(viewModelScope, null, clock)
    /** A track asked for before the stream played is selected once it plays (a subtitle track's id). */
    @JvmField val fetcher = HttpFetcher(viewModelScope) { id -> selectTrack(TrackType.SUBTITLE, id as String?) }
    /** Playback handed to another app (null: this player plays). */
    @JvmField var externalPlayback: Any? = null
    @JvmField var pendingSourceId: String? = null
    @JvmField var sourceResolved = false
    @JvmField var recovering = false
    @JvmField var reportedRequest: Any? = null
    /** What the device's media session shows (null: none kept). */
    @JvmField var mediaSync: MediaSessionSync? = null
    /** What follows when a stop asks for the next request (StopRequested); null: nothing. */
    @JvmField var nextRequest: Function0<Any?>? = null
    /** The source that plays (its id; CoroutineWork kind 8). */
    val playingSource = MutableStateFlow<String?>(null)
    var currentTitle: WatchedTitle? = null
    /** The channel keys zap steps move through, from the last play request. */
    var zapList: List<String> = emptyList()
    private var progressJob: Job? = null
    private var numberJob: Job? = null
    private var tracksJob: Job? = null
    /** What plays after the current title ends (a series' next episode), from the shell's request. */
    private var nextTitle: ProgressCallback? = null

    /** The engine being tried or playing, for the player screen's video box; null while nothing plays. */
    val videoEngine = MutableStateFlow<PlayerBackend?>(null)

    init {
        viewModelScope.launch {
            providerRouter.state.collect {
                if (it is PlayingState) onTuneRef.emit(it)
                onTune(it as TuneState)
            }
        }
        orchestrator.playbackSession().player = this
        // The controller's events and commands, the holder's statuses and the screen's status (ScopeLauncher2, modes 0-3).
        for (mode in 0..3) viewModelScope.launch(block = ScopeLauncher2(this, null, mode.toByte()).block)
    }

    /**
     * The stored channel [key] ("<source id>|<channel id>") as the overlay shows it, with its
     * programme on air and the next one from the guide matched to it; null for an unknown channel.
     */
    suspend fun fetchChannelSummary(key: String): ChannelSummary? {
        val parts = key.split('|', limit = 2)
        if (parts.size != 2) return null
        val channel = orchestrator.database.getChannelDao().find(parts[0], parts[1]) ?: return null
        return attachGuide(listOf(MediaUtils.toChannelSummary(channel, false)), orchestrator.database.getEpgProgrammeDao(), clock()).first()
    }

    /** Writes how far the playing title got (the playback session's flush). */
    fun saveNow(): Job = viewModelScope.launch { saveProgress(false) }

    /**
     * A play request opens the player on its channel; a zap step tunes a neighbour in the zap list; the shell's
     * navigation sets how the player sheet shows.
     */
    /** LambdaSwitch's name for handleEvent (the guide's channel pick, kind 10). */
    fun dispatch(event: ZapValue) = handleEvent(event)

    fun handleEvent(event: ZapValue) {
        when (event) {
            // A programme picked in the guide that has started: its channel plays in the full player (the player plays channels live).
            is ProgrammePlayRequest -> handleEvent(PlaybackRequest(event.channelId, PlaybackMode.FULL, zapList, null, 24))
            is PlaybackRequest -> {
                @Suppress("UNCHECKED_CAST")
                zapList = event.zapList as List<String>
                uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, event.mode, null, null, null, null, false, null, null, null, false, null, null, null, null, 0xFFFD)
                tuneKey(event.channelKey)
            }
            is ZapDelta -> {
                val keys = zapList
                if (keys.isEmpty()) return
                tuneKey(keys[Math.floorMod(keys.indexOf(currentChannelKey) + event.delta, keys.size)])
            }
            is ChannelRecall -> previousChannelKey?.let { tuneKey(it) }
            is RetryRequest -> currentChannelKey?.let { tuneKey(it) }
            is ChannelDigit -> enterDigit(event.digit)
            // The shell's navigation (ActionCoroutine kind 1): the player shown, shrunk to its preview, hidden.
            is OpenPlayerEvent -> showAs(PlaybackMode.FULL)
            is MinimizePlayerEvent -> showAs(PlaybackMode.PREVIEW)
            is HidePlayerEvent -> showAs(PlaybackMode.HIDDEN)
        }
    }

    private fun showAs(mode: PlaybackMode) {
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, mode, null, null, null, null, false, null, null, null, false, null, null, null, null, 0xFFFD)
    }

    /**
     * Adds a typed digit to the number on screen; once typing rests, ChannelNumberJumpTask (ChannelSyncTask.kt, over
     * this view model as its LiveTvViewModel) clears the number and tunes the zap list's channel of that number, or
     * with 0 the channel before.
     */
    private fun enterDigit(digit: Int) {
        val typed = ((uiState.value.numberEntry ?: "") + digit).takeLast(4)
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, null, null, typed, null, false, null, null, null, false, null, null, null, null, 0xFFEF)
        numberJob?.cancel()
        numberJob = viewModelScope.launch { ChannelNumberJumpTask(this@PlaybackViewModel, typed)() }
    }

    /** media3's subtitle view (mpv draws its own); null lets it go. */
    fun setSubtitleView(view: SubtitleView?) {
        for (engine in engines) (engine as? MediaPlayerAdapter)?.setSubtitleView(view)
    }

    fun tuneKey(key: String) {
        if (key != currentChannelKey) previousChannelKey = currentChannelKey
        val parts = key.split('|', limit = 2)
        if (parts.size == 2) tuneChannel(parts[0], parts[1])
        else setStatus(PlayerStatus.FAILED, PlaybackError.UNAVAILABLE, EngineStatus("-", emptyList(), null))
    }

    /** Tunes the stored channel [channelId] of [sourceId], with fallback (source, channel) pairs. */
    fun tuneChannel(sourceId: String, channelId: String, fallbacks: List<Pair<String, String>> = emptyList()): Job =
        viewModelScope.launch {
            val key = "$sourceId|$channelId"
            nextTitle = null
            setStatus(PlayerStatus.TUNING, null, null)
            // The overlay shows the channel and its programme now and next while it tunes.
            ChannelSummaryUpdater(this@PlaybackViewModel, key, 1).run()
            val info = orchestrator.streamUrlResolver.value.resolveLiveEntries(sourceId, channelId, fallbacks, key)
            start(info, key, null)
        }

    /**
     * Plays a stored movie ([kind] "MOVIE") or episode ("EPISODE", of [seriesKey]) from where the
     * profile left it, unless it was watched to its end.
     */
    fun playTitle(kind: String, sourceId: String, remoteKey: String, seriesKey: String? = null, fallbacks: List<Pair<String, String>> = emptyList()): Job =
        viewModelScope.launch {
            nextTitle = null
            playFrom(kind, sourceId, remoteKey, null, fallbacks)
        }

    /**
     * Plays a title the shell chose (ContentOpenHandler: a continue-watching card) from the
     * request's position; when it plays to its end, the request's [VodPlay.next] names the title
     * that follows (the series' next episode), which then plays from its beginning.
     */
    fun play(request: VodPlay): Job = viewModelScope.launch {
        nextTitle = request.next
        val stream = request.stream
        // A movie is named by its row id (the shell's cards) or by its remote key as text (the movie screen's offers).
        val remoteKey = if (stream.kind == ContentKind.MOVIE && stream.itemId is Number) orchestrator.database.movieRemoteKey(stream.itemId) else stream.itemId.toString()
        if (remoteKey == null) {
            setStatus(PlayerStatus.FAILED, PlaybackError.NOT_FOUND, EngineStatus("-", emptyList(), null))
            return@launch
        }
        playFrom(stream.kind.name, stream.sourceId, remoteKey, stream.positionMs, emptyList())
    }

    /** Plays a title from [fromMs], or from its stored progress when null. */
    private suspend fun playFrom(kind: String, sourceId: String, remoteKey: String, fromMs: Long?, fallbacks: List<Pair<String, String>>) {
        val title = watchedTitle(kind, sourceId, remoteKey)
        uiState.value = uiState.value.copy(channel = null, phase = PlayerStatus.TUNING, error = null)
        val saved = if (fromMs != null) null else orchestrator.database.getWatchProgressDao().find(profileKey(), title.contentKey)
        val from = fromMs ?: if (saved == null || saved.completed) 0L else saved.positionMs
        val resolver = orchestrator.streamUrlResolver.value
        val info = if (kind == "EPISODE") resolver.resolveSeriesEntries(sourceId, remoteKey, from, fallbacks)
            else resolver.resolveMovieEntries(sourceId, remoteKey, from, fallbacks)
        start(info, title.contentKey, title)
    }

    /**
     * A title under the key its watched marks and progress rows share (PlaybackDao): its TMDB key
     * when the catalogue knows the title's TMDB id, else its "src:<source>:<kind>:<id>" key.
     */
    private suspend fun watchedTitle(kind: String, sourceId: String, remoteKey: String): WatchedTitle {
        val db = orchestrator.database
        if (kind == "EPISODE") {
            val episode = db.getEpisodeDao().find(sourceId, remoteKey)
            val showTmdb = episode?.let { db.getSeriesDao().find(sourceId, it.seriesKey)?.tmdbId }
            val key = PlaybackDao.episodeKey(sourceId, remoteKey, showTmdb, episode?.season ?: 0, episode?.number ?: 0)
            return WatchedTitle(key, sourceId, remoteKey, kind, episode?.seriesKey)
        }
        return WatchedTitle(PlaybackDao.movieKey(sourceId, remoteKey, db.getMovieDao().find(sourceId, remoteKey)?.tmdbId), sourceId, remoteKey, kind, null)
    }

    private suspend fun start(info: PlaybackInfo?, key: String, title: WatchedTitle?) {
        stopProgress()
        if (info == null || info.entries.isEmpty()) {
            providerRouter.reset()
            setStatus(PlayerStatus.FAILED, PlaybackError.UNAVAILABLE, EngineStatus("-", emptyList(), null))
            return
        }
        if (title != currentTitle) positionState.value = PlaybackPosition(0L, 0L)
        currentRequest = info
        currentTitle = title
        currentChannelKey = key
        applyStoredSettings()
        engineMode = engineModes.engineModeFlow.first()?.let { n -> EnginePreference.entries.find { it.name == n } } ?: EnginePreference.AUTO
        val kinds = ArrayList<PlayerEngine>()
        if (engineMode != EnginePreference.AUTO) {
            kinds.add(PlayerEngine.valueOf(engineMode.name))
        } else {
            pinnedEngine = engineModes.getEngineMode(key)
            pinnedEngine?.let { kinds.add(it) }
            kinds.addAll(engineOrder.filter { it != pinnedEngine })
        }
        providerRouter.selectProviders(info, kinds)
    }

    /** Where the playing title stands, as last written (TimeoutSuspendLambda reloads the streams from it). */
    data class PlaybackPosition(val positionMs: Long, val durationMs: Long) : PositionState(positionMs)

    val positionState = MutableStateFlow(PlaybackPosition(0L, 0L))

    /**
     * The stored position of the title under [key] (the profile's watch progress row) put into positionState, as
     * DelayedCall asks for it; no key or no row leaves it at the start.
     */
    suspend fun positionState(key: String?) {
        val saved = key?.let { orchestrator.database.getWatchProgressDao().find(profileKey(), it) }
        positionState.value = PlaybackPosition(saved?.positionMs ?: 0L, saved?.durationMs ?: 0L)
    }

    /** The position as BoundFunctionRef reads it. */
    @JvmField
    val position = positionState

    /** The playing title's position and length in ms (the shell's VOD overlay and preview player read them). */
    @JvmField
    val positionFlow: StateFlow<Long> = positionState.map { it.positionMs }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    @JvmField
    val durationFlow: StateFlow<Long> = positionState.map { it.durationMs }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    init {
        // The session follows this player: its states and its position (PlaybackSessionLambda, modes 0 and 1), launched
        // once positionFlow above is set (the launches run at once on the main thread).
        val session = SessionRepository(this)
        viewModelScope.launch { PlaybackSessionLambda(session, orchestrator.playbackSession().params, 0)() }
        viewModelScope.launch { PlaybackSessionLambda(session, orchestrator.playbackSession().params, 1)() }
    }

    /** Plays [info] for the current channel or title: the same streams again, e.g. from another position. */
    suspend fun loadMedia(info: PlaybackInfo) = start(info, currentChannelKey ?: info.id, currentTitle)

    /**
     * A channel asked for while the user is still choosing (ScheduledAwait): tuned once [delayMillis] passed;
     * the caller's job is cancelled when another is asked for first.
     */
    suspend fun loadPendingPlayback(request: PlaybackRequest, delayMillis: Long) {
        delay(delayMillis)
        handleEvent(request)
    }

    /** Stops playback, keeping how far the title got; the controller reports the stop asked for (StopRequested, at the position reached). */
    fun stop(): Job {
        // A film's or an episode's scrobble stops at the progress it had, before the controller's stop releases the engines.
        if (currentTitle != null) scrobble { stopScrobble(it, true) }
        controller.events.emit(StopRequested(providerRouter.getActiveProvider()?.position ?: 0L))
        return stopPlayback()
    }

    private fun stopPlayback(): Job = viewModelScope.launch {
        nextTitle = null
        stopProgress()
        saveProgress(false)
        currentTitle = null
        providerRouter.reset()
    }

    /**
     * Hands a film's or an episode's start or stop to the active profile's Trakt scrobbler at the playing
     * engine's progress in percent (0 while its length is unknown), off the player's path; the scrobbler's
     * lock keeps the calls in the order they are made here.
     */
    private fun scrobble(call: suspend RemoteSyncer.(Float) -> ScrobbleResult) {
        val syncer = scrobbler() ?: return
        val engine = providerRouter.getActiveProvider()
        val progress = if (engine != null && engine.duration > 0L) engine.position * 100f / engine.duration else 0f
        viewModelScope.launch { syncer.call(progress) }
    }

    /** Follows the router's state into the screen's state. */
    fun onTune(state: TuneState) {
        reportEvent(state)
        videoEngine.value = when (state) {
            is ConnectingState -> engines.firstOrNull { it.playerType == state.kind }
            is PlayingState -> engines.firstOrNull { it.playerType == state.engine }
            IdleState -> null
            else -> videoEngine.value
        }
        when (state) {
            IdleState -> setStatus(PlayerStatus.IDLE, null, null)
            is ConnectingState, is RetryingState -> {
                stopProgress()
                setStatus(if (state is RetryingState) PlayerStatus.RECONNECTING else PlayerStatus.TUNING, null, null)
            }
            is PlayingState -> {
                // The status, the engine pin and the tracks: onTuneRef (BoundFunctionRef) did them.
                if (currentTitle != null) {
                    val title = currentTitle!!
                    scrobble { startScrobble(title.scrobbleItem(), it, title.contentKey) }
                    progressJob = viewModelScope.launch {
                        while (true) {
                            delay(PROGRESS_INTERVAL_MS)
                            saveProgress(false)
                        }
                    }
                }
            }
            is FailedState -> {
                stopProgress()
                setStatus(PlayerStatus.FAILED, failureKind(state.failure, state.retrying), buildStatus("-", state.attempts, null))
            }
            is EndedState -> {
                stopProgress()
                if (currentTitle != null) scrobble { stopScrobble(100f, true) }
                val next = nextTitle
                viewModelScope.launch {
                    saveProgress(true, state.durationMs)
                    next?.invoke()?.let { play(VodPlay(it, next)) }
                }
                uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, null, null, null, null, false, null, null, null, true, null, null, null, null, 0xFBFF)
            }
        }
    }

    /** The controller's event for a router state: a source picked, the connection lost, playback failed, nothing playing. */
    private fun reportEvent(state: TuneState) {
        controller.events.emit(when (state) {
            is ConnectingState -> SourceSelected(null, state.sourceKey, state.attempt)
            is RetryingState -> ConnectionLost(state.attempt, state.of)
            is FailedState -> PlaybackFailed(state.failure.cause(), state.retrying, state.attempts)
            IdleState -> ResetEvent
            else -> return
        })
    }

    /** After BoundFunctionRef showed a stream that plays: the engine's tracks and its picture's height follow, with the kept audio delay. */
    fun refreshState() {
        tracksJob?.cancel()
        val playing = providerRouter.getActiveProvider()
        // The audio delay kept for the output is the engine's from the start.
        uiState.value.options?.audioDelayMs?.takeIf { it != 0 }?.let { playing?.setAudioDelay(it) }
        if (playing != null) tracksJob = viewModelScope.launch {
            launch { playing.tracksFlow.collect { showTracks(it) } }
            // The picture's height gives the player box's quality badge.
            playing.videoSizeFlow.collect { size -> showQuality(size?.takeIf { it.height > 0 }?.let { VideoQuality.of(it.height) }) }
        }
    }

    /** The speed playback runs at (the options panel's; 1 when none was chosen). */
    fun playbackSpeed(): Float = uiState.value.options?.speed ?: 1f

    /** Stops the engines ([stopEngines]) and the position writes, as a stop does. */
    fun release(stopEngines: Boolean) {
        stopProgress()
        if (stopEngines) providerRouter.reset()
    }

    /** Plays [request] (what a stop hands on), with [next] giving what follows it. */
    fun tune(request: PlayRequest, next: Function0<Any?>?) {
        nextRequest = next
        viewModelScope.launch { start(request as PlaybackInfo, request.contentId, currentTitle) }
    }

    /** Keeps the channel [channelId] of [sourceId] as the profile's most recent (a title's key has no channel part: none kept). */
    suspend fun rememberChannel(sourceId: String, channelId: String) {
        if (channelId.isEmpty()) return
        orchestrator.database.getRecentChannelDao().insert(RecentChannelEntity(profileKey(), clock(), sourceId, channelId))
    }

    /** Keeps [positionMs] as where the title of [request] resumes. */
    suspend fun saveResume(request: PlayRequest, positionMs: Long) {
        val title = currentTitle?.takeIf { it.contentKey == request.contentId } ?: return
        orchestrator.database.getWatchProgressDao().upsertAll(listOf(PlaybackProgress(profileKey(), title.contentKey,
            title.sourceId, title.remoteKey, title.kind, title.seriesKey, positionMs, maxOf(positionState.value.durationMs, 0L), false, clock(), false)))
    }

    /** Stores [engine] as the one [key] starts on; null forgets it (the engines are tried in their order). */
    suspend fun storePin(key: String, engine: PlayerEngine?) {
        if (engine == null) engineModes.dataStore.edit { it.remove(EngineModePrefs.modeKey(key)) }
        else engineModes.setEngineMode(key, engine)
    }

    /** Selects the track [trackId] of [type] on the playing engine; null turns that type off. */
    fun selectTrack(type: TrackType, trackId: String?) {
        providerRouter.getActiveProvider()?.selectTrack(type, trackId)
    }

    /**
     * A choice of the player's options panel: a track is selected, TrackType.SUBTITLE alone turns the subtitles
     * off, a speed (Float) and an audio sync (AudioDelayStep/AudioDelayReset) go to the playing engine, a
     * ContentFit is the picture's fit; each is kept in the options the panel shows.
     */
    fun applyOption(choice: Any?) {
        val engine = providerRouter.getActiveProvider()
        val o = uiState.value.options ?: PlayerOptionsState()
        var speed = o.speed
        var delay = o.audioDelayMs
        var fit = o.aspect
        when (choice) {
            is MediaTrack -> return selectTrack(choice.type, choice.id)
            TrackType.SUBTITLE -> return selectTrack(TrackType.SUBTITLE, null)
            is Float -> { speed = choice; engine?.setSpeed(choice) }
            is AudioDelayStep -> { delay += choice.stepMs; engine?.setAudioDelay(delay) }
            AudioDelayReset -> { delay = 0; engine?.setAudioDelay(0) }
            is ContentFit -> fit = choice
            else -> return
        }
        val options = PlayerOptionsState(o.audioTracks, o.subtitleTracks, fit, speed, delay, o.audioOutput, o.fps, o.frameRate, o.range)
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, null, null, null, null, false, null, null, options, false, null, null, null, null, 0xFDFF)
        // The audio sync is kept for the output it was set on ("Saved for <output>"), as the playback settings show it.
        if (delay != o.audioDelayMs) {
            val output = o.audioOutput ?: AudioOutputMode.BUILT_IN_OR_HDMI
            playerSettings?.let { store -> viewModelScope.launch { store.update { it.copy(audioDelays = if (delay == 0) it.audioDelays - output else it.audioDelays + (output to delay)) } } }
        }
    }

    /**
     * The stored settings a new stream starts from: the picture size chosen in the playback settings ("applies to every
     * channel unless you change it in the player") and the audio delay kept for the current output.
     */
    private suspend fun applyStoredSettings() {
        val stored = playerSettings?.settings?.first() ?: return
        val o = uiState.value.options ?: PlayerOptionsState()
        val output = o.audioOutput ?: AudioOutputMode.BUILT_IN_OR_HDMI
        val options = PlayerOptionsState(o.audioTracks, o.subtitleTracks, stored.picture, o.speed, stored.audioDelay(output), output, o.fps, o.frameRate, o.range)
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, null, null, null, null, false, null, null, options, false, null, null, null, null, 0xFDFF)
    }

    private fun showTracks(tracks: List<MediaTrack>) {
        val o = uiState.value.options ?: PlayerOptionsState()
        // A movie or episode can change speed (the panel offers the speed only then); a live channel can't.
        val options = PlayerOptionsState(tracks.filter { it.type == TrackType.AUDIO }, tracks.filter { it.type == TrackType.SUBTITLE },
            o.aspect, if (currentTitle != null) o.speed ?: 1f else null, o.audioDelayMs, o.audioOutput, o.fps, o.frameRate, o.range)
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, null, null, null, null, false, null, null, options, false, null, null, null, null, 0xFDFF)
    }

    private fun showQuality(quality: VideoQuality?) {
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, null, null, null, null, false, null, quality, null, false, null, null, null, null, 0xFEFF)
    }

    private fun setStatus(status: PlayerStatus, problem: PlaybackError?, debug: DebugInfo?) {
        uiState.value = PlaybackUiState.`copy$default`(uiState.value, null, null, status, problem, null, debug, false, null, null, null, false, null, null, null, null, 57299)
    }

    private fun stopProgress() {
        tracksJob?.cancel()
        progressJob?.cancel()
        progressJob = null
    }

    /** Writes how far the current title got; [completed] when it played to its end. */
    private suspend fun saveProgress(completed: Boolean, endMs: Long? = null) {
        val title = currentTitle ?: return
        val engine = providerRouter.getActiveProvider()
        val position = endMs ?: engine?.position ?: return
        val duration = endMs ?: engine?.duration ?: return
        if (position <= 0L) return
        positionState.value = PlaybackPosition(position, duration)
        orchestrator.database.getWatchProgressDao().upsertAll(listOf(PlaybackProgress(profileKey(), title.contentKey,
            title.sourceId, title.remoteKey, title.kind, title.seriesKey, position, maxOf(duration, 0L), completed, clock(), false)))
    }

    override fun onCleared() {
        val session = orchestrator.playbackSession()
        if (session.player === this) {
            session.player = null
            session.params.status = null
        }
        providerRouter.reset()
    }

    companion object {
        /** How often a playing title's position is written. */
        const val PROGRESS_INTERVAL_MS = 10_000L

        @JvmStatic
        fun buildStatus(engine: String, steps: List<AttemptRecord>, detail: String?): DebugInfo = EngineStatus(engine, steps, detail)

        /**
         * The error the screen names for a failed start (BoundFunctionRef's FAILED branch): a
         * retryable failure (busy, network, timeout) after playback had run is a lost connection;
         * otherwise busy, refused, not found, timeout, no video, unsupported or network.
         */
        @JvmStatic
        fun failureKind(failure: PlayFailure, wasPlaying: Boolean): PlaybackError {
            val http = failure as? HttpFailure
            val busy = http != null && (http.code == 458 || http.code == 429)
            val retryable = busy || failure is GenericFailure || failure == TimeoutFailure || failure == ExhaustedFailure
            if (wasPlaying && retryable) return PlaybackError.CONNECTION_LOST
            return when {
                busy -> PlaybackError.PROVIDER_BUSY
                http != null && (http.code == 401 || http.code == 403) -> PlaybackError.REFUSED
                http?.code == 404 -> PlaybackError.NOT_FOUND
                failure == TimeoutFailure -> PlaybackError.TIMEOUT
                failure == UnconfirmedFailure -> PlaybackError.NO_VIDEO
                failure == UnsupportedFailure -> PlaybackError.UNSUPPORTED
                failure is FatalFailure -> PlaybackError.UNAVAILABLE
                else -> PlaybackError.NETWORK
            }
        }
    }
}

/** One watch_progress row of a profile (WatchProgressQuery kind 1). */
private suspend fun WatchProgressDao.find(profileKey: String, contentKey: String): PlaybackProgress? =
    db.readWith(WatchProgressQuery(profileKey, contentKey, 1.toByte()))

/** What Trakt scrobbles of a title: a movie or an episode by the TMDB key it is kept under (PlaybackDao); none without a TMDB id. */
private fun PlaybackViewModel.WatchedTitle.scrobbleItem(): ScrobbleItem? {
    val key = MarkKey.parse(contentKey)
    key.movieTmdbId?.let { return ScrobbleMovie(it) }
    if (key.seriesTmdbId == null || key.season == null || key.episode == null) return null
    return ScrobbleEpisode(key.seriesTmdbId, key.season, key.episode)
}

/** A movie's remote key from its row id (the shell's requests name movies by row id). */
private suspend fun com.tordavex.core.database.VersoDatabase.movieRemoteKey(rowId: Any): String? = getMovieDao().db.readOn { c ->
    c.prepare("SELECT remote_key FROM movie WHERE id = ?").use { st ->
        st.bindLong(1, (rowId as Number).toLong())
        if (st.step()) st.getText(0) else null
    }
}

/** The player's view model over the graph: its media3 (DependencyFactory 9) and mpv (11) engines, engine settings (12), active profile and its Trakt scrobbler. */
fun PlaybackViewModel(graph: AppContainer): PlaybackViewModel = PlaybackViewModel(graph.orchestrator,
    listOf(graph.retrofit.value as PlayerBackend, graph.epgApi.value as PlayerBackend), graph.lineupRepository.value as EngineModePrefs, { graph.orchestrator.session().currentProfileId() },
    playerSettings = graph.epgRepository.value as PlayerPreferences,
    scrobbler = graph.playerService.value.scrobbler)

/** The player's status as ChannelSummaryUpdater names it. */
typealias PlaybackPhase = PlayerStatus

/** PlaybackUiState's copy as its Kotlin callers write it: the channel, the status (phase) and the error. */
fun PlaybackUiState.copy(channel: ChannelSummary? = this.channel, phase: PlayerStatus = this.status, error: PlaybackError? = this.problem): PlaybackUiState =
    PlaybackUiState.`copy$default`(this, channel, null, phase, error, null, null, false, null, null, null, false, null, null, null, null, 0xFFF2)

/** A channel's stream key as ChannelSummaryUpdater compares it: the channel's key ("<source id>|<channel id>"). */
val ChannelSummary.streamKey: String get() = key
