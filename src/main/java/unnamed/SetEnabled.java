/*
 * Stream target carrying a single on/off flag; instances are equal exactly when their flags match,
 * and the hash is Boolean.hashCode of the flag.
 */
package unnamed;

public final class SetEnabled implements StreamTarget {
   public final boolean on;

   public SetEnabled(boolean on) {
      this.on = on;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof SetEnabled)) {
         result = false;
      } else {
         // result first takes the other instance's flag, then is overwritten with whether the two
         // flags agree.
         result = ((SetEnabled)other).on;
         if (this.on != result) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.on);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SetEnabled(on=");
      builder.append(this.on);
      builder.append(")");
      return builder.toString();
   }
}
