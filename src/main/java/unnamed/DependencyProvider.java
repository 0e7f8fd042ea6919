/*
 * Lazy factory for one dependency of a ChannelList, chosen by the kind byte given at construction.
 * execute either forwards to a host getter or builds a new repository or helper from the host's
 * fields. Many kinds share one result, such as sharedDependency or componentHolder().component(),
 * so distinct kinds matter only for the branches that construct objects. Those branches create a
 * fresh object on every call, so any reuse must come from the caller. Providers can nest: the
 * workspace branch hands a kind 3 provider to the repository it builds.
 */
package unnamed;

import com.tordavex.core.data.mediaserver.MediaServerUserRepository;
import com.tordavex.core.data.station.StationCatalogueRepository;
import com.tordavex.core.database.VersoDatabase;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DependencyProvider implements Function0, FieldNode {
    /**
     * Branch selector. Values 0 to 28 map to explicit cases, and every other value, negatives
     * included, runs the station repository branch.
     */
    public final byte kind;
    public final ChannelList host;

    public DependencyProvider(ChannelList channelList, byte b) {
        this.kind = b;
        this.host = channelList;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ChannelList lc = this.host;
        switch (b) {
            case 0:
                return lc.rootDependency();
            case 1: {
                // Settings and preference value flows are merged with a FlowCombiner and wrapped
                // as a shared flow before being handed to the workspace repository.
                ValueFlow settingsFlow = lc.settingsStore().valueFlow();
                ValueFlow preferenceFlow = lc.preferenceStore().valueFlow();
                FlowCombiner combiner = new FlowCombiner(3, null, (byte) 0);
                SharedFlowHandle sharedFlow = UiHelpers.wrapWithSharedFlow(new CombinedFlow(settingsFlow, preferenceFlow, combiner, (byte) 0));
                WorkspaceConfig config = (WorkspaceConfig) lc.workspaceConfig.getValue();
                WorkspaceRepositoryCompanion companion = WorkspaceRepository.Companion;
                ProfileSelector settings = lc.settingsStore();
                // Both getClass calls throw NullPointerException if the companion or the settings
                // store is null, before the migrator is built.
                companion.getClass();
                settings.getClass();
                PreferenceMigrator migrator = new PreferenceMigrator(settings, null, (byte) 3);
                BaseAction baseAction = lc.baseAction;
                WorkspaceLoadTask loadTask = new WorkspaceLoadTask(lc, null, (byte) 4);
                // Kind 3 resolves to sharedDependency, so the repository receives a deferred way
                // to fetch that dependency rather than the value itself.
                DependencyProvider nextProvider = new DependencyProvider(lc, (byte) 3);
                return new WorkspaceRepository(config, migrator, baseAction, loadTask, sharedFlow, nextProvider);
            }
            case 2:
                return lc.sharedDependency();
            case 3:
                return lc.sharedDependency();
            case 4:
                return lc.sharedDependency();
            case 5:
                return lc.sharedDependency();
            case 6:
                return lc.sharedDependency();
            case 7:
                return lc.sharedDependency();
            case 8:
                return lc.sharedDependency();
            case 9:
                return lc.sharedDependency();
            case 10:
                return lc.sharedDependency();
            case 11:
                return lc.sharedDependency();
            case 12:
                return lc.componentHolder().component();
            case 13:
                return lc.sharedDependency();
            case 14:
                return lc.componentHolder().component();
            case 15:
                return lc.componentHolder().component();
            case 16:
                return lc.sharedDependency();
            case 17:
                return lc.sharedDependency();
            case 18:
                return lc.sharedDependency();
            case 19:
                return lc.componentHolder().component();
            case 20:
                // The server name action's result is cast to String, so it must yield a String or
                // null.
                return new NamedServerFilter((String) lc.serverNameAction.execute());
            case 21:
                return lc.sharedDependency();
            case 22:
                return new DeviceLinker(lc.apiHandle, lc.deviceInfo(), lc.networkHelper(), lc.baseAction, lc.vaultManager);
            case 23:
                return new MediaServerUserRepository(lc.database, lc.appConfig);
            case 24:
                VaultManager vaultManager = lc.vaultManager;
                // Without a vault manager, no sync manager is built and callers receive null.
                if (vaultManager != null) {
                    return new VaultSyncManager(lc.apiHandle, vaultManager, lc.networkHelper());
                }
                return null;
            case 25:
                return new CallRateTracker(lc.baseAction);
            case 26:
                MediaServerSession session = (MediaServerSession) lc.mediaServerSession.getValue();
                // With no current media server session there is no playback object, and this
                // branch returns null.
                if (session != null) {
                    return new ServerPlayback(lc.mediaServerRepository(), new ProfileSource(1, session, MediaServerSession.class, "api", "api(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 28), new LocalDataStore(lc, (byte) 23), lc.sessionAction, lc.logger, (BitrateCache) lc.bitrateCache.getValue());
                }
                return null;
            case 27:
                return new StreamUrlResolver(lc.database, lc.appConfig, (ServerPlayback) lc.serverPlayback.getValue());
            case 28:
                return new EventRepository(lc.database, lc.eventHub(), new AccountQueries(lc, null, (byte) 2));
            default:
                VersoDatabase versoDatabase = lc.database;
                LocalDataStore localDataStore = new LocalDataStore(lc, (byte) 22);
                CallRateTracker callRateTracker = lc.callRateTracker();
                StreamUrlResolver resolver = (StreamUrlResolver) lc.streamUrlResolver.getValue();
                BaseAction baseAction = lc.baseAction;
                CoroutineDispatcher dispatcher = lc.dispatcher;
                LogSink logger = lc.logger;
                StationCatalogueRepository catalogue = (StationCatalogueRepository) lc.stationCatalogue.getValue();
                // Each call makes a new scope from a fresh Job combined with the host dispatcher,
                // so repositories built by separate calls do not share cancellation.
                AppScope scope = ScopeFactory.createScope(AppUtils2.combineContext(JobFactory.newJob(), lc.dispatcher));
                AccountQueries accountQueries = new AccountQueries(lc, null, (byte) 6);
                ProfileSelector componentHolder = lc.componentHolder();
                KeySerializer keySerializer = (KeySerializer) lc.keySerializer.getValue();
                DelayedRetry delayedRetry = (DelayedRetry) lc.delayedRetry.getValue();
                // The retry helper's await is passed as a function reference, so the repository
                // can wait on it later instead of receiving a finished result.
                ProfileSource awaitReference = new ProfileSource(1, delayedRetry, DelayedRetry.class, "await", "await(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 1);
                return new StationRepository(versoDatabase, localDataStore, callRateTracker, resolver, baseAction, dispatcher, logger, catalogue, scope, accountQueries, componentHolder, keySerializer, awaitReference);
        }
    }

    /** A flag kind read as the workspace's gate (kind 3: the premium flag). */
    @Override
    public final boolean get() {
        return (Boolean) invoke();
    }
}
