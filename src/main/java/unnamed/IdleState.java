/*
 * The add-a-source form at rest (SourceViewModel's uiState at first, after ClearEvent and after a
 * source was added and synced).
 */
package unnamed;

public final class IdleState implements SourceFormState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
