/*
 * Property reference to HybridLogicalClock's node id (R8's compiled form of
 * `HybridLogicalClock::nodeId`, like CounterProperty); get casts its argument and returns that field.
 * HybridLogicalClock's compareTo uses it as its last sort key.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NodeIdProperty extends PropertyReference1Impl {
    public static final NodeIdProperty INSTANCE = new NodeIdProperty();

    private NodeIdProperty() {
        super(HybridLogicalClock.class, "nodeId", "getNodeId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HybridLogicalClock) obj).nodeId;
    }
}
