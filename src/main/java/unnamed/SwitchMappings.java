/*
 * Switch lookup for yn6 built at class load: slot 0 maps to case 1 and every other slot stays 0.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$unnamed$yn6;

    static {
        int[] mapping = new int[yn6.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$yn6 = mapping;
    }
}
