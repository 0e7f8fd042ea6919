/*
 * What the sources screen sends SourceViewModel.handleEvent: SubmitEvent (add a source), EditEvent
 * (refresh one source now), TextEvent (remove one source), ReloadEvent (refresh every source) and
 * ClearEvent (reset the form).
 */
package unnamed;

public interface UiEvent {
}
