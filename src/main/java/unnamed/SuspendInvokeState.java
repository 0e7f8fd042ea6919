/*
 * Continuation frame for PlaylistSyncManager.loadDashboard, whose fields keep collections,
 * iterator, summary, UI state, cursor, entries and elapsed time alive across suspensions. On
 * resumption, invokeSuspend stores the delivered result, sets the sign bit of label and calls
 * loadDashboard again with this same frame.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendInvokeState extends Continuation2 {
    public final PlaylistSyncManager repository;
    public Collection items;
    public Collection pending;
    public Iterator iterator;
    public SourceSummary summary;
    public GuidesUiState uiState;
    public wd2 cursor;
    public nd5 entries;
    public long elapsed;
    public Object result;
    public int label;

    public SuspendInvokeState(PlaylistSyncManager playlistSyncManager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = playlistSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadDashboard(this);
    }
}
