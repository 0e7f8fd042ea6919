/*
 * A key on the player banner's row of choices (CoroutineBuilder.resolveKey): the guide choice confirmed: KeyEventHandler runs its navigator (the player screen leaves for the guide).
 */
package unnamed;

public final class NavigateResult implements KeyResult {
    public static final NavigateResult INSTANCE = new NavigateResult();

    private NavigateResult() {
    }
}
