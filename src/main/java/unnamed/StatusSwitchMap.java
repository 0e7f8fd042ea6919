/*
 * Builds a lookup from StatusKind ordinals to switch case numbers: ordinal 1 maps to 1, 2 maps to
 * 2 and 0 maps to 3, and any other ordinal stays 0.
 */
package unnamed;

public abstract class StatusSwitchMap {

    // maps enum ordinals to the case labels of switch statements over StatusKind
    public static final int[] $SwitchMap$unnamed$StatusKind;

    static {
        int[] map = new int[StatusKind.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StatusKind = map;
    }
}
