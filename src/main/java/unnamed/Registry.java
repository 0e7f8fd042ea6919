/*
 * Keeps a target, a tag and an ordered list of matcher-and-action entries. register appends a new
 * entry each time, so entries stay in registration order and duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;

public final class Registry {

   public final RegistryTarget target;
   public final Object tag;
   public final ArrayList entries;
   public final SerializerProvider2 provider;

   public Registry(RequestScope scope, RegistryTarget target, Object tag) {
      this.target = target;
      this.tag = tag;
      this.entries = new ArrayList<>();
      this.provider = new SerializerProvider2((byte)13);
   }

   public final void register(EntryMatcher matcher, SuspendLambdaBase action) {
      RegistryEntry entry = new RegistryEntry(matcher, action);
      this.entries.add(entry);
   }
}
