package unnamed;

import java.io.Serializable;

/**
 * Lazy value computed by its initializer on first read, with no locking.
 */
public final class UnsafeLazy implements Lazy, Serializable {
    public Action initializer;
    public Object value;

    @Override
    public final boolean isInitialized() {
        return this.value != Sentinels.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        // A first read runs the initializer, caches the value and drops the initializer reference;
        // without locking, concurrent first reads may each run it.
        Object value = this.value;
        if (value == Sentinels.UNINITIALIZED) {
            final Action initializer = this.initializer;
            initializer.getClass();
            value = initializer.invoke();
            this.value = value;
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final String toString() {
        // Never forces initialization, because getValue is called only when a value is already
        // present.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
