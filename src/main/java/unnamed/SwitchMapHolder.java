/*
 * Builds lookup tables that map enum ordinals to 1-based case numbers, so a switch can index a
 * table with ordinal(). Each table is sized to its enum's values() length. Each store is wrapped
 * so that a NoSuchFieldError leaves that slot at zero instead of failing class initialization.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ThreeOptionKind;

    static {
        int[] threeOptionMap = new int[ThreeOptionKind.values().length];
        try {
            threeOptionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            threeOptionMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            threeOptionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] twoOptionMap = new int[TwoOptionKind.values().length];
        try {
            twoOptionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            twoOptionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The published field holds the table built from ThreeOptionKind, where ordinal 1 maps to
        // case 1, ordinal 0 maps to case 2 and ordinal 2 maps to case 3.
        $SwitchMap$unnamed$ThreeOptionKind = threeOptionMap;
        int[] fourOptionMap = new int[FourOptionKind.values().length];
        try {
            fourOptionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fourOptionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fourOptionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fourOptionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
