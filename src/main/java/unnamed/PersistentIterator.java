/*
 * Serves five kinds of source from one iterator class, chosen by the constructor and stored in
 * kind: 0 generates values from a Holder's initial and next functions, 1 and 2 walk a
 * PersistentList or PersistentSet through a Walker, 3 follows element-to-element links held in a
 * Map, and 4 yields a start-to-end slice of a RangeView's items. hasNext, next and remove dispatch
 * on kind, and each kind gives cursor and index its own meaning. Only kinds 1 and 2 support
 * remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class PersistentIterator implements Iterator, Resettable {
   public final byte kind;
   public Object cursor;
   /**
    * For kind 0: -2 before the first value, -1 when the next value must be computed, 0 once the
    * generator has ended, 1 while a value is waiting. For kinds 3 and 4 it counts the elements
    * passed so far, starting at 0.
    */
   public int index;
   public final Object source;

   public PersistentIterator(Holder source) {
      this.kind = (byte)0;
      this.source = source;
      this.index = -2;
   }

   public PersistentIterator(PersistentSet source) {
      this.kind = (byte)2;
      this.source = source;
      this.index = -1;
      this.cursor = IdGenerator.buildIterator(new BitSetScanner(source, this, null));
   }

   public PersistentIterator(PersistentList source) {
      this.kind = (byte)1;
      this.source = source;
      this.index = -1;
      this.cursor = IdGenerator.buildIterator(new ListScanner(source, this, null));
   }

   public PersistentIterator(RangeView source) {
      this.kind = (byte)4;
      this.source = source;
      this.cursor = source.items.iterator();
   }

   /**
    * cursor starts at the first element; each element's Map entry names the element after it.
    */
   public PersistentIterator(Object first, Map links) {
      this.kind = (byte)3;
      this.cursor = first;
      this.source = links;
   }

   // Computes the next generated value: the initial one on the first call, else one derived from the previous value
   public void advance() {
      // Only index -2 selects the initial function, so every later call maps the previous cursor.
      // A null result marks the end by setting index to 0.
      Holder holder = (Holder)this.source;
      Object value;
      if (this.index == -2) {
         value = ((ValueSupplier)holder.initialFunction).supply();
      } else {
         ValueMapper mapper = (ValueMapper)holder.nextFunction;
         value = mapper.map(this.cursor);
      }

      this.cursor = value;
      this.index = value == null ? 0 : 1;
   }

   @Override
   public boolean hasNext() {
      switch (this.kind) {
         case 0:
            // A negative index means no value is waiting, so one is computed now; repeated hasNext
            // calls reuse it until next consumes it.
            if (this.index < 0) {
               this.advance();
            }

            return this.index == 1;
         case 1:
            return ((Walker)this.cursor).hasNext();
         case 2:
            return ((Walker)this.cursor).hasNext();
         case 3:
            // Kind 3 stops after as many elements as the Map holds, not when a link runs out.
            return this.index < ((Map)this.source).size();
         default:
            RangeView range = (RangeView)this.source;
            Iterator iterator = (Iterator)this.cursor;
            // Skip the elements before the start of the range
            while (this.index < range.start && iterator.hasNext()) {
               iterator.next();
               ++this.index;
            }

            // Example: with start 2 and end 4 over five items, the first call skips two items, the
            // third and fourth items are then returned, and once index reaches 4 the slice ends.
            return this.index < range.end && iterator.hasNext();
      }
   }

   @Override
   public Object next() {
      Object value = null;
      switch (this.kind) {
         case 0:
            if (this.index < 0) {
               this.advance();
            }

            if (this.index != 0) {
               value = this.cursor;
               // Setting -1 makes the following hasNext or next derive the next value from this
               // one.
               this.index = -1;
            } else {
               CollectionErrors.noSuchElement();
            }

            return value;
         case 1:
            return ((Walker)this.cursor).next();
         case 2:
            return ((Walker)this.cursor).next();
         case 3:
            if (this.hasNext()) {
               value = this.cursor;
               ++this.index;
               // The entry for the returned element gives the next cursor. A missing entry means
               // the element's hash changed after it was added, which is reported as a concurrent
               // modification.
               Object links = ((Map)this.source).get(value);
               if (links == null) {
                  throw new ConcurrentModificationException("Hash code of an element (" + value + ") has changed after it was added to the persistent set.");
               }

               this.cursor = ((TrieEntry)links).next;
            } else {
               CollectionErrors.noSuchElement();
            }

            return value;
         default:
            RangeView range = (RangeView)this.source;
            Iterator iterator = (Iterator)this.cursor;
            // Skip the elements before the start of the range
            while (this.index < range.start && iterator.hasNext()) {
               iterator.next();
               ++this.index;
            }

            if (this.index < range.end) {
               ++this.index;
               value = iterator.next();
            } else {
               CollectionErrors.noSuchElement();
            }

            return value;
      }
   }

   @Override
   public void remove() {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            // Acts only when index is not -1 and then resets it, so a second remove with no new
            // element in between does nothing.
            if (this.index != -1) {
               ((PersistentList)this.source).store.removeAt(this.index);
               this.index = -1;
            }
            break;
         case 2:
            if (this.index != -1) {
               ((PersistentSet)this.source).store.removeIndex(this.index);
               this.index = -1;
            }
            break;
         case 3:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
