/*
 * Two shared instances, first and second, both built with kind 4.
 */
package unnamed;

public final class Variant extends PlayerUi {
   public static final Variant first = new Variant((byte) 4);
   public static final Variant second = new Variant((byte) 4);

   public Variant(byte kind) {
      super(kind);
   }
}
