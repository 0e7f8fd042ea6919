/*
 * Immutable key pairing an owner object with a long composite key, compared by value so equal
 * pairs collapse into one entry in hash-based collections.
 */
package unnamed;

public final class BackHandlerInfo extends ResponseLoader {
   public final Object owner;
   public final long compositeKey;

   public BackHandlerInfo(Object owner, long compositeKey) {
      super(0);
      this.owner = owner;
      this.compositeKey = compositeKey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BackHandlerInfo) {
            BackHandlerInfo info = (BackHandlerInfo)other;
            // owner must be non-null, here and in hashCode, since both call methods on it.
            if (this.owner.equals(info.owner) && this.compositeKey == info.compositeKey) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int ownerHash = this.owner.hashCode();
      int keyHash = Long.hashCode(this.compositeKey);
      // Example: an owner hash of 1 and a key of 2 give Long.hashCode(2) = 2, so the result is 2 +
      // 1 * 31 = 33.
      return keyHash + ownerHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackHandlerInfo(owner=");
      builder.append(this.owner);
      builder.append(", compositeKey=");
      builder.append(this.compositeKey);
      builder.append(")");
      return builder.toString();
   }
}
