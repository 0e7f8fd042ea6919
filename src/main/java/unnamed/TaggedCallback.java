/*
 * One class stands in for many unrelated one-argument callbacks. The tag set at construction picks
 * the branch, and each branch casts first, second and the argument to its own expected types, so a
 * mismatched tag and value pair fails with a ClassCastException. Most branches act by side effect
 * and return UnitValue.INSTANCE. Branch 8 returns a new state, and branches 13, 17, 20, 22, 23 and
 * 24 return newly built view models or repositories. Any tag above 28 falls through to the default
 * insert branch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.tordavex.app.shell.Dest$ServerLibrary;
import com.tordavex.core.data.vpn.VpnServerCatalogue;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

// Runs one of several callbacks, selected by tag, over the two captured values.
public final class TaggedCallback implements ActionCallback3 {
    public final byte tag;
    public final Object first;
    public final Object second;

    /**
     * This constructor swaps the order: the callback goes to second and the value to first, unlike
     * the three-argument constructor further down.
     */
    public TaggedCallback(ActionCallback3 callback, Object value, byte tag) {
        this.tag = tag;
        this.second = callback;
        this.first = value;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.tag) {
            case 0:
                MovieDetailUiState movieDetailState = (MovieDetailUiState) this.first;
                ActionCallback3 invoke = (ActionCallback3) this.second;
                TableScope lazyTableScope = (TableScope) p1;
                // Branch 0 registers one lazy table item per entry in moreLikeThis, with keys,
                // actions and content all built from the same list and the captured callback.
                List movies = movieDetailState.moreLikeThis;
                KeyProperty property = new KeyProperty((byte) 4);
                int size = movies.size();
                KeySelector keySelector = new KeySelector(property, movies, (byte) 1);
                ItemAction action = new ItemAction(movies, (byte) 18);
                ItemContent content = new ItemContent(movies, invoke, (byte) 2);
                lazyTableScope.items(size, keySelector, action, new ComposableContent(802480018, true, content));
                return UnitValue.INSTANCE;
            case 1:
                String token = (String) this.first;
                VpnKeyPair key = (VpnKeyPair) this.second;
                VpnRequestBuilder httpRequestBuilder = (VpnRequestBuilder) p1;
                // Branch 1 adds the bearer token first, then sets a JSON body holding the public
                // key and hijack_dns false; a key "abc" yields
                // {"pubkey":"abc","hijack_dns":false}.
                RequestAuth.addBearerAuth(httpRequestBuilder, token);
                httpRequestBuilder.body = new TextContent2(TextJoin.concat("{\"pubkey\":\"", key.publicKey, "\",\"hijack_dns\":false}"), JsonConfig.contentType);
                httpRequestBuilder.setBodyType(null);
                return UnitValue.INSTANCE;
            case 2:
                ChannelStore channelStore = (ChannelStore) this.first;
                Waiter saved = (Waiter) this.second;
                // Branch 2 queues the argument together with the captured waiter.
                channelStore.pending.add(new PendingItem(p1, saved));
                return UnitValue.INSTANCE;
            case 3:
                TaskHandle task = (ErrorReportingTask) this.first;
                JobWrapper job = (JobWrapper) this.second;
                CallResult result = (CallResult) p1;
                // Branch 3 cancels the task before resuming the job with the result.
                task.cancel(null);
                job.resume(result);
                return UnitValue.INSTANCE;
            case 4:
                Action time = (Action) this.first;
                ActionCallback3 timeFormat = (ActionCallback3) this.second;
                LocationChoice l = (LocationChoice) p1;
                // Branch 4 reports the selection to the callback first, then runs the captured
                // check.
                timeFormat.invoke(new LocationSelected(l));
                time.check();
                return UnitValue.INSTANCE;
            case 5:
                OffsetNode p = (OffsetNode) this.first;
                PlacedItem placement = (PlacedItem) this.second;
                PlacementScope layoutScope = (PlacementScope) p1;
                // x and y are converted to pixels by the scope; rtlAware selects placeRelative
                // over place. Branch 7 repeats this for AbsoluteOffsetNode.
                if (p.rtlAware) {
                    PlacementScope.placeRelative(layoutScope, placement, layoutScope.toPixels(p.x), layoutScope.toPixels(p.y));
                } else {
                    PlacementScope.place(layoutScope, placement, layoutScope.toPixels(p.x), layoutScope.toPixels(p.y));
                }
                return UnitValue.INSTANCE;
            case 6:
                ActionCallback3 config = (ActionCallback3) this.second;
                NameChangeLambda valid = (NameChangeLambda) this.first;
                ChangeRequest it = (ChangeRequest) p1;
                // Branch 6 passes the change to the callback before the lambda accepts it.
                config.invoke(it);
                valid.accept(it);
                return UnitValue.INSTANCE;
            case 7:
                AbsoluteOffsetNode p2 = (AbsoluteOffsetNode) this.first;
                PlacedItem placement2 = (PlacedItem) this.second;
                PlacementScope layoutScope2 = (PlacementScope) p1;
                if (p2.rtlAware) {
                    PlacementScope.placeRelative(layoutScope2, placement2, layoutScope2.toPixels(p2.x), layoutScope2.toPixels(p2.y));
                } else {
                    PlacementScope.place(layoutScope2, placement2, layoutScope2.toPixels(p2.x), layoutScope2.toPixels(p2.y));
                }
                return UnitValue.INSTANCE;
            case 8:
                ActionCallback3 function1 = (ActionCallback3) this.second;
                AdjustmentKey key2 = (AdjustmentKey) this.first;
                AdjustmentState it2 = (AdjustmentState) p1;
                // The callback maps the key's current value to a new one, which is clamped to
                // -1000..1000; a returned 1500 is stored as 1000. A result of 0 removes the key
                // instead of storing it.
                int next = ColumnIndex.coerceIn(((Number) function1.invoke(it2.valueFor(key2))).intValue(), -1000, 1000);
                Map existing = it2.offsets;
                Map put;
                if (next == 0) {
                    put = CapacityUtils.without(key2, existing);
                } else {
                    Integer boxed = next;
                    // An empty map is replaced by a singleton map; otherwise the entry goes into a
                    // LinkedHashMap copy, and the existing map is left untouched.
                    if (existing.isEmpty()) {
                        put = Collections.singletonMap(key2, boxed);
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(existing);
                        copy.put(key2, boxed);
                        put = copy;
                    }
                }
                // Returns a copy of the state in which only the offsets map is replaced.
                return AdjustmentState.copy(it2, null, null, null, null, null, null, put, null, 191);
            case 9:
                InterceptState state2 = (InterceptState) this.first;
                PointerInterceptor interceptor = (PointerInterceptor) this.second;
                MotionEvent it3 = (MotionEvent) p1;
                // A down event decides whether the rest of the gesture is dispatched.
                if (it3.getActionMasked() == 0) {
                    // For any other event the predicate still runs, but its result is ignored and
                    // dispatchMode keeps its value.
                    state2.dispatchMode = ((Boolean) ((EventPredicate) interceptor.getOnEvent()).apply(it3)).booleanValue() ? DispatchMode.Dispatching : DispatchMode.NotDispatching;
                } else {
                    ((EventPredicate) interceptor.getOnEvent()).apply(it3);
                }
                return UnitValue.INSTANCE;
            case 10:
                IdResolver idResolver = (IdResolver) this.first;
                PreferenceEntry preference = (PreferenceEntry) this.second;
                SqlConnection sqlConnection = (SqlConnection) p1;
                // Branches 10, 11, 14, 19 and the default all insert the captured entity through
                // the DAO's adapter on the connection they are given.
                idResolver.cache.insert(sqlConnection, preference);
                return UnitValue.INSTANCE;
            case 11:
                PageDao pageDao = (PageDao) this.first;
                CachedPage page = (CachedPage) this.second;
                SqlConnection con = (SqlConnection) p1;
                pageDao.insertAdapter.insert(con, page);
                return UnitValue.INSTANCE;
            case 12:
                SourceViewModel sourceViewModel = (SourceViewModel) this.first;
                String sourceId = (String) this.second;
                MediaSelection mediaType = (MediaSelection) p1;
                StateCell types = sourceViewModel.mediaTypes;
                Object current;
                Map updated;
                // Compare-and-set loop: when another writer changes the map between read and set,
                // the new map is rebuilt from the fresh value and tried again. An existing entry
                // for sourceId is overwritten.
                do {
                    current = types.getValue();
                    Map currentMap = (Map) current;
                    if (currentMap.isEmpty()) {
                        updated = Collections.singletonMap(sourceId, mediaType);
                    } else {
                        AbstractMap copied = new LinkedHashMap<>(currentMap);
                        copied.put(sourceId, mediaType);
                        updated = copied;
                    }
                } while (!types.compareAndSet(current, updated));
                return UnitValue.INSTANCE;
            case 13:
                ChannelList channelList = (ChannelList) this.first;
                ChannelType mediaType2 = (ChannelType) this.second;
                ChannelSource source = channelList.channelSource();
                Catalog catalog = channelList.catalog();
                SeriesRepository seriesRepository = (SeriesRepository) channelList.seriesRepository.getValue();
                // The series repository is passed on only for SERIES; for other types null goes
                // in, although getValue has already been called.
                SeriesRepository series = mediaType2 == ChannelType.SERIES ? seriesRepository : null;
                SettingsSnapshot snapshot = channelList.settingsStore().snapshot();
                return new MediaBrowseViewModel(source, catalog, mediaType2, series, snapshot, null, null, 208);
            case 14:
                RecentChannelDao recentDao = (RecentChannelDao) this.first;
                RecentChannelEntity entity = (RecentChannelEntity) this.second;
                SqlConnection con2 = (SqlConnection) p1;
                recentDao.insertAdapter.insert(con2, entity);
                return UnitValue.INSTANCE;
            case 15:
                ValueConsumer consumer = (ValueConsumer) this.first;
                ValueSet scratch = (ValueSet) this.second;
                consumer.accept(p1);
                // scratch is optional; when present, it also collects every value passed to the
                // consumer.
                if (scratch != null) {
                    scratch.add(p1);
                }
                return UnitValue.INSTANCE;
            case 16:
                ShutdownTracker shutdownCause = (ShutdownTracker) this.first;
                Throwable shutdownCause2 = (Throwable) this.second;
                Throwable reason = (Throwable) p1;
                // Under the tracker's lock, a non-null shutdown cause gains the argument as a
                // suppressed exception unless the argument is null or a CancellationException. The
                // cause is then stored and the state moves to ShutDown.
                synchronized (shutdownCause.lock) {
                    if (shutdownCause2 != null) {
                        if (reason != null) {
                            if (reason instanceof CancellationException) {
                                reason = null;
                            }
                            if (reason != null) {
                                UiHelpers.addSuppressedSafely(shutdownCause2, reason);
                            }
                        }
                    } else {
                        shutdownCause2 = null;
                    }
                    shutdownCause.closeCause = shutdownCause2;
                    StateCell runState = shutdownCause.state;
                    runState.updateState(null, RunState.ShutDown);
                }
                return UnitValue.INSTANCE;
            case 17:
                ResultProducer producer = (ResultProducer) this.first;
                EngineModePrefs engineModePrefs = (EngineModePrefs) this.second;
                // Branch 17 builds the view model with the producer when one exists and without it
                // otherwise, passing a different final argument in each case.
                return producer != null ? new EngineModeViewModel(engineModePrefs, producer, 4) : new EngineModeViewModel(engineModePrefs, null, 6);
            case 18:
                ScrollConsumer carouselState = (ScrollConsumer) this.first;
                ScrollableConfig lookaheadState = (ScrollableConfig) this.second;
                DragDelta dragEvent = (DragDelta) p1;
                // The drag delta is scaled by -1 when reversed and adjusted for the configured
                // axis before it is consumed.
                float sign = dragEvent.reversed ? (-1) : 1;
                long j = dragEvent.delta;
                carouselState.consume(PointMath.scale(sign, lookaheadState.axis == Axis.Horizontal ? PointMath.copy(j, 0.0f, 1) : PointMath.copy(j, 0.0f, 2)), 1);
                return UnitValue.INSTANCE;
            case 19:
                WatchlistRepository watchlistRepository = (WatchlistRepository) this.first;
                List notify = (List) this.second;
                SqlConnection con3 = (SqlConnection) p1;
                watchlistRepository.listener.insertAll(con3, notify);
                return UnitValue.INSTANCE;
            case 20:
                String rawId = (String) this.first;
                ChannelList channelList2 = (ChannelList) this.second;
                ServerWatchSync sync;
                // When watchSync returns null, the repository gets null in place of the session
                // state.
                return new MediaCardRepository(rawId, channelList2.channelSource(), channelList2.catalog(), channelList2.mediaSource(), (ContentRepository2) channelList2.contentRepository.getValue(), (sync = channelList2.watchSync()) != null ? sync.session.state : null);
            case 21:
                StateHolder2 asyncAction = (StateHolder2) this.first;
                String id = (String) this.second;
                ServerLibraryItem props = (ServerLibraryItem) p1;
                // Any kind other than SERIES is sent as "MOVIE".
                asyncAction.navigate(new Dest$ServerLibrary(id, props.kind == MediaKind2.SERIES ? "SERIES" : "MOVIE", props.title));
                return UnitValue.INSTANCE;
            case 22:
                EngineModePrefs prefs = (EngineModePrefs) this.first;
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.second;
                ResultProducer previous = (ResultProducer) dispatcher.policy;
                int i2 = dispatcher.checkThread;
                // Branch 22 falls back to a new StateEmitter when the dispatcher holds no policy.
                if (previous == null) {
                    previous = new StateEmitter();
                }
                return new EngineModeViewModel(prefs, previous, i2);
            case 23:
                ChannelList channelList3 = (ChannelList) this.first;
                ListenerDispatcher handler = (ListenerDispatcher) this.second;
                return new ChannelsViewModel(channelList3.channelSource(), channelList3.catalog(), channelList3.favoritesStore(), channelList3.historyStore(), channelList3.preferencesStore(), channelList3.cacheStore(), (EngineModePrefs) handler.looperHandler, new DependencyProvider(channelList3, (byte) 16), channelList3.coroutineScope());
            case 24:
                Context app = (Context) this.first;
                ChannelList channelList4 = (ChannelList) this.second;
                // The tunnel is built from the application context, and requireNonNull throws if
                // that context is null. isOn is then passed to the view model as a method
                // reference.
                VpnTunnel tunnel = new VpnTunnel(Objects.requireNonNull(app.getApplicationContext()));
                return new VpnViewModel(channelList4.coroutineScope(), (VpnAccountManager) channelList4.vpnAccountManager.getValue(), (VpnServerCatalogue) channelList4.vpnServerCatalogue.getValue(), new DependencyProvider(channelList4, (byte) 20), new DependencyProvider(channelList4, (byte) 21), new SearchGuideAction(0, tunnel, VpnTunnel.class, "isOn", "isOn()Z", 0, (byte) 16), channelList4.preferencesStore().settings);
            case 25:
                ActionCallback3 callback = (ActionCallback3) this.second;
                NextItem next_ = (NextItem) this.first;
                // The callback runs only for true; p1 must be a non-null Boolean, or unboxing
                // throws.
                if (((Boolean) p1).booleanValue()) {
                    callback.invoke(next_);
                }
                return UnitValue.INSTANCE;
            case 26:
                AdapterSet adaptersMap = (AdapterSet) this.first;
                String sourceId2 = (String) this.second;
                MediaSelection mediaType3 = (MediaSelection) p1;
                // Branch 26 updates the adapter entry for sourceId with a function carrying the
                // selected media type.
                adaptersMap.update(new ActionFunction(mediaType3, (byte) 5), sourceId2);
                return UnitValue.INSTANCE;
            case 27:
                PlacedItem delegate = (PlacedItem) this.first;
                PositionedNode inner = (PositionedNode) this.second;
                // Branch 27 places the delegate at the inner node's stored position.
                PlacementScope.placeAt((PlacementScope) p1, delegate, inner.position);
                return UnitValue.INSTANCE;
            case 28:
                ProfileViewModel viewModel_ = (ProfileViewModel) this.first;
                String enhancedProfileId = (String) this.second;
                Boolean launchPlayerOnSuccess = (Boolean) p1;
                // The launch flag is stored in the state handle under the profile id as its key.
                viewModel_.stateHandle.set(enhancedProfileId, launchPlayerOnSuccess);
                return UnitValue.INSTANCE;
            default:
                StationPinDao serieStatusDao = (StationPinDao) this.first;
                StationPinEntity entity2 = (StationPinEntity) this.second;
                SqlConnection con4 = (SqlConnection) p1;
                serieStatusDao.insertAdapter.insert(con4, entity2);
                return UnitValue.INSTANCE;
        }
    }

    public TaggedCallback(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
