/*
 * Outbox store that maps stored strings to enums and runs outbox changes inside database
 * transactions. Both write methods wrap their work in a task, run it through
 * DatabaseKt.withTransaction on the IoDispatcher, and return the coroutine suspended marker when
 * the transaction suspends, otherwise Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TraktOutboxRepository {
    public static final OutboxCompanion Companion = new OutboxCompanion();
    public final RoomDatabase database;
    public final TrackingObserver sync;

    public static SyncAction parseAction(String value) {
        // Only the exact strings "ADD" and "REMOVE" match, so a value in another letter case
        // counts as unknown; any other value, null included, goes to IllegalStateReporter.fail,
        // and null is returned if that call returns.
        if (Intrinsics.areEqual(value, "ADD")) {
            return SyncAction.ADD;
        }
        if (Intrinsics.areEqual(value, "REMOVE")) {
            return SyncAction.REMOVE;
        }
        Intrinsics.throwIllegalArgument(HashHelper.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    public static ContentKind parseMediaType(String value) {
        // Same rule as parseAction, for "MOVIE" and "EPISODE".
        if (Intrinsics.areEqual(value, "MOVIE")) {
            return ContentKind.MOVIE;
        }
        if (Intrinsics.areEqual(value, "EPISODE")) {
            return ContentKind.EPISODE;
        }
        Intrinsics.throwIllegalArgument(HashHelper.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    public TraktOutboxRepository(RoomDatabase database) {
        this.database = database;
        this.sync = new TrackingObserver(this, (byte) 3);
    }

    public final Object clearOutbox(List list, Continuation continuation) {
        kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Unit> task = connection -> { this.sync.upsertAll(connection, list); return Unit.INSTANCE; };
        Object result = DBUtil.performSuspending(this.database, false, true, task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object deleteItems(List list, String profileKey, Continuation continuation) {
        // The IN list is built by HashMixer.join from list, between the opening statement text and
        // ")", and the same list and profileKey are handed to the task with it.
        String concatenated = HashMixer.join(list, HashMixer.start("DELETE FROM trakt_outbox WHERE profile_key = ? AND content_key IN ("), ")");
        DatabaseReadTask task = new DatabaseReadTask(concatenated, profileKey, list, (byte) 13);
        Object result = DBUtil.performSuspending(this.database, false, true, task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
