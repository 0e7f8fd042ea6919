/*
 * Keeps bit flags in an AtomicFlags word; hasFlag tests whether any bit of a mask is set, and
 * addFlag sets bits with a compare-and-set retry loop.
 */
package unnamed;

public abstract class FlagHolder implements Flaggable {
   public final AtomicFlags flags;

   public FlagHolder() {
      this.flags = new AtomicFlags(0);
   }

   public final boolean hasFlag(int var1) {
      boolean var2;
      if ((this.flags.get() & var1) != 0) {
         var2 = true;
      } else {
         var2 = false;
      }

      return var2;
   }

   public final void addFlag(int var1) {
      int var2;
      do {
         var2 = this.flags.get();
         // Leaves without writing once any bit of the mask is already set, and otherwise retries
         // until no other thread has changed the word in between.
         if ((var2 & var1) != 0) {
            break;
         }
      } while(!this.flags.compareAndSet(var2, var2 | var1));

   }
}
