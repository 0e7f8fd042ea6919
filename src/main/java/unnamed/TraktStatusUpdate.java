/*
 * The write WatchedDao.updateTraktStatus runs on a connection: it prepares the given UPDATE of
 * watched rows, binds the Trakt state first (stored as its name), then the profile key, then one
 * content key per IN placeholder, and steps it once.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TraktStatusUpdate implements Function1 {
    public final String sql;
    public final WatchedDao dao;
    public final SyncState syncState;
    public final String profileKey;
    public final List contentKeys;

    public TraktStatusUpdate(String sql, WatchedDao dao, SyncState syncState, String profileKey, List contentKeys) {
        this.sql = sql;
        this.dao = dao;
        this.syncState = syncState;
        this.profileKey = profileKey;
        this.contentKeys = contentKeys;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            statement.bindText(1, WatchedDao.syncStatusToString(syncState));
            statement.bindText(2, profileKey);
            int index = 3;
            for (Object key : contentKeys) {
                statement.bindText(index, (String) key);
                index++;
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
