/*
 * Deletes guide rows through one SQL connection for an id range, a guide id and a generation
 * window. Mode 0 removes epg_programme rows; any other mode removes the epg_programme_detail rows
 * of those same programmes.
 */
package unnamed;

public final class EpgProgrammeDeleter implements ActionCallback3 {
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
    public final Object execute(Object connection) {
        byte mode = this.mode;
        cd7 unit = cd7.a;

        long fromId = this.fromId;
        long toId = this.toId;
        String guideId = this.guideId;
        int minGen = this.minGen;
        int maxGen = this.maxGen;
        SqlConnection sql = (SqlConnection) connection;

        switch(mode) {
            case (byte) 0:

                sql.getClass();


                // BETWEEN includes both fromId and toId, while gen keeps minGen and excludes
                // maxGen: minGen 3 and maxGen 5 delete generations 3 and 4.
                String str2 = "DELETE FROM epg_programme WHERE id BETWEEN ? AND ? AND guide_id = ? AND gen >= ? AND gen < ?";

                SqliteStatement statement1 = sql.f0(str2);
                try {
                    statement1.bindLong(fromId, 1);
                    statement1.bindLong(toId, 2);
                    statement1.bindText(guideId, 3);
                    statement1.bindLong(minGen, 4);
                    statement1.bindLong(maxGen, 5);
                    statement1.nextRow();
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

                SqliteStatement statement = sql.f0(str);
                try {
                    // Values come first and 1-based positions second; the id pair is bound twice,
                    // for the outer and inner BETWEEN.
                    statement.bindLong(fromId, 1);
                    statement.bindLong(toId, 2);
                    statement.bindLong(fromId, 3);
                    statement.bindLong(toId, 4);
                    statement.bindText(guideId, 5);
                    statement.bindLong(minGen, 6);
                    statement.bindLong(maxGen, 7);
                    statement.nextRow();
                } finally {
                    statement.close();
                }

                return unit;
        }
    }
}
