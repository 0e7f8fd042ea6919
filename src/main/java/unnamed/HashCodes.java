/*
 * R8-outlined steps of data-class hashCode: each adds one field's hash to the running value and
 * multiplies by the factor, as in ((acc + field.hashCode()) * 31). A null string adds 0.
 */
package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    public static int addStringHash(int acc, int factor, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int addBooleanHash(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }
}
