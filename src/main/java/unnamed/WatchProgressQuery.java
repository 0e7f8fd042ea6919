/*
 * Runs one of four read-only SQLite queries against watch progress and watched records for a
 * profile and content key, choosing the query from the kind byte fixed at construction. execute
 * receives the open connection as its input, prepares a statement, binds the keys, maps the result
 * columns into PlaybackProgress or RemoteMark objects or a Boolean, and always closes the
 * statement in a finally block. All fields are final, so one instance can be executed repeatedly
 * with the same keys.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class WatchProgressQuery implements Function1 {
    /**
     * Selects the query: 0 lists episode progress by content-key prefix, 1 loads one progress row,
     * 2 tests watched state, and any other value loads the watched row.
     */
    public final byte kind;
    public final String profileKey;
    public final String contentKey;

    public WatchProgressQuery(String profileKey, String contentKey, byte kind) {
        this.kind = kind;
        this.profileKey = profileKey;
        this.contentKey = contentKey;
    }

    /**
     * Fixes kind at 3, which falls to the default branch and so reads the single watched row for
     * the two keys.
     */
    public WatchProgressQuery(String profileKey, String contentKey, WatchedDao watchedDao) {
        this.kind = (byte) 3;
        this.profileKey = profileKey;
        this.contentKey = contentKey;
    }

    /**
     * Input must be a SqlConnection, and the getClass calls make a null input fail with
     * NullPointerException before any statement is prepared. The return type depends on kind: a
     * List, a single object or null, or a Boolean.
     */
    @Override // unnamed.ActionCallback3
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // The substr test is a prefix match, so content_key must start with the bound key:
                // binding "abc" matches "abc", "abc1" and "abc:7" alike. That is why the key is
                // bound twice, once for the length and once for the comparison. Rows come newest
                // first by updated_at.
                SQLiteStatement statement = connection.prepare("SELECT * FROM watch_progress WHERE profile_key = ? AND kind = 'EPISODE' AND substr(content_key, 1, length(?)) = ? ORDER BY updated_at DESC");
                try {
                    statement.bindText(1, this.profileKey);
                    statement.bindText(2, this.contentKey);
                    statement.bindText(3, this.contentKey);
                    // Column positions are looked up by name once, before stepping, so the row
                    // loop only reads by index.
                    int profileKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_key");
                    int contentKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_key");
                    int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                    int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                    int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                    int seriesKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series_key");
                    int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position_ms");
                    int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration_ms");
                    int completedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "completed");
                    int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
                    int hiddenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hidden");
                    ArrayList<PlaybackProgress> items = new ArrayList<>();
                    while (statement.step()) {
                        // series_key may be NULL and then becomes null. completed and hidden are
                        // stored as integers where any nonzero value reads as true, so 2 and 1
                        // both mean set.
                        items.add(new PlaybackProgress(statement.getText(profileKeyColumn), statement.getText(contentKeyColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn), statement.getText(kindColumn), statement.isNull(seriesKeyColumn) ? null : statement.getText(seriesKeyColumn), statement.getLong(positionColumn), statement.getLong(durationColumn), (int) statement.getLong(completedColumn) != 0, statement.getLong(updatedAtColumn), (int) statement.getLong(hiddenColumn) != 0));
                    }
                    // An empty result gives an empty list rather than null.
                    return items;
                } finally {
                    // Closing in finally releases the statement even when binding or reading
                    // throws.
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection connection2 = (SQLiteConnection) input;
                connection2.getClass();
                SQLiteStatement statement2 = connection2.prepare("SELECT * FROM watch_progress WHERE profile_key = ? AND content_key = ?");
                try {
                    statement2.bindText(1, this.profileKey);
                    statement2.bindText(2, this.contentKey);
                    int profileKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "profile_key");
                    int contentKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "content_key");
                    int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "source_id");
                    int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "remote_key");
                    int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "kind");
                    int seriesKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "series_key");
                    int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "position_ms");
                    int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "duration_ms");
                    int completedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "completed");
                    int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "updated_at");
                    int hiddenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "hidden");
                    PlaybackProgress playbackProgress = null;
                    // Only the first row is read, and with no match the method returns null.
                    if (statement2.step()) {
                        playbackProgress = new PlaybackProgress(statement2.getText(profileKeyColumn), statement2.getText(contentKeyColumn), statement2.getText(sourceIdColumn), statement2.getText(remoteKeyColumn), statement2.getText(kindColumn), statement2.isNull(seriesKeyColumn) ? null : statement2.getText(seriesKeyColumn), statement2.getLong(positionColumn), statement2.getLong(durationColumn), (int) statement2.getLong(completedColumn) != 0, statement2.getLong(updatedAtColumn), (int) statement2.getLong(hiddenColumn) != 0);
                    }
                    return playbackProgress;
                } finally {
                    statement2.close();
                }
            }
            case 2: {
                SQLiteConnection connection3 = (SQLiteConnection) input;
                connection3.getClass();
                // Either a row in watched or a completed progress row counts as watched, and
                // SQLite yields the OR of the two EXISTS tests as a single 0 or 1 column.
                SQLiteStatement statement3 = connection3.prepare("SELECT EXISTS(SELECT 1 FROM watched WHERE profile_key = ? AND content_key = ?) OR EXISTS(SELECT 1 FROM watch_progress WHERE profile_key = ? AND content_key = ? AND completed = 1)");
                try {
                    statement3.bindText(1, this.profileKey);
                    statement3.bindText(2, this.contentKey);
                    statement3.bindText(3, this.profileKey);
                    statement3.bindText(4, this.contentKey);
                    // If no row came back, the result is false rather than an error.
                    boolean watched = statement3.step() && ((int) statement3.getLong(0)) != 0;
                    return Boolean.valueOf(watched);
                } finally {
                    statement3.close();
                }
            }
            default: {
                SQLiteConnection connection4 = (SQLiteConnection) input;
                connection4.getClass();
                // Reads the watched record for the same profile and key, mapping it to a
                // RemoteMark or returning null when it is absent.
                SQLiteStatement statement4 = connection4.prepare("SELECT * FROM watched WHERE profile_key = ? AND content_key = ?");
                try {
                    statement4.bindText(1, this.profileKey);
                    statement4.bindText(2, this.contentKey);
                    int profileKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "profile_key");
                    int contentKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "content_key");
                    int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "kind");
                    int movieTmdbColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "movie_tmdb");
                    int showTmdbColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "show_tmdb");
                    int seasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "season");
                    int episodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "episode");
                    int watchedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "watched_at");
                    int originColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "origin");
                    int traktColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "trakt");
                    RemoteMark remoteMark = null;
                    if (statement4.step()) {
                        String profile = statement4.getText(profileKeyColumn);
                        String content = statement4.getText(contentKeyColumn);
                        // Stored text for kind, origin and trakt is turned into typed values
                        // through the WatchedDao helpers.
                        ContentKind contentKind = WatchedDao.mediaTypeFromString(statement4.getText(kindColumn));
                        // Nullable numeric columns are checked with isNull first, so an absent id,
                        // season or episode stays null instead of being read as a number.
                        Long movieTmdb = statement4.isNull(movieTmdbColumn) ? null : Long.valueOf(statement4.getLong(movieTmdbColumn));
                        Long showTmdb = statement4.isNull(showTmdbColumn) ? null : Long.valueOf(statement4.getLong(showTmdbColumn));
                        // Season and episode are narrowed from long to int.
                        Integer season = statement4.isNull(seasonColumn) ? null : Integer.valueOf((int) statement4.getLong(seasonColumn));
                        Integer episode = statement4.isNull(episodeColumn) ? null : Integer.valueOf((int) statement4.getLong(episodeColumn));
                        remoteMark = new RemoteMark(profile, content, contentKind, movieTmdb, showTmdb, season, episode, statement4.getLong(watchedAtColumn), WatchedDao.sourceFromString(statement4.getText(originColumn)), WatchedDao.syncStatusFromString(statement4.getText(traktColumn)));
                    }
                    return remoteMark;
                } finally {
                    statement4.close();
                }
            }
        }
    }
}
