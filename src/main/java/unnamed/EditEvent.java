/*
 * Refresh one source now (SourceViewModel keeps its id among the refreshing ids while it runs, so a
 * second event for it starts nothing); the renewal dialog's confirm sends it for the reminded source.
 */
package unnamed;

public final class EditEvent implements UiEvent {
    public final String id;

    public EditEvent(String id) {
        this.id = id;
    }
}
