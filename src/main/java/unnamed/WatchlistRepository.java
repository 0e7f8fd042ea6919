/*
 * Wraps the app database for watchlist writes and converts stored action and media type strings
 * into enums. Writes go through RoomQuery as an OutboxWriteAction carrying the profile, media,
 * action, type and timestamp.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WatchlistRepository {
    public static final WatchlistCompanion Companion = new WatchlistCompanion();
    public final RoomDatabase database;
    public final WatchlistWriter repository;

    public WatchlistRepository(RoomDatabase database) {
        this.database = database;
        this.repository = new WatchlistWriter(this);
    }

    /**
     * The match is exact and case-sensitive. Anything else, including null, is passed to
     * IllegalStateReporter.report, and null is returned if that call returns normally.
     */
    public static SyncAction parseActionType(String value) {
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
        if (Intrinsics.areEqual(value, "MOVIE")) {
            return ContentKind.MOVIE;
        }
        if (Intrinsics.areEqual(value, "EPISODE")) {
            return ContentKind.EPISODE;
        }
        Intrinsics.throwIllegalArgument(HashHelper.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    public final Object updateWatchlist(String profileId, String mediaId, SyncAction action,
                                        long updatedAtMillis, String type, Continuation continuation) {
        OutboxWriteAction writeAction = new OutboxWriteAction(type, profileId, mediaId, updatedAtMillis, this, action);
        // If the query suspends, the COROUTINE_SUSPENDED marker is returned so the caller suspends
        // too; otherwise Unit is returned once the write has run.
        Object result = DBUtil.performSuspending(database, false, true, writeAction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
