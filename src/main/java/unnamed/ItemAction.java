/*
 * A match workspace row's second action (hold OK, "pick another"; every row of the check list):
 * hands the row's key to the callback that opens the channel's choices. Kind 0 is the all-channels
 * list's, 1 the check list's; both run the same body.
 */
package unnamed;

public final class ItemAction implements Action {
    public final ActionCallback3 callback;
    public final WorkspaceRowItem row;
    public final byte kind;

    public ItemAction(ActionCallback3 callback, WorkspaceRowItem row, byte kind) {
        this.callback = callback;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(row.key);
    }
}
