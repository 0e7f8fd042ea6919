/*
 * Closeable connection that exposes a database helper and a database name and allows write-ahead
 * logging to be switched on or off.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseConnection extends Closeable {
    DatabaseHandle getDatabaseHelper();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
