/*
 * Runs one prepared SQL statement against the pn5 passed to b, chosen by kind, with the three
 * stored strings bound in order to its three parameters. Kind 0 returns a category name or null.
 * Kinds 1 to 3 run updates on guide, server_outbox or sync_record and return unit, and any other
 * kind returns a list of PlaybackProgress rows. Each statement is prepared with f0, bound with q
 * at 1-based indexes, stepped with Y, and closed in a finally block; anything thrown is rethrown
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncDatabaseOperation implements zz1 {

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
    public final Object b(Object db) {
        // Throwables from preparing, binding or stepping, checked ones included, pass out through
        // sneakyThrow without being wrapped.
        try {
            byte b = this.kind;
            cd7 unit = cd7.a;
            String str = this.remoteId;
            String str2 = this.mediaType;
            String str3 = this.sourceId;
            switch (b) {
                case 0: {
                    pn5 db2 = (pn5) db;
                    // getClass throws NullPointerException when db is null, before any statement
                    // is prepared.
                    db2.getClass();
                    rn5 prepare = db2.f0("SELECT name FROM category WHERE source_id = ? AND media_type = ? AND remote_id = ?");
                    try {
                        prepare.q(str3, 1);
                        prepare.q(str2, 2);
                        prepare.q(str, 3);
                        // Only the first matching row is read; no row or a NULL name both give
                        // null.
                        return prepare.Y() && !prepare.isNull(0) ? prepare.s(0) : null;
                    } finally {
                        prepare.close();
                    }
                }
                case 1: {
                    pn5 db3 = (pn5) db;
                    db3.getClass();
                    rn5 stmt3 = db3.f0("UPDATE guide SET sync_state = ?, sync_message = ? WHERE id = ?");
                    try {
                        stmt3.q(str3, 1);
                        // mediaType may be null here and is bound as SQL NULL through e, while the
                        // other two are always bound as strings.
                        if (str2 == null) {
                            stmt3.e(2);
                        } else {
                            stmt3.q(str2, 2);
                        }
                        stmt3.q(str, 3);
                        // One step runs the update; its return is ignored and unit is returned
                        // whether or not a row matched.
                        stmt3.Y();
                        return unit;
                    } finally {
                        stmt3.close();
                    }
                }
                case 2: {
                    pn5 db4 = (pn5) db;
                    db4.getClass();
                    // attempts grows by one per call on every matching row; with no match nothing
                    // changes and unit is still returned.
                    rn5 stmt = db4.f0("UPDATE server_outbox SET attempts = attempts + 1 WHERE profile_key = ? AND content_key = ? AND source_id = ?");
                    try {
                        stmt.q(str3, 1);
                        stmt.q(str2, 2);
                        stmt.q(str, 3);
                        stmt.Y();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                }
                case 3: {
                    pn5 db5 = (pn5) db;
                    db5.getClass();
                    // pending is cleared only for rows whose hlc equals remoteId, so a record of
                    // the same type and key with a different hlc stays pending.
                    rn5 stmt2 = db5.f0("UPDATE sync_record SET pending = 0 WHERE type = ? AND sync_key = ? AND hlc = ?");
                    try {
                        stmt2.q(str3, 1);
                        stmt2.q(str2, 2);
                        stmt2.q(str, 3);
                        stmt2.Y();
                        return unit;
                    } finally {
                        stmt2.close();
                    }
                }
                default: {
                    pn5 db6 = (pn5) db;
                    db6.getClass();
                    // Returns progress rows for one profile, series and source, restricted to
                    // content keys beginning with src: and ordered newest updated_at first.
                    rn5 stmt2 = db6.f0("SELECT * FROM watch_progress WHERE profile_key = ? AND series_key = ? AND source_id = ? AND content_key LIKE 'src:%' ORDER BY updated_at DESC");
                    try {
                        stmt2.q(str3, 1);
                        stmt2.q(str2, 2);
                        stmt2.q(str, 3);
                        // Indexes are resolved by column name through bk4.r, so the order of
                        // columns in SELECT * does not matter.
                        int columnIndexOfCursor = bk4.r(stmt2, "profile_key");
                        int columnIndexOfCursor2 = bk4.r(stmt2, "content_key");
                        int columnIndexOfCursor3 = bk4.r(stmt2, "source_id");
                        int columnIndexOfCursor4 = bk4.r(stmt2, "remote_key");
                        int columnIndexOfCursor5 = bk4.r(stmt2, "kind");
                        int columnIndexOfCursor6 = bk4.r(stmt2, "series_key");
                        int columnIndexOfCursor7 = bk4.r(stmt2, "position_ms");
                        int columnIndexOfCursor8 = bk4.r(stmt2, "duration_ms");
                        int columnIndexOfCursor9 = bk4.r(stmt2, "completed");
                        int columnIndexOfCursor10 = bk4.r(stmt2, "updated_at");
                        int columnIndexOfCursor11 = bk4.r(stmt2, "hidden");
                        ArrayList mutableList = new ArrayList();
                        while (stmt2.Y()) {
                            String text2 = stmt2.s(columnIndexOfCursor);
                            String text3 = stmt2.s(columnIndexOfCursor2);
                            String text4 = stmt2.s(columnIndexOfCursor3);
                            String text5 = stmt2.s(columnIndexOfCursor4);
                            String text6 = stmt2.s(columnIndexOfCursor5);
                            String seriesKey;
                            // series_key is the only column checked for NULL; the other string
                            // columns are read with s directly.
                            if (stmt2.isNull(columnIndexOfCursor6)) {
                                seriesKey = null;
                            } else {
                                seriesKey = stmt2.s(columnIndexOfCursor6);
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
