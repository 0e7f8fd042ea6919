/*
 * Holds the entries, extensions and names as passed, and defers building a resolver until it is
 * first used.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SerializerRegistry {
   public final LinkedHashMap<String, String> entries;
   public final Map extensions;
   public final HashSet names;
   public final kotlin.Lazy resolver;

   public SerializerRegistry(String name, LinkedHashMap entries, kotlin.jvm.functions.Function0 source, Map extensions, HashSet names) {
      // Throws NullPointerException on a null name; the name itself is not stored.
      name.getClass();
      this.entries = entries;
      this.extensions = extensions;
      this.names = names;
      // source is not run here; it runs on the first read of the resolver's value.
      this.resolver = kotlin.LazyKt.lazy(source);
   }
}
