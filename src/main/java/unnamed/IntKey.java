/*
 * Key wrapping one int, equal to any IntKey of the same value; IntKey(2) hashes to 62.
 */
package unnamed;

public final class IntKey extends ProviderSettingsScreens {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        return other instanceof IntKey && ((IntKey) other).value == this.value;
    }

    public final int hashCode() {
        return this.value * 31;
    }
}
