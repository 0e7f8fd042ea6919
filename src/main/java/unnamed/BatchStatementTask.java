/*
 * Runs one SQL statement on the connection passed in as the callback argument. It binds tag as the
 * first parameter and each string in bindArgs after it, steps the statement once, closes it, and
 * returns the value held in unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class BatchStatementTask implements Function1 {
    public final byte mode;
    public final String sql;
    public final String tag;
    public final ArrayList bindArgs;

    public BatchStatementTask(String str, String str2, ArrayList arrayList, byte b) {
        // mode only picks a switch branch in execute, and both branches carry out the same
        // prepare, bind, step and close sequence.
        this.mode = b;
        this.sql = str;
        this.tag = str2;
        this.bindArgs = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = 2;
        ArrayList arrayList = this.bindArgs;
        String str = this.tag;
        String str2 = this.sql;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        switch (b) {
            case 0:
                sqlConnection.getClass();
                SQLiteStatement sqliteStatementPrepareStatement = sqlConnection.prepare(str2);
                try {
                    // Bind slots start at 1, and the tag takes slot 1, so the list fills from slot
                    // 2 onward: with two bind args they land in slots 2 and 3.
                    sqliteStatementPrepareStatement.bindText(1, str);
                    for (Object obj2 : arrayList) {
                        // Each element is cast to String, so a non-string entry throws
                        // ClassCastException partway through binding; the finally block still
                        // closes the statement.
                        sqliteStatementPrepareStatement.bindText(i2, (String) obj2);
                        i2++;
                    }
                    sqliteStatementPrepareStatement.step();
                } finally {
                    // Runs even when binding or stepping throws, so the prepared statement is
                    // never left open on either path.
                    sqliteStatementPrepareStatement.close();
                }
                break;
            default:
                sqlConnection.getClass();
                SQLiteStatement sqliteStatementPrepareStatement2 = sqlConnection.prepare(str2);
                try {
                    sqliteStatementPrepareStatement2.bindText(1, str);
                    for (Object obj3 : arrayList) {
                        sqliteStatementPrepareStatement2.bindText(i2, (String) obj3);
                        i2++;
                    }
                    sqliteStatementPrepareStatement2.step();
                } finally {
                    sqliteStatementPrepareStatement2.close();
                }
                break;
        }
        return unit;
    }
}
