/*
 * Combines the repository's source rows, its own submit status, a set of ids, a map-valued filter
 * and a fifth snapshot flow into one state flow that runs in the view model's job. handleEvent is
 * the single entry for UI events: it validates submissions, keeps edits from running twice, and
 * passes longer work to coroutines launched in that job. The three StateFlowImpl fields are the
 * mutable inputs, and each change to them reaches state through the combined flow.
 */
package unnamed;

import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SourceViewModel extends ViewModelBase {
    private static final Companion Companion = new Companion();
    public final SourceRepository repository;
    public final GuideRepository settings;
    public final FeedSetupRepository dispatcher;
    public final StateFlowImpl uiState;
    public final StateFlowImpl selectedIds;
    public final StateFlowImpl filterState;
    public final CacheFlow state;

    public SourceViewModel(final SourceRepository repository, final GuideRepository settings, final CallRateTracker callRateTracker, final FeedSetupRepository dispatcher) {
        super();
        repository.getClass();
        this.repository = repository;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.uiState = AppHelpers.wrapNullable(IdleState.INSTANCE);
        this.selectedIds = AppHelpers.wrapNullable(DefaultPolicy.EMPTY_SET);
        final EmptyMap instance = EmptyMap.INSTANCE;
        this.filterState = AppHelpers.wrapNullable(instance);
        final ChannelFlowFactory filteredSources = repository.observeSourceRows();
        // Without a CallRateTracker the fifth input is a FlowOperator built on the empty map, so
        // the combined flow always has five sources.
        final Animator animator = (callRateTracker != null) ? callRateTracker.snapshot : new FlowOperator(instance, (byte) 5);
        final LazyCombiner lazyCombiner = new LazyCombiner(null, (byte) 1);
        final Animator[] array = {filteredSources, this.uiState, this.selectedIds, this.filterState, animator};
        // The combined flow becomes a state flow in the view model's job and starts from an empty
        // SourcesUiState until the first combined value arrives.
        this.state = FlowUtils.stateIn(new ChannelFlowFactory(array, lazyCombiner, (byte) 6), ViewModelScopes.getOrCreateJob(this), ConstantsHolder.first, new SourcesUiState());
    }

    public final void handleEvent(final UiEvent event) {
        if (event instanceof SubmitEvent) {
            final SubmitEvent event2 = (SubmitEvent) event;
            final String url = event2.url;
            final PlaylistType playlistType = event2.playlistType;
            // A blank URL always fails, and an XTREAM playlist also needs a non-blank username and
            // password; on failure uiState becomes MISSING_FIELDS and nothing is launched.
            if (StringUtils.isBlank(url) || (playlistType == PlaylistType.XTREAM && (StringUtils.isBlank(event2.username) || StringUtils.isBlank(event2.password)))) {
                final FailedResult2 values = new FailedResult2(ErrorReason.MISSING_FIELDS);
                final StateFlowImpl uiState = this.uiState;
                uiState.getClass();
                uiState.updateState(null, values);
                return;
            }
            // uiState changes to submitting before the coroutine is launched, so the change is
            // visible at once.
            final SubmittingState submittingState = new SubmittingState(playlistType, null);
            final StateFlowImpl uiState2 = this.uiState;
            uiState2.getClass();
            uiState2.updateState(null, submittingState);
            DecoderUtils.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(this), null, null, new CoroutineWork(event2, this, null, (byte) 13), 3);
        } else if (event instanceof EditEvent) {
            final String id = ((EditEvent) event).id;
            // An id already in the set is ignored, so repeated edit events for one id launch only
            // one coroutine while that id remains in the set.
            if (((Set) this.selectedIds.getValue()).contains(id)) {
                return;
            }
            StateFlowImpl selectedIds;
            Object value;
            // A compare-and-set loop adds the id atomically; if the set changes between the read
            // and the write, the loop retries with the newer set.
            do {
                selectedIds = this.selectedIds;
                value = selectedIds.getValue();
            } while (!selectedIds.compareAndSet(value, SetOps.plus((Set) value, id)));
            DecoderUtils.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(this), null, null, new ActionCoroutine2(this, id, null, (byte) 12), 3);
        } else if (event instanceof TextEvent) {
            // Text events launch with NonCancellableJob as context and DEFAULT start, unlike the
            // other events.
            final NonCancellableJob job = NonCancellableJob.instance;
            final ResumableTask2 task = new ResumableTask2(this, event, null, (byte) 22);
            job.getClass();
            DecoderUtils.launchLazyStateIn(ViewModelScopes.getOrCreateJob(this), job, StartMode.DEFAULT, task);
        } else if (event instanceof ReloadEvent) {
            DecoderUtils.launchLazyStateInDefault(ViewModelScopes.getOrCreateJob(this), null, null, new ActionCoroutine2(this, event, null, (byte) 11), 3);
        } else if (event.equals(ClearEvent.INSTANCE)) {
            final StateFlowImpl uiState3 = this.uiState;
            uiState3.getClass();
            uiState3.updateState(null, IdleState.INSTANCE);
        } else {
            Unreachable.fail();
        }
    }
}
