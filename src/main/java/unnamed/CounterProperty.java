/*
 * Property reference to HybridLogicalClock's counter; get casts its argument and returns that
 * field, boxed.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CounterProperty extends PropertyReference1Impl {
    public static final CounterProperty COUNTER = new CounterProperty(HybridLogicalClock.class, "counter", "getCounter()I");

    @Override
    public final Object get(Object obj) {
        return ((HybridLogicalClock) obj).counter;
    }

    public CounterProperty(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }
}
