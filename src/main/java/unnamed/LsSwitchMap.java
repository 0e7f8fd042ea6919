/*
 * The table is built once in the static initialiser. It has one slot per SwitchedKind constant;
 * slot 0 holds 1 and every other slot stays 0.
 */
package unnamed;

// Maps enum ordinals to the case labels of a switch over SwitchedKind
public abstract class LsSwitchMap {
   public static final int[] SWITCH_MAP;

   static {
      int[] map = new int[SwitchedKind.values().length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      SWITCH_MAP = map;
   }
}
