/*
 * What the shell's sync dialog (UiComposables.SyncDialog) runs with: the scope its accept runs in and
 * the action that closes it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SeasonHeader {
    public final CoroutineScope scope;
    public final Action onDismiss;

    public SeasonHeader(CoroutineScope scope, Action onDismiss) {
        this.scope = scope;
        this.onDismiss = onDismiss;
    }
}
