/*
 * Deletes guide rows through one SQL connection for an id range, a guide id and a generation
 * window. Mode 0 removes epg_programme rows; any other mode removes the epg_programme_detail rows
 * of those same programmes.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpgProgrammeDeleter implements Function1 {
    public final byte mode;
    public final long fromId;
    public final long toId;
    public final String guideId;
    public final int minGen;
    public final int maxGen;


    public EpgProgrammeDeleter(long fromId, long toId, String guideId,
                               int minGen, int maxGen, byte mode) {
        this.mode = mode;
        this.fromId = fromId;
        this.toId = toId;
        this.guideId = guideId;
        this.minGen = minGen;
        this.maxGen = maxGen;
    }

    @Override
    public final Object invoke(Object connection) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;

        long fromId = this.fromId;
        long toId = this.toId;
        String guideId = this.guideId;
        int minGen = this.minGen;
        int maxGen = this.maxGen;
        SQLiteConnection sql = (SQLiteConnection) connection;

        switch(mode) {
            case (byte) 0:

                sql.getClass();


                // BETWEEN includes both fromId and toId, while gen keeps minGen and excludes
                // maxGen: minGen 3 and maxGen 5 delete generations 3 and 4.
                String str2 = "DELETE FROM epg_programme WHERE id BETWEEN ? AND ? AND guide_id = ? AND gen >= ? AND gen < ?";

                SQLiteStatement statement1 = sql.prepare(str2);
                try {
                    statement1.bindLong(1, fromId);
                    statement1.bindLong(2, toId);
                    statement1.bindText(3, guideId);
                    statement1.bindLong(4, minGen);
                    statement1.bindLong(5, maxGen);
                    statement1.step();
                    return unit;
                } finally {
                    // Closed in finally, so the statement is released even when binding or
                    // execution throws.
                    statement1.close();
                }
            default:
                sql.getClass();
                // The subquery reads epg_programme, so this mode must run before mode 0 removes
                // those programmes, or no detail rows match.
                String str = "DELETE FROM epg_programme_detail WHERE programme_id BETWEEN ? AND ? AND programme_id IN\n" +
                        "           (SELECT id FROM epg_programme WHERE id BETWEEN ? AND ? AND guide_id = ? AND gen >= ? AND gen < ?)";

                SQLiteStatement statement = sql.prepare(str);
                try {
                    // Values come first and 1-based positions second; the id pair is bound twice,
                    // for the outer and inner BETWEEN.
                    statement.bindLong(1, fromId);
                    statement.bindLong(2, toId);
                    statement.bindLong(3, fromId);
                    statement.bindLong(4, toId);
                    statement.bindText(5, guideId);
                    statement.bindLong(6, minGen);
                    statement.bindLong(7, maxGen);
                    statement.step();
                } finally {
                    statement.close();
                }

                return unit;
        }
    }
}
