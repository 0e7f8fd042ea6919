/*
 * Live entry-set view over a MapBacking. Size, emptiness and clear go to backingMap(), iteration
 * goes to an EntryIterator, and membership goes to the entry set of map.backing. Removal works on
 * map.multimap instead: it drops a key's whole value collection and keeps multimap.totalSize in
 * step. removeAll and retainAll first try the inherited bulk operations and fall back to
 * per-element work when those throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractEntrySet {
    public final MapBacking map;

    public MapEntrySet(MapBacking map) {
        this.map = map;
    }

    public final Map backingMap() {
        return map;
    }

    @Override
    public final void clear() {
        backingMap().clear();
    }

    @Override
    public final boolean contains(Object candidate) {
        Collection entries = map.backing.entrySet();
        // Entries whose key or value the underlying set cannot handle count as absent instead of
        // throwing.
        try {
            return entries.contains(candidate);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(map);
    }

    @Override
    public final boolean remove(Object candidate) {
      // The contains check ensures the candidate is a Map.Entry before the cast below.
      if (!this.contains(candidate)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)candidate;
         Objects.requireNonNull(entry);
         ValueMultimap multimap = map.multimap;
         Object key = entry.getKey();
         Map entries = multimap.entries;
         Object removed;
         try {
            removed = entries.remove(key);
         } catch (ClassCastException e) {
            removed = null;
         } catch (NullPointerException e) {
            removed = null;
         }

         Collection values = (Collection)removed;
         if (values != null) {
            int size = values.size();
            // The removed collection is cleared and its size subtracted from totalSize; for
            // example, a key holding 3 values lowers totalSize by 3.
            values.clear();
            multimap.totalSize -= size;
         }

         return true;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      boolean result;
      try {
         result = super.removeAll(collection);
      } catch (UnsupportedOperationException e) {
         // Fallback: removes each element one at a time and reports true if any removal happened.
         Iterator iterator = collection.iterator();
         boolean changed = false;
         while (iterator.hasNext()) {
            changed |= this.remove(iterator.next());
         }
         result = changed;
      }

      return result;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      boolean result;
      try {
         result = super.retainAll(collection);
      } catch (UnsupportedOperationException e) {
         // Fallback: collects the keys of the given entries that are present, then retains only
         // those keys in the key set, which drops every other entry.
         HashSet keys = ProviderSettingsScreens.createHashSet(collection.size());
         Iterator iterator = collection.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object element = iterator.next();
               if (this.contains(element)) {
                  Map.Entry entry = element instanceof Map.Entry ? (Map.Entry)element : null;
                  if (entry != null) {
                     keys.add(entry.getKey());
                  }
               }
            }

            result = this.backingMap().keySet().retainAll((Collection)keys);
            break;
         }
      }

      return result;
   }

   @Override
   public final int size() {
      return backingMap().size();
   }
}
