/*
 * Holds a copy-on-write listener list, whose iterators see a snapshot while other threads add or
 * remove entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

   public ListenerRegistry(ClientConfig config) {
      new HashMap();
   }

   public ListenerRegistry() {}
}
