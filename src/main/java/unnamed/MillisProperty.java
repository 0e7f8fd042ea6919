/*
 * Property reference to HybridLogicalClock's millis (R8's compiled form of `HybridLogicalClock::millis`,
 * like CounterProperty); get casts its argument and returns that field, boxed. HybridLogicalClock's
 * compareTo uses it as its first sort key.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MillisProperty extends PropertyReference1Impl {
    public static final MillisProperty INSTANCE = new MillisProperty();

    private MillisProperty() {
        super(HybridLogicalClock.class, "millis", "getMillis()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HybridLogicalClock) obj).millis;
    }
}
