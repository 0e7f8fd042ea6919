/*
 * Builds a static lookup table from BillingResult ordinal to a small case number. The array has
 * one slot per BillingResult constant: ordinals 3 to 7 map to 1 to 5, ordinal 2 maps to 6, and
 * every other ordinal stays 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$BillingResult;

    static {
        int[] iArr = new int[BillingResult.values().length];
        try {
            // Each store sits in its own try block, so a caught error on one entry leaves the
            // entries already written in place.
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[5] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[6] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[7] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$BillingResult = iArr;
    }
}
