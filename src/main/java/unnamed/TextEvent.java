/*
 * Remove one source (SourceViewModel runs it non-cancellable, so leaving the screen does not stop the
 * removal half way).
 */
package unnamed;

public final class TextEvent implements UiEvent {
    public final String id;

    public TextEvent(String id) {
        this.id = id;
    }
}
