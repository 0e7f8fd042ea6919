/*
 * SourceViewModel's coroutine bodies, run as CoroutineWork of their kinds (the tree's R8 bundles that
 * held them, ActionCoroutine2 and ResumableTask2, are not in the build; their three constructions in
 * SourceViewModel name CoroutineWork, which already held kind 13):
 * - 13, a submitted form: the source is stored (SourceRepository.createSource, the playlist kind as the
 *   ServerType of its name) and synced once; the form shows Submitting with its id meanwhile, then idle,
 *   or Failed with the source's refresh failure (FAILED when none is recorded, INVALID_ADDRESS when it
 *   could not be stored);
 * - 12, one source refreshed now (EditEvent), its id dropped from the refreshing ids when done;
 * - 11, every stored source refreshed, one after the other (ReloadEvent);
 * - 22, one source removed (TextEvent; launched non-cancellable).
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

suspend fun runSourceJob(kind: Int, first: Any?, second: Any?) {
    when (kind) {
        13 -> submitSource(first as SubmitEvent, second as SourceViewModel)
        12 -> refreshNow(first as SourceViewModel, second as String)
        11 -> (first as SourceViewModel).repository.let { repository ->
            for (source in repository.getSources()) repository.refreshSource(source.sourceId, true)
        }
        22 -> (first as SourceViewModel).repository.deleteSource((second as TextEvent).id)
    }
}

private suspend fun submitSource(event: SubmitEvent, model: SourceViewModel) {
    val repository = model.repository
    val id = try {
        repository.createSource(ServerType.valueOf(event.playlistType.name), event.name ?: "", event.url, event.username, event.password)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        model.uiState.value = FailedResult2(FailureReason.INVALID_ADDRESS)
        return
    }
    model.uiState.value = SubmittingState(event.playlistType, id)
    val outcome = repository.refreshSource(id, true)
    model.uiState.value = if (outcome.ok) {
        IdleState.INSTANCE
    } else {
        FailedResult2(repository.getSources().firstOrNull { it.sourceId == id }?.refreshFailure ?: FailureReason.FAILED)
    }
}

private suspend fun refreshNow(model: SourceViewModel, id: String) {
    try {
        model.repository.refreshSource(id, true)
    } finally {
        @Suppress("UNCHECKED_CAST")
        (model.selectedIds as kotlinx.coroutines.flow.MutableStateFlow<Set<String>>).update { it - id }
    }
}
