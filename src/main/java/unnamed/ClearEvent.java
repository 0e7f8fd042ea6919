/*
 * Reset the add-a-source form to idle (SourceViewModel), e.g. after its failure was shown.
 */
package unnamed;

public final class ClearEvent implements UiEvent {
    public static final ClearEvent INSTANCE = new ClearEvent();

    private ClearEvent() {
    }
}
