/*
 * Value object of three flags. Equality, hash and string are all built from those flags, in the
 * order premium, kids, synced.
 */
package unnamed;

public final class SyncInputs {
   public final boolean premium;
   public final boolean kids;
   public final boolean synced;

   public SyncInputs(boolean premium, boolean kids, boolean synced) {
      this.premium = premium;
      this.kids = kids;
      this.synced = synced;
   }

   @Override
   public final boolean equals(Object other) {
      // Two instances are equal only when all three flags match; other types, including null, are
      // never equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof SyncInputs)) {
         return false;
      } else {
         SyncInputs inputs = (SyncInputs)other;
         if (this.premium != inputs.premium) {
            return false;
         } else if (this.kids != inputs.kids) {
            return false;
         } else {
            return this.synced == inputs.synced;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines premium's hash times 31 with kids through HashBuilder.hashBoolean, then adds
      // synced's hash. Only the three flags feed in, so equal objects hash equally.
      int result = HashBuilder.hashBoolean(Boolean.hashCode(this.premium) * 31, 31, this.kids);
      return Boolean.hashCode(this.synced) + result;
   }

   @Override
   public final String toString() {
      // The string starts with "Inputs(" rather than the class name.
      StringBuilder builder = new StringBuilder("Inputs(premium=");
      builder.append(this.premium);
      builder.append(", kids=");
      builder.append(this.kids);
      builder.append(", synced=");
      return HashBuilder.appendLast(builder, this.synced, ")");
   }
}
