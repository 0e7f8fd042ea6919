/*
 * Lookup result meaning the given channel key has no guide; equality and hash depend on channelKey
 * alone, which must be non-null because both methods call into it.
 */
package unnamed;

public final class NoGuide implements GuideLookupResult {
   public final String channelKey;

   public NoGuide(String channelKey) {
      this.channelKey = channelKey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NoGuide) {
            NoGuide noGuide = (NoGuide)other;
            if (this.channelKey.equals(noGuide.channelKey)) {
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
      return this.channelKey.hashCode();
   }

   @Override
   public final String toString() {
      return ExceptionUtils.concat("NoGuide(channelKey=", this.channelKey, ")");
   }
}
