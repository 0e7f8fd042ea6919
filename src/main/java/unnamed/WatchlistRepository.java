/*
 * Wraps the app database for watchlist writes and converts stored action and media type strings
 * into enums. Writes go through RoomQuery as an OutboxWriteAction carrying the profile, media,
 * action, type and timestamp.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WatchlistRepository {
    public static final WatchlistCompanion Companion = new WatchlistCompanion();
    public final AppDatabase database;
    public final WatchlistWriter repository;

    public WatchlistRepository(AppDatabase database) {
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
        IllegalStateReporter.report(HashHelper.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    public static ContentKind parseMediaType(String value) {
        if (Intrinsics.areEqual(value, "MOVIE")) {
            return ContentKind.MOVIE;
        }
        if (Intrinsics.areEqual(value, "EPISODE")) {
            return ContentKind.EPISODE;
        }
        IllegalStateReporter.report(HashHelper.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    public final Object updateWatchlist(String profileId, String mediaId, SyncAction action,
                                        long updatedAtMillis, String type, ContinuationState3 continuation) {
        OutboxWriteAction writeAction = new OutboxWriteAction(type, profileId, mediaId, updatedAtMillis, this, action);
        // If the query suspends, the COROUTINE_SUSPENDED marker is returned so the caller suspends
        // too; otherwise Unit is returned once the write has run.
        Object result = RoomQuery.execute(continuation, database, false, true, writeAction);
        if (result == IntrinsicsJvm.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
