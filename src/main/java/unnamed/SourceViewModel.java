/*
 * Combines the repository's source rows, its own submit status, a set of ids, a map-valued filter
 * and a fifth snapshot flow into one state flow that runs in the view model's job. handleEvent is
 * the single entry for UI events: it validates submissions, keeps edits from running twice, and
 * passes longer work to coroutines launched in that job. The three StateFlowImpl fields are the
 * mutable inputs, and each change to them reaches state through the combined flow.
 */
package unnamed;

import java.util.Set;

import androidx.lifecycle.ViewModelKt;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SourceViewModel extends ViewModelBase {
    private static final Companion Companion = new Companion();
    public final SourceRepository repository;
    public final GuideRepository settings;
    public final FeedSetupRepository dispatcher;
    public final MutableStateFlow uiState;
    public final MutableStateFlow selectedIds;
    public final MutableStateFlow filterState;
    public final StateFlow state;

    /** The Kotlin class's companion object, which holds nothing. */
    static final class Companion {
    }

    public SourceViewModel(final SourceRepository repository, final GuideRepository settings, final CallRateTracker callRateTracker, final FeedSetupRepository dispatcher) {
        super();
        repository.getClass();
        this.repository = repository;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.uiState = AppHelpers.wrapNullable(IdleState.INSTANCE);
        this.selectedIds = AppHelpers.wrapNullable(DefaultPolicy.EMPTY_SET);
        final Map instance = MapsKt.emptyMap();
        this.filterState = AppHelpers.wrapNullable(instance);
        final Flow filteredSources = repository.observeSourceRows();
        // Without a CallRateTracker the fifth input is a FlowOperator built on the empty map, so
        // the combined flow always has five sources.
        final Flow animator = (callRateTracker != null) ? callRateTracker.snapshot : FlowKt.flowOf(instance);
        final LazyCombiner lazyCombiner = new LazyCombiner(null, (byte) 1);
        final Flow[] array = {filteredSources, this.uiState, this.selectedIds, this.filterState, animator};
        // The combined flow becomes a state flow in the view model's job and starts from an empty
        // SourcesUiState until the first combined value arrives.
        this.state = FlowKt.stateIn(new ChannelFlowFactory(array, lazyCombiner, (byte) 6), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new SourcesUiState());
    }

    public final void handleEvent(final UiEvent event) {
        if (event instanceof SubmitEvent) {
            final SubmitEvent event2 = (SubmitEvent) event;
            final String url = event2.url;
            final PlaylistType playlistType = event2.playlistType;
            // A blank URL always fails, and an XTREAM playlist also needs a non-blank username and
            // password; on failure uiState becomes MISSING_FIELDS and nothing is launched.
            if (StringUtils.isBlank(url) || (playlistType == PlaylistType.XTREAM && (StringUtils.isBlank(event2.username) || StringUtils.isBlank(event2.password)))) {
                final FailedResult2 values = new FailedResult2(FailureReason.MISSING_FIELDS);
                final MutableStateFlow uiState = this.uiState;
                uiState.getClass();
                uiState.setValue(values);
                return;
            }
            // uiState changes to submitting before the coroutine is launched, so the change is
            // visible at once.
            final SubmittingState submittingState = new SubmittingState(playlistType, null);
            final MutableStateFlow uiState2 = this.uiState;
            uiState2.getClass();
            uiState2.setValue(submittingState);
            DecoderUtils.launchLazyStateInDefault(ViewModelKt.getViewModelScope(this), null, null, new CoroutineWork(event2, this, null, (byte) 13), 3);
        } else if (event instanceof EditEvent) {
            final String id = ((EditEvent) event).id;
            // An id already in the set is ignored, so repeated edit events for one id launch only
            // one coroutine while that id remains in the set.
            if (((Set) this.selectedIds.getValue()).contains(id)) {
                return;
            }
            MutableStateFlow selectedIds;
            Object value;
            // A compare-and-set loop adds the id atomically; if the set changes between the read
            // and the write, the loop retries with the newer set.
            do {
                selectedIds = this.selectedIds;
                value = selectedIds.getValue();
            } while (!selectedIds.compareAndSet(value, SetOps.plus((Set) value, id)));
            DecoderUtils.launchLazyStateInDefault(ViewModelKt.getViewModelScope(this), null, null, new CoroutineWork(this, id, null, (byte) 12), 3);
        } else if (event instanceof TextEvent) {
            // Text events launch with NonCancellableJob as context and DEFAULT start, unlike the
            // other events.
            final NonCancellable job = NonCancellable.INSTANCE;
            final CoroutineWork task = new CoroutineWork(this, event, null, (byte) 22);
            job.getClass();
            DecoderUtils.launchLazyStateIn(ViewModelKt.getViewModelScope(this), job, CoroutineStart.DEFAULT, task);
        } else if (event instanceof ReloadEvent) {
            DecoderUtils.launchLazyStateInDefault(ViewModelKt.getViewModelScope(this), null, null, new CoroutineWork(this, event, null, (byte) 11), 3);
        } else if (event.equals(ClearEvent.INSTANCE)) {
            final MutableStateFlow uiState3 = this.uiState;
            uiState3.getClass();
            uiState3.setValue(IdleState.INSTANCE);
        } else {
            Unreachable.fail();
        }
    }
}
