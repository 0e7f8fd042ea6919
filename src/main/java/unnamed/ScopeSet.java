/*
 * Holds an owner and a single string flattened, at construction, from a set of key/value entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class ScopeSet {
   public final String scopes;
   public final LockHolder owner;

   public ScopeSet(Set entries, LockHolder owner) {
      // Computed once here, so later changes to the set are not reflected.
      this.scopes = joinScopes(entries);
      this.owner = owner;
   }

   // Joins entries as "key/value" pairs separated by spaces.
   public static String joinScopes(Set entries) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = entries.iterator();

      while (iterator.hasNext()) {
         ScopeEntry entry = (ScopeEntry)iterator.next();
         builder.append(entry.key).append('/');
         builder.append(entry.value);
         // The separator goes only between entries, so there is no trailing space. For example,
         // entries a to b and c to d give "a/b c/d", and an empty set gives "". Order follows the
         // set's iterator.
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }
}
