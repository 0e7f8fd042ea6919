/*
 * A key on the player banner's row of choices (CoroutineBuilder.resolveKey): the row was left (up or back): KeyEventHandler drops the choice index.
 */
package unnamed;

public final class ClearResult implements KeyResult {
    public static final ClearResult INSTANCE = new ClearResult();

    private ClearResult() {
    }
}
