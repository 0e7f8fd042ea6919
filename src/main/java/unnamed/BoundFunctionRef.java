/*
 * Routes values from a value collector to one of two view-model handlers: the byte kind fixed at
 * construction decides whether each emitted value is treated as media-server credentials for a
 * MediaServerOwner or as a player event for a PlaybackViewModel. dispatch builds a reflective
 * method reference for that target, and equals and hashCode both go through it, so two holders for
 * the same function compare equal. emit does the work inline. For credentials, it may restart the
 * owner's session depending on the current server state. For player events, each event type
 * touches the status holder, progress controller, rate tracker, reporter and atomic UI state in a
 * fixed order, and the method returns UnitValue.INSTANCE unless a case reaches Unreachable.fail.
 */
package unnamed;

import com.tordavex.core.playback.EnginePreference;
import com.tordavex.core.playback.HttpFailure;
import com.tordavex.core.playback.PlayerEngine;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import androidx.lifecycle.ViewModelKt;
import kotlin.Function;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Bound method reference used as a value collector: kind 0 forwards to
 * MediaServerOwner.fromPhone, any other kind to PlaybackViewModel.onTune.
 * equals and hashCode compare the referenced function.
 */
public final class BoundFunctionRef implements FlowCollector, FunctionAdapter {
    /**
     * Every branch casts this to the class that kind selects, so a kind 0 holder must be built
     * with a MediaServerOwner and any other kind with a PlaybackViewModel, or the casts throw
     * ClassCastException.
     */
    public final ViewModelBase target;
    /**
     * Only 0 is tested; every other value, including negative bytes, takes the default branch.
     */
    public final byte kind;

    public BoundFunctionRef(ViewModelBase target, byte kind) { this.target = target; this.kind = kind; }

    /** The function this collector stands for (kotlin's FunctionAdapter): dispatch's reference. */
    @Override
    public final Function getFunctionDelegate() {
        return dispatch();
    }

    public final Function dispatch() {
        // A new reference object is built on every call and nothing is cached, so each equals and
        // hashCode call constructs one or two of them.
        switch (this.kind) { case 0: return new AdaptedFunctionReference(2, (MediaServerOwner)this.target, MediaServerOwner.class, "fromPhone",
                        "fromPhone(Lcom/tordavex/core/data/mediaserver/MediaServerInbox$Entry;)V", 4);
        default:  return new AdaptedFunctionReference(2, (PlaybackViewModel)this.target, PlaybackViewModel.class, "onTune",
                        "onTune(Lcom/tordavex/core/playback/TuneState;)V", 4); }
    }

    @Override
    public final boolean equals(Object another) {
        // Equality requires the other object to implement both interfaces, then compares the two
        // dispatched references, so the result rests on BoundMethodReference.equals rather than on
        // comparing target and kind fields directly.
        switch (this.kind) { case 0: return another instanceof FlowCollector && another instanceof FunctionAdapter && this.dispatch().equals(((FunctionAdapter)another).getFunctionDelegate());
        default:  return another instanceof FlowCollector && another instanceof FunctionAdapter && this.dispatch().equals(((FunctionAdapter)another).getFunctionDelegate()); }
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals because both derive from the same dispatched reference.
        switch (this.kind) { case 0: return this.dispatch().hashCode();
        default:  return this.dispatch().hashCode(); }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value is cast without a check, so emitting anything other than ServerCredentials to
        // a kind 0 holder throws ClassCastException.
        switch (this.kind) { case 0: { ServerCredentials credentials = (ServerCredentials)value;
                MediaServerOwner mediaServerOwner = (MediaServerOwner)this.target;
                // The server state is read once, and that single snapshot drives both the busy
                // check and the connected-state branch below.
                Object state = ((ServerState)mediaServerOwner.serverState.getValue());
                // While scanning, connecting, authenticating or in error, incoming credentials are
                // dropped entirely; nothing here queues them for later.
                if (state instanceof ScanningState || state instanceof ConnectingState ||
                        state instanceof ServerAuthState  || state instanceof ErrorState) {
                    // busy or failed: ignore the credentials
                } else {
                    // An empty or null user name still allows a new session to start when there is
                    // an address, but with beginSession false, and it can never reach the
                    // connected-state branch.
                    boolean empty = StringUtils.isNullOrEmpty(credentials.userName);
                    boolean beginSession = !empty;
                    // A missing session with a non-empty address wins even over ConnectedState, so
                    // a fresh start is made instead of passing the credentials on. Example:
                    // session null, address set and userName empty give one restart with
                    // beginSession false.
                    if (mediaServerOwner.session == null && !StringUtils.isNullOrEmpty(credentials.address)) {
                        // no session yet: start one with these credentials
                        mediaServerOwner.restart(new RefreshAction3((byte)0, null, mediaServerOwner, credentials, beginSession));
                    } else if (!empty && state instanceof ConnectedState) {
                        // already connected: hand the credentials to the connected state
                        mediaServerOwner.restart(new SuspendLambdaDispatcher(mediaServerOwner, (ConnectedState)state, credentials, null, (byte)0));
                    }
                }
                // UnitValue.INSTANCE is returned whether or not a restart happened, so the caller
                // cannot tell that credentials were ignored.
                return UnitValue.INSTANCE;
            }
        default:  {
                // The branches below handle ResetEvent, SourceSelected, ConnectionLost,
                // PlayingState, StopRequested and PlaybackFailed; any other PlayerEvent subtype
                // ends in Unreachable.fail.
                PlayerEvent event = (PlayerEvent)value;
                // v is reused by every compare-and-set loop below to hold the UI state snapshot
                // being replaced.
                PlaybackViewModel viewModel = (PlaybackViewModel)this.target; Object v;
                ProviderRouter router = viewModel.providerRouter;
                PlaybackReporter reporter = viewModel.reporter;
                // May be null; every use of it below is guarded by a null check.
                SourceStartTimes lazyStateDelegate = viewModel.rateTracker;
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                PlaybackStateHolder playbackStateHolder = viewModel.statusHolder;
                // Shared by all event branches; most of them reset it first so that tracking for
                // an earlier source does not carry over.
                ProgressController progressController = viewModel.progressController;
                // Stays null unless a StopRequested event obtains a next request from the
                // supplier.
                PlayRequest playRequest = null;
                if (Checks.areEqual(event, ResetEvent.INSTANCE)) {
                    // reset: stop ticking and clear the stream status
                    progressController.reset();
                    // Clearing lastSelected makes the next SourceSelected count as a first
                    // selection, and clearing forcedStatus removes any reconnecting status.
                    playbackStateHolder.lastSelected = null;
                    playbackStateHolder.cachedStatus = null;
                    playbackStateHolder.forcedStatus = null;
                    playbackStateHolder.publish(null);
                } else {
                if (event instanceof SourceSelected) {
                    progressController.reset();
                    // Status derivation and reporting apply only when a request is active and
                    // playback is not external; the UI state still moves to TUNING below either
                    // way.
                    if (viewModel.currentRequest != null && viewModel.externalPlayback == null) {
                        if (reporter != null) {
                            PlaybackSource playbackSource = ((SourceSelected)event).source;
                            String id = playbackSource != null ? playbackSource.id : null;
                            // The selected source id, which may be null, goes to a task launched
                            // in the reporter's scope; launching does not wait for it, so the
                            // status below is derived right away.
                            CoroutineBuilders.launchLazyStateInDefault((CoroutineScope)reporter.scope, null, null, new CoroutineSuspendLambda(reporter, id, null, (byte)7), 3);
                        }
                        // derive the stream status shown for the newly selected source
                        SourceSelected selected = (SourceSelected)event;
                        // getClass is called only for its side effect: a NullPointerException if
                        // the holder is null.
                        playbackStateHolder.getClass();
                        SourceSelected previous = playbackStateHolder.lastSelected;
                        playbackStateHolder.lastSelected = selected;
                        // The status is recomputed only on the first selection or when the attempt
                        // number changes; a repeat within the same attempt updates lastSelected
                        // but publishes nothing.
                        if (previous == null || previous.attempt != selected.attempt) {
                            if (previous != null) {
                                // A new attempt invalidates the cached status so it is rebuilt
                                // from the new source, while a forced status such as reconnecting
                                // still takes precedence.
                                playbackStateHolder.cachedStatus = null;
                            }
                            // Precedence is forcedStatus, then cachedStatus, then a status derived
                            // from the selected source; whichever is found first is published.
                            StreamStatus copy = playbackStateHolder.forcedStatus;
                            if (copy == null) {
                                copy = playbackStateHolder.cachedStatus;
                                if (copy == null) {
                                    PlaybackSource newSource = selected.source;
                                    Map map = playbackStateHolder.sourceLabels;
                                    String newSourceId = selected.sourceId;
                                    // The label is looked up by the new source id; an id with no
                                    // entry gives a null label.
                                    String label = (String)map.get(newSourceId);
                                    Integer i = newSource != null ? newSource.height : null;
                                    // A missing source or height counts as 0, which can only reach
                                    // the plain CONVERTING branch or the non-transcode branches.
                                    int height = i != null ? i : 0;
                                    // A changed source id is treated as the previous source having
                                    // failed, so the status carries COULD_NOT_PLAY and the
                                    // previous source's label.
                                    boolean sourceChanged = previous != null && !Checks.areEqual(previous.sourceId, newSourceId);
                                    ConversionFailureReason failureReason = null;
                                    if (sourceChanged) {
                                        failureReason = ConversionFailureReason.COULD_NOT_PLAY;
                                    }
                                    String previousLabel = null;
                                    if (sourceChanged) {
                                        previousLabel = (String)playbackStateHolder.sourceLabels.get(previous != null ? previous.sourceId : null);
                                    }
                                    PlaybackSource previousSource;
                                    PlayMethod previousCodec = null;
                                    if (previous != null && (previousSource = previous.source) != null) {
                                        previousCodec = previousSource.codec;
                                    }
                                    PlayMethod transcode = PlayMethod.TRANSCODE;
                                    boolean previousAbove1080 = false;
                                    // previousCodec can equal TRANSCODE only when previous and its
                                    // source are non-null, so previous.source is safe here; the
                                    // flag is set only for a transcode above 1080 lines with an
                                    // unchanged source id.
                                    if (previousCodec == transcode) {
                                        PlaybackSource earlierSource = previous.source;
                                        Integer previousHeight = earlierSource != null ? earlierSource.height : null;
                                        if ((previousHeight != null ? previousHeight : 0) > 1080 && !sourceChanged) {
                                            previousAbove1080 = true;
                                        }
                                    }
                                    // Example: a transcode source of height 2160 gives
                                    // CONVERTING_4K; height 1080 after a same-id transcode at 2160
                                    // gives CONVERTING_1080 with FOUR_K_DID_NOT_START and no
                                    // previous label; height 720 gives CONVERTING. A changed
                                    // source replaces the default CONVERTING_TAKES_TIME reason
                                    // with COULD_NOT_PLAY.
                                    if ((newSource != null ? newSource.codec : null) == transcode) {
                                        ConversionFailureReason takesTime = ConversionFailureReason.CONVERTING_TAKES_TIME;
                                        if (height > 1080) {
                                            copy = new StreamStatus(StreamState.CONVERTING_4K, label, failureReason != null ? failureReason : takesTime, previousLabel, 0, 0, 0, 112);
                                        } else {
                                            StreamState converting1080 = StreamState.CONVERTING_1080;
                                            if (height == 1080 && previousAbove1080) {
                                                copy = new StreamStatus(converting1080, label, ConversionFailureReason.FOUR_K_DID_NOT_START, null, 0, 0, 0, 120);
                                            } else if (height == 1080) {
                                                copy = new StreamStatus(converting1080, label, failureReason != null ? failureReason : takesTime, previousLabel, 0, 0, 0, 112);
                                            } else {
                                                copy = new StreamStatus(StreamState.CONVERTING, label, failureReason != null ? failureReason : takesTime, previousLabel, 0, 0, 0, 112);
                                            }
                                        }
                                    } else if ((newSource != null ? newSource.codec : null) != null) {
                                        // A codec other than transcode gives ORIGINAL, and its
                                        // reason is null unless the source id changed.
                                        copy = new StreamStatus(StreamState.ORIGINAL, label, failureReason, previousLabel, 0, 0, 0, 112);
                                    } else if (previous != null && !sourceChanged) {
                                        // A source without a codec on a repeat of the same source
                                        // id is shown as another copy that did not respond,
                                        // without a previous label.
                                        copy = new StreamStatus(StreamState.ANOTHER_COPY, label, ConversionFailureReason.COPY_DID_NOT_RESPOND, null, 0, 0, 0, 120);
                                    } else {
                                        // Remaining case: a first selection, or a changed source,
                                        // without a codec falls back to PROVIDER.
                                        copy = new StreamStatus(StreamState.PROVIDER, label, failureReason, previousLabel, 0, 0, 0, 112);
                                    }
                                }
                            }
                            // Reached only inside the attempt-change branch, and copy is never
                            // null here unless it came from a null-free lookup, because every
                            // derivation branch assigns a status.
                            playbackStateHolder.publish(copy);
                        }
                    }
                    // Compare-and-set retry loop: the copy is rebuilt from the latest snapshot
                    // until no concurrent writer has intervened, leaving the player status at
                    // TUNING.
                    do {
                        v = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(v, PlaybackUiState.copy((PlaybackUiState)v, null, null, PlayerStatus.TUNING, null, null, null, false, null, null, null, false, null, null, null, null, 63475)));
                } else if (event instanceof ConnectionLost) {
                    // stop is called only when a source is currently being tracked.
                    if (progressController.sourceId != null) {
                        progressController.stop(false);
                    }
                    if (viewModel.currentRequest != null && viewModel.externalPlayback == null) {
                        ConnectionLost connectionLost = (ConnectionLost)event;
                        playbackStateHolder.getClass();
                        // The reconnecting status carries the retry attempt and maximum from the
                        // event. It is also stored as forcedStatus, so it overrides any status a
                        // later SourceSelected would derive until PlayingState, PlaybackFailed or
                        // ResetEvent clears it.
                        StreamStatus reconnecting = new StreamStatus(StreamState.RECONNECTING, null, ConversionFailureReason.CONNECTION_DROPPED, null, 0, connectionLost.attempt, connectionLost.maxAttempts, 26);
                        playbackStateHolder.forcedStatus = reconnecting;
                        playbackStateHolder.publish(reconnecting);
                    }
                    // The source recorded when playback started is dropped from the rate tracker
                    // and then forgotten, so a second ConnectionLost drops nothing.
                    String previousSourceId = viewModel.pendingSourceId;
                    if (previousSourceId != null && lazyStateDelegate != null) {
                        lazyStateDelegate.drop(previousSourceId);
                    }
                    viewModel.pendingSourceId = null;
                    do {
                        v = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(v, PlaybackUiState.copy((PlaybackUiState)v, null, null, PlayerStatus.RECONNECTING, null, null, null, false, null, null, null, false, null, null, null, null, 65531)));
                } else if (event instanceof PlayingState) {
                    PlayingState playingState = (PlayingState)event;
                    PlayerEngine playbackEngine = playingState.engine;
                    List list = playingState.steps;
                    String channelKey = playingState.channelKey;
                    String sourceId = playingState.sourceId;
                    // sources of failed steps other than the one now playing
                    ArrayList failedSteps = new ArrayList();
                    // A step whose source is the one now playing is kept out of this list even if
                    // it failed.
                    for (Object step : list) {
                        if (((SourceStep)step).error != null && !Checks.areEqual(((SourceStep)step).sourceId, sourceId)) {
                            failedSteps.add(step);
                        }
                    }
                    ArrayList failedIds = new ArrayList(ListFactory.sizeOrDefault(failedSteps, 10));
                    Iterator iterator = failedSteps.iterator();
                    while (iterator.hasNext()) {
                        failedIds.add(((SourceStep)iterator.next()).sourceId);
                    }
                    // Ids pass through a set first, so each failed source id is dropped once; the
                    // playing source is never dropped here.
                    Iterator staleIds = ((List<String>)CollectionUtils.toList(CollectionUtils.toSet(failedIds))).iterator();
                    while (staleIds.hasNext()) {
                        String staleId = (String)staleIds.next();
                        if (lazyStateDelegate != null) {
                            lazyStateDelegate.drop(staleId);
                        }
                    }
                    // released again when the connection drops
                    viewModel.pendingSourceId = sourceId;
                    // last step without an error
                    SourceStep lastStep = null; ListIterator listIterator = list.listIterator(list.size());
                    // Walking backwards finds the last step with no error; an empty list, or one
                    // where every step failed, leaves lastStep null.
                    while (listIterator.hasPrevious()) { Object step = listIterator.previous(); if (((SourceStep)step).error == null) {
                        lastStep = (SourceStep)step; break;
                    } }
                    PlayMethod codecInfo = null; if (lastStep != null) { codecInfo = lastStep.codec; }
                    // sourceResolved is true only when that last good step has a codec.
                    viewModel.sourceResolved = codecInfo != null;
                    // Tracking gets a source id only when a request exists and the codec is known;
                    // otherwise tickSourceId is null and no poll job is started.
                    String tickSourceId = viewModel.currentRequest == null ? null : (codecInfo == null) ? null : sourceId;
                    boolean directPlay = codecInfo == PlayMethod.DIRECT_PLAY;
                    // reset runs before the new values are assigned, so earlier job state is
                    // cleared first and not left over after the new source id is set.
                    progressController.reset();
                    progressController.sourceId = tickSourceId;
                    progressController.directPlay = directPlay;
                    ProgressTicker progressTicker = progressController.ticker;
                    progressTicker.samples.clear();
                    // The ticker starts collecting samples afresh, with a deadline 3000 past the
                    // clock's current value.
                    progressTicker.deadline = ((Number)progressTicker.clock.invoke()).longValue() + 3000L;
                    // A poll job starts only for a known source that is not direct play and only
                    // when a poller exists; direct play is tracked without polling.
                    if (tickSourceId != null && progressController.poller != null && !directPlay) {
                        progressController.job = CoroutineBuilders.launchLazyStateInDefault(progressController.scope, null, null, new HeartbeatTask(progressController, tickSourceId), 3);
                    }
                    viewModel.recovering = false;
                    // lastSourceId keeps the last known source when this event carries none.
                    if (sourceId != null) {
                        playbackStateHolder.lastSourceId = sourceId;
                    }
                    // The per-attempt status state is cleared because playback has now succeeded.
                    playbackStateHolder.lastSelected = null;
                    playbackStateHolder.cachedStatus = null;
                    playbackStateHolder.forcedStatus = null;
                    playbackStateHolder.publish(null);
                    HttpFetcher httpService = viewModel.fetcher;
                    String pendingId = (String)httpService.pendingId;
                    // The pending id is cleared before the fetch is launched, so each id is
                    // fetched at most once from here.
                    if (pendingId != null) {
                        httpService.pendingId = null;
                        CoroutineBuilders.launchLazyStateInDefault((CoroutineScope)httpService.scope, null, null, new FetchTrack(httpService, pendingId, null), 3);
                    }
                    if (lazyStateDelegate != null) {
                        // record when this source started playing
                        sourceId.getClass();
                        MutableStateFlow timestamps = lazyStateDelegate.timestamps;
                        Object apply;
                        do {
                            v = timestamps.getValue();
                            Map map2 = (Map)v;
                            Object delegate = lazyStateDelegate.clock.invoke();
                            // The map is replaced, never mutated: an empty map becomes a singleton
                            // map, otherwise a LinkedHashMap copy that keeps insertion order gets
                            // the entry, overwriting any earlier time for the same id. The clock
                            // is read inside the loop, so a retry records a fresh time.
                            if (map2.isEmpty()) {
                                apply = Collections.singletonMap(sourceId, delegate);
                            } else {
                                AbstractMap map3 = new LinkedHashMap<>(map2);
                                map3.put(sourceId, delegate);
                                apply = map3;
                            }
                        } while (!timestamps.compareAndSet(v, apply));
                        // Runs only after the compare-and-set succeeds, so the persisted map
                        // includes this entry.
                        lazyStateDelegate.persist();
                    }
                    // remember the previous channel key
                    if (!Checks.areEqual(channelKey, viewModel.currentChannelKey)) {
                        viewModel.previousChannelKey = viewModel.currentChannelKey;
                        viewModel.currentChannelKey = channelKey;
                    }
                    // status = engine name, marked when forced or pinned, plus the steps walked
                    EnginePreference contentType = EnginePreference.AUTO;
                    // Forced takes precedence over pinned, and the pinned check reads pinnedEngine
                    // before the pinning step below can change it.
                    do {
                        v = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(v, PlaybackUiState.copy((PlaybackUiState)v, null, null, PlayerStatus.PLAYING, null, null, PlaybackViewModel.buildStatus(viewModel.engineMode != contentType ? StringHelpers.concat(playbackEngine.name(), " (forced)") : viewModel.pinnedEngine == playbackEngine ? StringHelpers.concat(playbackEngine.name(), " (pinned)") : playbackEngine.name(), list, playingState.detail), false, null, null, null, false, null, null, null, null, 57299)));
                    // in automatic mode pin the engine that worked, unless it is the first one anyway
                    if (viewModel.engineMode == contentType) {
                        ArrayList engineOrder = router.engineOrder;
                        // The first engine in the router's order is stored as null, so pinning is
                        // cleared rather than set to the default; the ViewModelTask is launched
                        // only when the stored pin actually changes.
                        if (playbackEngine == CollectionUtils.first(engineOrder)) {
                            playbackEngine = null;
                        }
                        if (playbackEngine != viewModel.pinnedEngine) {
                            viewModel.pinnedEngine = playbackEngine;
                            CoroutineBuilders.launchLazyStateInDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelTask(viewModel, channelKey, playbackEngine, null, (byte)3), 3);
                        }
                    }
                    // Runs after the UI state and engine pin have been updated above.
                    viewModel.refreshState();
                    PlayRequest request = viewModel.currentRequest;
                    if (request != null) {
                        // External playback suppresses session sync even when a request exists.
                        if (viewModel.externalPlayback != null) {
                            request = null;
                        }
                        // Comparing with reportedRequest makes session sync run once per request
                        // rather than on every PlayingState.
                        if (request != null && !Checks.areEqual(viewModel.reportedRequest, request)) {
                            viewModel.reportedRequest = request;
                            MediaSessionSync sessionSync = viewModel.mediaSync;
                            if (sessionSync != null) {
                                float speed = viewModel.playbackSpeed();
                                String contentId = request.contentId;
                                // Example: a parsed movie id gives a MovieRef; otherwise show,
                                // season and episode must all be present for an EpisodeRef. Any
                                // other content id leaves contentRef null, and the session is
                                // still marked active.
                                ParsedContentId parsed = ContentIdParser.parse(contentId);
                                Number movieId = parsed.movieId;
                                ContentRef contentRef;
                                if (movieId != null) {
                                    contentRef = new SessionMovieRef(movieId.longValue(), contentId);
                                } else {
                                    Long showId = parsed.showId;
                                    Integer season = parsed.season;
                                    Integer episode = parsed.episode;
                                    if (showId != null && season != null && episode != null) {
                                        contentRef = new SessionEpisodeRef(season, episode, showId, contentId);
                                    } else {
                                        contentRef = null;
                                    }
                                }
                                sessionSync.contentRef = contentRef;
                                sessionSync.title = request.title;
                                sessionSync.active = true;
                                CoroutineBuilders.launchLazyStateInDefault((CoroutineScope)sessionSync.scope, null, null, new SessionSyncTask(sessionSync, contentRef, speed, request, null, (byte)2), 3);
                            }
                        }
                    }
                    if (viewModel.currentRequest != null && viewModel.externalPlayback == null && reporter != null) {
                        // Repeats the backwards search for the last step without an error; that
                        // step's codec drives the option fallback below.
                        SourceStep lastGoodStep = null; ListIterator listIterator3 = list.listIterator(list.size());
                        while (listIterator3.hasPrevious()) { Object step = listIterator3.previous(); if (((SourceStep)step).error == null) {
                            lastGoodStep = (SourceStep)step; break;
                        } }
                        PlayMethod stepCodec = lastGoodStep != null ? lastGoodStep.codec : null;
                        ActiveProvider b = router.activeProvider();
                        // The position is 0 when no provider is active.
                        long positionMs = b != null ? b.currentPositionMs() : 0L;
                        PlaybackSource playingSource = playingState.source;
                        String playingSourceId = playingSource != null ? playingSource.id : null;
                        // channelKey and sourceId must be non-null here; these getClass calls
                        // throw NullPointerException before any reporting happens.
                        channelKey.getClass();
                        sourceId.getClass();
                        ServerPlayback mediaServerClient = reporter.client;
                        mediaServerClient.getClass();
                        PlaybackSelection playbackSelection = mediaServerClient.currentSession;
                        Pair pair;
                        if (playbackSelection != null) {
                            // The session is used only if its channel key equals channelKey and
                            // substringBeforeChar('|', channelKey) equals sourceId; otherwise it
                            // is discarded and no pair is built.
                            if (!Checks.areEqual(playbackSelection.channelKey, channelKey) || !StringUtils.substringBeforeChar('|', channelKey).equals(sourceId)) {
                                playbackSelection = null;
                            }
                            if (playbackSelection != null) {
                                // prefer the option of the playing source, then one with the same codec, then the first
                                List options = playbackSelection.options;
                                StreamOption option = null;
                                Iterator optionIterator = options.iterator();
                                while (optionIterator.hasNext()) {
                                    StreamOption candidate = (StreamOption)optionIterator.next();
                                    if (playingSourceId != null && candidate.key.equals(playingSourceId)) {
                                        option = candidate;
                                        break;
                                    }
                                }
                                // The fallbacks run only when no option key matches the playing
                                // source; a null stepCodec matches an option whose codec is also
                                // null.
                                if (option == null) {
                                    Iterator codecIterator = options.iterator();
                                    while (codecIterator.hasNext()) {
                                        StreamOption candidate = (StreamOption)codecIterator.next();
                                        if (candidate.codec == stepCodec) {
                                            option = candidate;
                                            break;
                                        }
                                    }
                                    if (option == null) {
                                        option = (StreamOption)CollectionUtils.firstOrNull(options);
                                    }
                                }
                                // The chosen option is written back to the session even when null,
                                // and a pair is built only when an option was found.
                                playbackSelection.selected = option;
                                pair = option != null ? new Pair(playbackSelection.item, option) : null;
                            } else { pair = null; }
                        } else { pair = null; }
                        Pair activeSelection = reporter.activeSelection;
                        // There are three outcomes. The same option as the active selection
                        // reports PROGRESS. No pair reports stopped only if something was active.
                        // A different option reports STOPPED for any old one, records the new
                        // pair, reports STARTED and launches follow-up work. Example: the first
                        // match with no active selection reports only STARTED.
                        if (pair != null && Checks.areEqual(activeSelection != null ? (StreamOption)activeSelection.getSecond() : null, pair.getSecond())) {
                            reporter.report(ReportKind.PROGRESS, positionMs, false);
                        } else if (pair == null) {
                            // no matching session: report the stop
                            if (activeSelection != null) {
                                reporter.reportStopped(positionMs);
                            }
                        } else {
                            if (activeSelection != null) {
                                reporter.report(ReportKind.STOPPED, positionMs, false);
                            }
                            reporter.activeSelection = pair;
                            reporter.report(ReportKind.STARTED, positionMs, false);
                            CoroutineBuilders.launchLazyStateInDefault((CoroutineScope)reporter.scope, null, null, new CoroutineWork(reporter, null, (byte)15), 3);
                        }
                    }
                    // The channel key is split in two and both parts go to one view-model task,
                    // while a second task gets the playing source id; both run in the view model's
                    // job.
                    Pair channelParts = ChannelKeys.split(channelKey);
                    String firstPart = (String)channelParts.getFirst();
                    String secondPart = (String)channelParts.getSecond();
                    CoroutineBuilders.launchLazyStateInDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelTask(viewModel, firstPart, secondPart, null, (byte)1), 3);
                    CoroutineBuilders.launchLazyStateInDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new CoroutineWork(viewModel, sourceId, null, (byte)8), 3);
                } else {
                if (event instanceof StopRequested) {
                    progressController.reset();
                    PlayRequest request = viewModel.currentRequest;
                    // A non-positive position counts as absent. Example: event position 0 with
                    // last known position 95000 saves 95000; if both are 0, nothing is saved.
                    long j = ((StopRequested)event).positionMs;
                    Long resumeAt = j;
                    if (j <= 0L) {
                        resumeAt = null;
                    }
                    if (resumeAt == null) {
                        long lastPosition = ((PositionState)viewModel.position.getValue()).positionMs;
                        resumeAt = lastPosition;
                        if (lastPosition <= 0L) {
                            resumeAt = null;
                        }
                    }
                    // The resume point is saved only with an active request, and the request was
                    // read before release(true) is called below.
                    if (request != null && resumeAt != null) {
                        CoroutineBuilders.launchLazyStateInDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelTask(viewModel, request, resumeAt, null, (byte)2), 3);
                    }
                    viewModel.release(true);
                    // When the supplier yields a request, playback tunes to it and passes the same
                    // supplier on; otherwise the UI state goes to IDLE.
                    Function0 nextRequest = viewModel.nextRequest;
                    if (nextRequest != null) {
                        playRequest = (PlayRequest)nextRequest.invoke();
                    }
                    if (playRequest != null) {
                        viewModel.tune(playRequest, viewModel.nextRequest);
                    } else {
                        do {
                            v = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(v, PlaybackUiState.copy((PlaybackUiState)v, null, null, PlayerStatus.IDLE, null, null, null, false, null, null, null, true, null, null, null, null, 64507)));
                    }
                } else if (event instanceof PlaybackFailed) {
                    // A failure clears tracking, recovery and all stream status state, as
                    // ResetEvent does, before the cause is classified.
                    progressController.reset();
                    viewModel.recovering = false;
                    playbackStateHolder.lastSelected = null;
                    playbackStateHolder.cachedStatus = null;
                    playbackStateHolder.forcedStatus = null;
                    playbackStateHolder.publish(null);
                    // Stopped is reported with the active provider's position, or 0 when none is
                    // active.
                    if (viewModel.currentRequest != null && viewModel.externalPlayback == null && reporter != null) {
                        ActiveProvider b2 = router.activeProvider();
                        reporter.reportStopped(b2 != null ? b2.currentPositionMs() : 0L);
                    }
                    PlaybackFailed playbackFailed = (PlaybackFailed)event;
                    List steps = playbackFailed.steps;
                    // Unlike PlayingState, every step's source id is dropped here, including the
                    // last one.
                    ArrayList stepIds = new ArrayList(ListFactory.sizeOrDefault(steps, 10));
                    Iterator stepIterator = steps.iterator();
                    while (stepIterator.hasNext()) {
                        stepIds.add(((SourceStep)stepIterator.next()).sourceId);
                    }
                    Iterator staleIds = ((List<String>)CollectionUtils.toList(CollectionUtils.toSet(stepIds))).iterator();
                    while (staleIds.hasNext()) {
                        String staleId = (String)staleIds.next();
                        if (lazyStateDelegate != null) {
                            lazyStateDelegate.drop(staleId);
                        }
                    }
                    // Cleared so that a later ConnectionLost has nothing left to drop.
                    viewModel.pendingSourceId = null;
                    PlaybackError kind;
                    // kind is recomputed on each retry but depends only on the event, so every
                    // attempt yields the same value.
                    do {
                        v = mutableStateFlow.getValue();
                        FailureCause cause = playbackFailed.cause;
                        boolean wasPlaying = playbackFailed.wasPlaying;
                        boolean http = cause instanceof HttpFailure;
                        // busy providers, network errors and timeouts count as a lost connection
                        boolean retryable;
                        // HTTP 458 and 429, network failures and both timeouts count as retryable,
                        // but only a failure while playback was already running becomes
                        // CONNECTION_LOST.
                        if (http && (((HttpFailure)cause).code == 458 || ((HttpFailure)cause).code == 429)) {
                            retryable = true;
                        } else {
                            retryable = cause instanceof NetworkFailure || cause.equals(ConnectTimeout.INSTANCE) || cause.equals(ReadTimeout.INSTANCE);
                        }
                        if (wasPlaying && retryable) {
                            kind = PlaybackError.CONNECTION_LOST;
                        } else {
                            // NETWORK is the default and is kept for NetworkFailure and for HTTP
                            // codes other than 458, 429, 401, 403 and 404. Example: wasPlaying
                            // false with HTTP 429 gives PROVIDER_BUSY; wasPlaying true with HTTP
                            // 503 gives NETWORK.
                            kind = PlaybackError.NETWORK;
                            if (http) {
                                int code = ((HttpFailure)cause).code;
                                if (code == 458 || code == 429) {
                                    kind = PlaybackError.PROVIDER_BUSY;
                                } else if (code == 401 || code == 403) {
                                    kind = PlaybackError.REFUSED;
                                } else if (code == 404) {
                                    kind = PlaybackError.NOT_FOUND;
                                }
                            } else if (cause.equals(ConnectTimeout.INSTANCE) || cause.equals(ReadTimeout.INSTANCE)) {
                                kind = PlaybackError.TIMEOUT;
                            } else if (cause.equals(NoVideo.INSTANCE)) {
                                kind = PlaybackError.NO_VIDEO;
                            } else if (cause.equals(UnsupportedMedia.INSTANCE)) {
                                kind = PlaybackError.UNSUPPORTED;
                            } else if (!(cause instanceof NetworkFailure)) {
                                // A cause outside the listed kinds ends in Unreachable.fail, and
                                // the UI state is left unchanged.
                                if (!cause.equals(VpnDown.INSTANCE)) {
                                    Unreachable.fail();
                                    return null;
                                }
                                kind = PlaybackError.VPN_DOWN;
                            }
                        }
                    } while (!mutableStateFlow.compareAndSet(v, PlaybackUiState.copy((PlaybackUiState)v, null, null, PlayerStatus.FAILED, kind, null, PlaybackViewModel.buildStatus("-", steps, null), false, null, null, null, false, null, null, null, null, 57299)));
                } else {
                    // An event type not handled above leaves all state untouched.
                    Unreachable.fail();
                    return null;
                }
                }
                }
                return UnitValue.INSTANCE;
            } }
    }
}
