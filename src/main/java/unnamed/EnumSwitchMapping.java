/*
 * Lets switches over SnapOverscrollKt go through an ordinal-indexed table. Any slot left unset
 * keeps 0, which matches no case label.
 */
package unnamed;

// Maps SnapOverscrollKt ordinals to switch case labels.
public abstract class EnumSwitchMapping {
   public static final int[] $SwitchMap$unnamed$SnapOverscrollKt;

   static {
      // Sized from values() so every ordinal has a slot.
      int[] map = new int[SnapOverscrollKt.values().length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$SnapOverscrollKt = map;
   }
}
