/*
 * Two callbacks share one class, chosen by state, which each constructor sets. State 0 deletes the
 * server_outbox row matching a profile, content key, source, queue time and operation, through the
 * SqlConnection passed to invoke. State 1 feeds readerState's items into a list scope and builds
 * each row from the captured callbacks, EventActions and timestamp. invoke wraps both in a catch
 * that rethrows any Throwable unchanged.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class OutboxWriteAction implements ActionCallback3 {
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds queuedAt for state 0, and the value handed to EventRowContent for state 1.
     */
    public final long timestamp;
    public final Object operation;

    /**
     * Sets state 0, the outbox delete.
     */
    public OutboxWriteAction(String profileKey, String contentKey, String sourceId, long queuedAt, ServerOutboxDao watchlistRepository, SyncAction syncAction) {
        this.state = 0;
        this.first = profileKey;
        this.second = contentKey;
        this.third = sourceId;
        this.timestamp = queuedAt;
        this.operation = syncAction;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            byte b = this.state;
            Unit unit = Unit.INSTANCE;
            Object operation = this.operation;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (b) {
                case 0:
                    String profileKey = (String) first;
                    String contentKey = (String) second;
                    String sourceId = (String) third;
                    long queuedAt = this.timestamp;
                    SyncAction syncAction = (SyncAction) operation;
                    SQLiteConnection sqlConnection = (SQLiteConnection) value;
                    sqlConnection.getClass();
                    // All five columns must match, so only the exact queued entry is deleted; a
                    // row with the same keys but another queued_at stays.
                    SQLiteStatement statement = sqlConnection.prepare("DELETE FROM server_outbox WHERE profile_key = ? AND content_key = ? AND source_id = ? AND queued_at = ? AND op = ?");
                    try {
                        // Bind positions 1 to 5 follow the placeholder order in the SQL.
                        statement.bindText(1, profileKey);
                        statement.bindText(2, contentKey);
                        statement.bindText(3, sourceId);
                        statement.bindLong(4, queuedAt);
                        int ordinal = syncAction.ordinal();
                        String op = "ADD";
                        // Ordinal 0 binds "ADD" and 1 binds "REMOVE"; any other ordinal throws wk0
                        // before step, and the finally block still closes the statement.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            op = "REMOVE";
                        }
                        statement.bindText(5, op);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                default:
                    ReaderState readerState = (ReaderState) first;
                    ActionCallback3 actionCallback3 = (ActionCallback3) second;
                    ActionCallback3 actionCallback32 = (ActionCallback3) third;
                    EventActions eventActions = (EventActions) operation;
                    LazyListScope listScope = (LazyListScope) value;
                    listScope.getClass();
                    List list = readerState.items;
                    StationQueries sortKey = new StationQueries((byte) 6);
                    KeyedListLambda key = new KeyedListLambda(sortKey, list, (byte) 13);
                    ListLambda item = new ListLambda(list, (byte) 29);
                    EventRowContent rowContent = new EventRowContent(list, this.timestamp, readerState, actionCallback3, actionCallback32, eventActions);
                    // d1 gets the item count, the key and item lambdas over the same list, and the
                    // row content wrapped in am0.
                    listScope.items(list.size(), key, item, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(802480018, true, rowContent));
                    return unit;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public OutboxWriteAction(ReaderState readerState, long j, ActionCallback3 actionCallback3, ActionCallback3 actionCallback32, EventActions eventActions) {
        this.state = 1;
        this.first = readerState;
        this.timestamp = j;
        this.second = actionCallback3;
        this.third = actionCallback32;
        this.operation = eventActions;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; the return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
