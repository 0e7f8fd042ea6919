/*
 * Builds a PrefKey named "pin:" followed by str, via HashHelper.concat.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class PinKeyFactory {
    public static Preferences.Key toPinKey(String str) {
        String name = HashHelper.concat("pin:", str);
        return new Preferences.Key(name);
    }
}
