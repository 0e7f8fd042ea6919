/*
 * Builds a PrefKey named "pin:" followed by str, via HashHelper.concat.
 */
package unnamed;

public final class PinKeyFactory {
    public static PrefKey toPinKey(String str) {
        String name = HashHelper.concat("pin:", str);
        return new PrefKey(name);
    }
}
