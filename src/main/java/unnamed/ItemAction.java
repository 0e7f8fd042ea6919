/*
 * A list item's action (an R8 bundle of click lambdas). Kinds 0 and 1, a match workspace row's second
 * action (hold OK, "pick another"; 0 the all-channels list's, 1 the check list's), hand the row's key to
 * the callback that opens the channel's choices. CarouselItemContent's: kinds 3 (a match list entry),
 * 11 (a library item) and 12 (a section entry) hand their item to the list's handler; 13 puts the
 * section entry into the screen's state (the entry whose extra actions are open).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ItemAction implements Action, xz1 {
    public final ActionCallback3 callback;
    public final WorkspaceRowItem row;
    public final zz1 handler;
    public final Object item;
    public final MutableState state;
    public final byte kind;

    public ItemAction(ActionCallback3 callback, WorkspaceRowItem row, byte kind) {
        this(callback, row, null, null, null, kind);
    }

    public ItemAction(zz1 handler, Object item, byte kind) {
        this(null, null, handler, item, null, kind);
    }

    public ItemAction(Object item, MutableState state, byte kind) {
        this(null, null, null, item, state, kind);
    }

    private ItemAction(ActionCallback3 callback, WorkspaceRowItem row, zz1 handler, Object item, MutableState state, byte kind) {
        this.callback = callback;
        this.row = row;
        this.handler = handler;
        this.item = item;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
                callback.invoke(row.key);
                break;
            case 13:
                state.setValue(item);
                break;
            default:
                handler.b(item);
                break;
        }
    }

    @Override
    public Object c() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
