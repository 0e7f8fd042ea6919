/*
 * Wraps a Key2 so that equality and hashing follow the wrapped key. Two wrappers are equal only
 * when both are KeyWrapper and their keys are equal, and the hash is the key's hash times 31.
 */
package unnamed;

public final class KeyWrapper implements KeyHolder {
    public final Key2 key;

    public KeyWrapper(Key2 val) {
        this.key = val;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyWrapper) {
            Key2 k = ((KeyWrapper) other).key;
            if (this.key.equals(k)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31;
    }
}
