/*
 * Holds a key together with mutable state and two flags. equals and hashCode depend on the key
 * alone, so changing state or flags never changes equality.
 */
package unnamed;

public final class KeyedValueHolder {
    public final Object key;
    public JsonStringWriter state;
    public boolean cancelled;
    public boolean hasPendingCallback;

    public KeyedValueHolder(Object key) {
        this.key = key;
        this.state = new JsonStringWriter((byte) 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (other != null) {
            // Requires exactly the same class, not a subclass. key must be non-null, since both
            // equals and hashCode call methods on it directly.
            if (KeyedValueHolder.class != other.getClass()) {
                return false;
            }
            else {
                Object otherKey = ((KeyedValueHolder) other).key;
                return this.key.equals(otherKey);
            }
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
