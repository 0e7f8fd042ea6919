/*
 * Runs one prepared statement against a SqlDatabase and collects the rows. The statement text
 * comes from databaseName, rowId is bound to parameter 1, and each element of args fills the
 * following parameters in order. The mode picks both how args are bound and how rows are read.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DatabaseQuery implements Function1 {
    public final byte mode;
    public final String databaseName;
    public final long rowId;
    public final List args;

    public DatabaseQuery(String str, long j, List list, byte mode) {
        this.mode = mode;
        this.databaseName = str;
        this.rowId = j;
        this.args = list;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Mode 0 binds args as longs and reads ranking rows. Mode 1 and every other mode bind
            // args as strings and collect column 0 as text.
            byte mode = this.mode;
            List args = this.args;
            long rowId = this.rowId;
            String databaseName = this.databaseName;
            SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
            switch (mode) {
                case 0:
                    {
                        sqlDatabase.getClass();
                        SQLiteStatement sqLiteStatement = sqlDatabase.prepare(databaseName);
                        try {
                            int i = 1;
                            // bindLong takes the index first and the value second. For args [7,
                            // 9], the binding is rowId at 1, 7 at 2 and 9 at 3.
                            sqLiteStatement.bindLong(1, rowId);
                            for (Object i2 : args) {
                                i++;
                                sqLiteStatement.bindLong(i, ((Number) i2).longValue());
                            }
                            ArrayList arrayList = new ArrayList();
                            while (sqLiteStatement.step()) {
                                long first = sqLiteStatement.getLong(0);
                                long second = sqLiteStatement.getLong(1);
                                // Column 2 is truncated to int and passed as RankRow's second
                                // argument, ahead of column 1, which goes third.
                                int third = (int) sqLiteStatement.getLong(2);
                                arrayList.add(new RankRow(first, third, second));
                            }
                            return arrayList;
                        } finally {
                            // The statement is closed on every path, including when binding or
                            // stepping throws.
                            sqLiteStatement.close();
                        }
                    }
                case 1:
                    {
                        sqlDatabase.getClass();
                        SQLiteStatement sqLiteStatement2 = sqlDatabase.prepare(databaseName);
                        try {
                            int i4 = 1;
                            sqLiteStatement2.bindLong(1, rowId);
                            for (Object i3 : args) {
                                i4++;
                                sqLiteStatement2.bindText(i4, (String) i3);
                            }
                            ArrayList arrayList2 = new ArrayList();
                            while (sqLiteStatement2.step()) {
                                arrayList2.add(sqLiteStatement2.getText(0));
                            }
                            return arrayList2;
                        } finally {
                            sqLiteStatement2.close();
                        }
                    }
                default:
                    {
                        sqlDatabase.getClass();
                        SQLiteStatement sqLiteStatement2 = sqlDatabase.prepare(databaseName);
                        try {
                            int i4 = 1;
                            sqLiteStatement2.bindLong(1, rowId);
                            for (Object i3 : args) {
                                i4++;
                                sqLiteStatement2.bindText(i4, (String) i3);
                            }
                            ArrayList arrayList2 = new ArrayList();
                            while (sqLiteStatement2.step()) {
                                arrayList2.add(sqLiteStatement2.getText(0));
                            }
                            return arrayList2;
                        } finally {
                            sqLiteStatement2.close();
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
