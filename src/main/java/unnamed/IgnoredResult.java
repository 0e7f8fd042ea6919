/*
 * A key on the player banner's row of choices (CoroutineBuilder.resolveKey): a move past either end of the row: the key is taken and nothing changes.
 */
package unnamed;

public final class IgnoredResult implements KeyResult {
    public static final IgnoredResult INSTANCE = new IgnoredResult();

    private IgnoredResult() {
    }
}
