/*
 * Exposes ZERO, an int constant assigned zero during static initialization.
 */
package unnamed;

public abstract class Constants2 {
   public static final int ZERO;

   static {
      ZERO = 0;
      Float.floatToRawIntBits(Float.NaN);
      Float.floatToRawIntBits(Float.NaN);
   }
}
