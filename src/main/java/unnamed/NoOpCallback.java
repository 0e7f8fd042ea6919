/*
 * A Callback whose onDone does nothing, for callers that need no handling on completion.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    @Override // unnamed.Callback
    public final void onDone() {
    }
}
