/*
 * Inserts one captured list through one of three insert adapters of a Dispatchers2, using the
 * SqlConnection passed to invoke, with state picking the adapter.
 */
package unnamed;

import java.util.ArrayList;

public final class ListDispatchConsumer implements ActionCallback3 {
    public final byte state;
    public final Dispatchers2 target;
    public final ArrayList items;

    public ListDispatchConsumer(Dispatchers2 dispatchers2, ArrayList arrayList, byte b) {
        this.state = b;
        this.target = dispatchers2;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.state;
        kotlin.Unit unit = cd7.a;
        ArrayList arrayList = this.items;
        Dispatchers2 dispatchers2 = this.target;
        androidx.sqlite.SQLiteConnection sqlConnection = (androidx.sqlite.SQLiteConnection) value;
        // 0 uses thirdInsertAdapter, 1 uses secondInsertAdapter and any other value uses
        // insertAdapter. Each passes the whole list in a single insertAll call and returns cd7.a.
        switch (b) {
            case 0:
                // getClass throws NullPointerException for a null connection before any insert.
                sqlConnection.getClass();
                dispatchers2.thirdInsertAdapter.insertAll(sqlConnection, arrayList);
                return unit;
            case 1:
                sqlConnection.getClass();
                dispatchers2.secondInsertAdapter.insertAll(sqlConnection, arrayList);
                return unit;
            default:
                sqlConnection.getClass();
                dispatchers2.insertAdapter.insertAll(sqlConnection, arrayList);
                return unit;
        }
    }
}
