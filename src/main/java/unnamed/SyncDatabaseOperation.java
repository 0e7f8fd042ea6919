/*
 * Runs one prepared SQL statement against the pn5 passed to b, chosen by kind, with the three
 * stored strings bound in order to its three parameters. Kind 0 returns a category name or null.
 * Kinds 1 to 3 run updates on guide, server_outbox or sync_record and return unit, and any other
 * kind returns a list of PlaybackProgress rows. Each statement is prepared with f0, bound with q
 * at 1-based indexes, stepped with Y, and closed in a finally block; anything thrown is rethrown
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class SyncDatabaseOperation implements Function1 {

    public final byte kind;
    /**
     * The three names fit only kind 0; the values are positional, so for kind 1 sourceId fills
     * sync_state, mediaType sync_message and remoteId id, and for kind 3 they fill type, sync_key
     * and hlc.
     */
    public final String sourceId;
    public final String mediaType;
    public final String remoteId;

    public SyncDatabaseOperation(String sourceId, String mediaType, String remoteId, byte kind) {
        this.kind = kind;
        this.sourceId = sourceId;
        this.mediaType = mediaType;
        this.remoteId = remoteId;
    }

    @Override
    public final Object invoke(Object db) {
        // Throwables from preparing, binding or stepping, checked ones included, pass out through
        // sneakyThrow without being wrapped.
        try {
            byte b = this.kind;
            Unit unit = Unit.INSTANCE;
            String str = this.remoteId;
            String str2 = this.mediaType;
            String str3 = this.sourceId;
            switch (b) {
                case 0: {
                    SQLiteConnection db2 = (SQLiteConnection) db;
                    // getClass throws NullPointerException when db is null, before any statement
                    // is prepared.
                    db2.getClass();
                    SQLiteStatement prepare = db2.prepare("SELECT name FROM category WHERE source_id = ? AND media_type = ? AND remote_id = ?");
                    try {
                        prepare.bindText(1, str3);
                        prepare.bindText(2, str2);
                        prepare.bindText(3, str);
                        // Only the first matching row is read; no row or a NULL name both give
                        // null.
                        return prepare.step() && !prepare.isNull(0) ? prepare.getText(0) : null;
                    } finally {
                        prepare.close();
                    }
                }
                case 1: {
                    SQLiteConnection db3 = (SQLiteConnection) db;
                    db3.getClass();
                    SQLiteStatement stmt3 = db3.prepare("UPDATE guide SET sync_state = ?, sync_message = ? WHERE id = ?");
                    try {
                        stmt3.bindText(1, str3);
                        // mediaType may be null here and is bound as SQL NULL through e, while the
                        // other two are always bound as strings.
                        if (str2 == null) {
                            stmt3.bindNull(2);
                        } else {
                            stmt3.bindText(2, str2);
                        }
                        stmt3.bindText(3, str);
                        // One step runs the update; its return is ignored and unit is returned
                        // whether or not a row matched.
                        stmt3.step();
                        return unit;
                    } finally {
                        stmt3.close();
                    }
                }
                case 2: {
                    SQLiteConnection db4 = (SQLiteConnection) db;
                    db4.getClass();
                    // attempts grows by one per call on every matching row; with no match nothing
                    // changes and unit is still returned.
                    SQLiteStatement stmt = db4.prepare("UPDATE server_outbox SET attempts = attempts + 1 WHERE profile_key = ? AND content_key = ? AND source_id = ?");
                    try {
                        stmt.bindText(1, str3);
                        stmt.bindText(2, str2);
                        stmt.bindText(3, str);
                        stmt.step();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                }
                case 3: {
                    SQLiteConnection db5 = (SQLiteConnection) db;
                    db5.getClass();
                    // pending is cleared only for rows whose hlc equals remoteId, so a record of
                    // the same type and key with a different hlc stays pending.
                    SQLiteStatement stmt2 = db5.prepare("UPDATE sync_record SET pending = 0 WHERE type = ? AND sync_key = ? AND hlc = ?");
                    try {
                        stmt2.bindText(1, str3);
                        stmt2.bindText(2, str2);
                        stmt2.bindText(3, str);
                        stmt2.step();
                        return unit;
                    } finally {
                        stmt2.close();
                    }
                }
                default: {
                    SQLiteConnection db6 = (SQLiteConnection) db;
                    db6.getClass();
                    // Returns progress rows for one profile, series and source, restricted to
                    // content keys beginning with src: and ordered newest updated_at first.
                    SQLiteStatement stmt2 = db6.prepare("SELECT * FROM watch_progress WHERE profile_key = ? AND series_key = ? AND source_id = ? AND content_key LIKE 'src:%' ORDER BY updated_at DESC");
                    try {
                        stmt2.bindText(1, str3);
                        stmt2.bindText(2, str2);
                        stmt2.bindText(3, str);
                        // Indexes are resolved by column name through bk4.r, so the order of
                        // columns in SELECT * does not matter.
                        int columnIndexOfCursor = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "profile_key");
                        int columnIndexOfCursor2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "content_key");
                        int columnIndexOfCursor3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "source_id");
                        int columnIndexOfCursor4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "remote_key");
                        int columnIndexOfCursor5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "kind");
                        int columnIndexOfCursor6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "series_key");
                        int columnIndexOfCursor7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "position_ms");
                        int columnIndexOfCursor8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "duration_ms");
                        int columnIndexOfCursor9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "completed");
                        int columnIndexOfCursor10 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "updated_at");
                        int columnIndexOfCursor11 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "hidden");
                        ArrayList mutableList = new ArrayList();
                        while (stmt2.step()) {
                            String text2 = stmt2.getText(columnIndexOfCursor);
                            String text3 = stmt2.getText(columnIndexOfCursor2);
                            String text4 = stmt2.getText(columnIndexOfCursor3);
                            String text5 = stmt2.getText(columnIndexOfCursor4);
                            String text6 = stmt2.getText(columnIndexOfCursor5);
                            String seriesKey;
                            // series_key is the only column checked for NULL; the other string
                            // columns are read with s directly.
                            if (stmt2.isNull(columnIndexOfCursor6)) {
                                seriesKey = null;
                            } else {
                                seriesKey = stmt2.getText(columnIndexOfCursor6);
                            }
                            long j = stmt2.getLong(columnIndexOfCursor7);
                            long j2 = stmt2.getLong(columnIndexOfCursor8);
                            boolean completed;
                            // completed and hidden are stored as integers; any nonzero value, such
                            // as 1, becomes true.
                            if (((int) stmt2.getLong(columnIndexOfCursor9)) != 0) {
                                completed = true;
                            } else {
                                completed = false;
                            }
                            PlaybackProgress progress = new PlaybackProgress(
                                text2,
                                text3,
                                text4,
                                text5,
                                text6,
                                seriesKey,
                                j,
                                j2,
                                completed,
                                stmt2.getLong(columnIndexOfCursor10),
                                ((int) stmt2.getLong(columnIndexOfCursor11)) != 0
                            );
                            mutableList.add(progress);
                        }
                        // With no matching rows the list is empty, never null.
                        return mutableList;
                    } finally {
                        stmt2.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
