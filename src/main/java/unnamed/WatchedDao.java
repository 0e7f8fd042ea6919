/*
 * Data access for the watched table, keyed by profile and content key. The static converters map
 * sync states, media types and mark sources to and from their stored strings, and they report
 * unknown strings and return null. Each query or update builds its SQL, wraps it in a task object
 * and runs it through DatabaseKt.execute on the database dispatcher, with reads and writes passing
 * opposite flag pairs. Write methods pass the suspension marker through and otherwise return Unit,
 * while read methods return whatever execute yields.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WatchedDao {

    public static final WatchedDaoCompanion Companion = new WatchedDaoCompanion();

    public final RoomDatabase database;

    public final TrackingObserver observer;

    public WatchedDao(RoomDatabase phoneNumber) {
        this.database = phoneNumber;
        // The observer is built around this dao at construction and shares its lifetime.
        Object m = new TrackingObserver(this, (byte) 7);

        this.observer = (TrackingObserver) m;
    }

    public static String syncStatusToString(SyncState key) {
        String str = null;
        // The mapping follows SyncState's declaration order, from 0 for NONE to 4 for UNSYNCABLE,
        // so reordering that enum changes which string is stored for each state.
        int ordinal = key.ordinal();
        if (ordinal == 0) {
            str = "NONE";
        } else if (ordinal == 1) {
            str = "PENDING";
        } else if (ordinal == 2) {
            str = "PUSHED";
        } else if (ordinal == 3) {
            str = "SYNCED";
        } else if (ordinal == 4) {
            str = "UNSYNCABLE";
        } else {
            // Ordinals above 4 leave str null unless the failure call throws.
            Branches.unmatched();
        }
        return str;
    }

    public static SyncState syncStatusFromString(String licenseServerUrl3) {
        // A switch on a String throws NullPointerException for null input before any case is
        // tried.
        switch (licenseServerUrl3) {
            case "NONE":
                return SyncState.NONE;
            case "PENDING":
                return SyncState.PENDING;
            case "PUSHED":
                return SyncState.PUSHED;
            case "SYNCED":
                return SyncState.SYNCED;
            case "UNSYNCABLE":
                return SyncState.UNSYNCABLE;
            default:
        }

        // Unknown strings go to the reporter, and if that returns, the caller receives null
        // instead of a state.
        String message = "Can't convert value to enum, unknown value: ".concat(licenseServerUrl3);
        Intrinsics.throwIllegalArgument(message);
        return null;
    }

    public static ContentKind mediaTypeFromString(String typeQuality) {
        // Only MOVIE and EPISODE are recognized; every other string ends at the reporter.
        if (Intrinsics.areEqual(typeQuality, "MOVIE")) {
            return ContentKind.MOVIE;
        }
        if (Intrinsics.areEqual(typeQuality, "EPISODE")) {
            return ContentKind.EPISODE;
        }

        String message = HashHelper.concat("Can't convert value to enum, unknown value: ", typeQuality);
        Intrinsics.throwIllegalArgument(message);
        return null;
    }

    public static MarkSource sourceFromString(String value) {
        // This switch mirrors syncStatusFromString: four known sources, and unknown values are
        // reported and produce null.
        switch (value) {
            case "LOCAL":
                return MarkSource.LOCAL;
            case "SERVER":
                return MarkSource.SERVER;
            case "TRAKT":
                return MarkSource.TRAKT;
            case "PLAYBACK":
                return MarkSource.PLAYBACK;
        }
        String message = "Can't convert value to enum, unknown value: ".concat(value);
        Intrinsics.throwIllegalArgument(message);
        return null;
    }

    public final Object clearWatched(List types, Continuation baseContext) {
        kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Unit> iterator = connection -> { this.observer.upsertAll(connection, types); return Unit.INSTANCE; };
        RoomDatabase db = this.database;
        Object rowStringMapper = DBUtil.performSuspending(db, false, true, iterator, baseContext);
        // The suspension marker is returned unchanged so that the caller suspends; any other
        // result is replaced by Unit.
        return rowStringMapper == CoroutineSingletons.COROUTINE_SUSPENDED ? rowStringMapper : Unit.INSTANCE;
    }

    public final Object deleteWatched(Continuation continuation, String profileKey, List contentKeys) {
        boolean x = true;
        String sqlPrefix = "DELETE FROM watched WHERE profile_key = ? AND content_key IN (";

        StringBuilder sqlBuilder = HashMixer.startBuilder(sqlPrefix);
        // The prefix is extended with placeholders for the content keys and a closing ')', so the
        // statement length depends on the list size.
        String sql = HashMixer.appendPlaceholders(contentKeys, sqlBuilder, ")");

        // The task carries the SQL together with the values to bind: the profile key and the
        // content keys.
        DatabaseReadTask mutableMap = new DatabaseReadTask(sql, profileKey, contentKeys, (byte) 19);

        RoomDatabase db = this.database;
        Object rowStringMapper = DBUtil.performSuspending(db, false, x, mutableMap, continuation);
        return rowStringMapper == CoroutineSingletons.COROUTINE_SUSPENDED ? rowStringMapper : Unit.INSTANCE;
    }

    public final Object getWatchedByKey(String schedules, String contentKey, Continuation audioSettings) {
        WatchProgressQuery readBlock = new WatchProgressQuery(contentKey, schedules, this);
        RoomDatabase db = this.database;
        // A read returns execute's result directly, suspension marker included, so no Unit mapping
        // happens here.
        return DBUtil.performSuspending(db, true, false, readBlock, audioSettings);
    }

    public final Object getWatchedItems(List contentKeys, String profileKey, Continuation points) {
        String sqlPrefix = "SELECT * FROM watched WHERE profile_key = ? AND content_key IN (";

        StringBuilder sqlBuilder = HashMixer.startBuilder(sqlPrefix);
        String sql = HashMixer.appendPlaceholders(contentKeys, sqlBuilder, ")");

        // Unlike the delete task, this one also receives the dao.
        DatabaseReadTask iterator = new DatabaseReadTask(sql, profileKey, contentKeys, this, (byte) 18);
        RoomDatabase db = this.database;
        return DBUtil.performSuspending(db, true, false, iterator, points);
    }

    public final Object updateTraktStatus(List contentKeys, SyncState syncState, String profileKey, Continuation continuation) {
        boolean x = true;
        // The trakt placeholder comes first in the SQL, so the sync state binds before the profile
        // key and the content keys.
        String sqlPrefix = "UPDATE watched SET trakt = ? WHERE profile_key = ? AND content_key IN (";

        StringBuilder sqlBuilder = HashMixer.startBuilder(sqlPrefix);
        String sql = HashMixer.appendPlaceholders(contentKeys, sqlBuilder, ")");

        TraktStatusUpdate h = new TraktStatusUpdate(sql, this, syncState, profileKey, contentKeys);
        RoomDatabase db = this.database;
        Object rowStringMapper = DBUtil.performSuspending(db, false, x, h, continuation);
        // As with the other writes, only the suspension marker passes through, and completion
        // yields Unit.
        return rowStringMapper == CoroutineSingletons.COROUTINE_SUSPENDED ? rowStringMapper : Unit.INSTANCE;
    }
}
