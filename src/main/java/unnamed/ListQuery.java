/*
 * Runs a list query for a key against the database handle.
 */
package unnamed;

import java.util.List;

public final class ListQuery {
  public final DatabaseHandle store;
  public final LookupOptions lookupOptions;

  public ListQuery(DatabaseHandle store) {
    this.store = store;
    this.lookupOptions = new LookupOptions((byte) 1);
  }

  public final List queryList(String key) {
    // A null key fails here with NullPointerException, before any query runs.
    key.getClass();
    return (List) DatabaseCalls.runQuery(store, true, false, new QueryBlock(key, (byte) 6));
  }
}
