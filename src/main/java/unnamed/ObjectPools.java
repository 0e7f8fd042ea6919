/*
 * Holds two shared AdapterSet pools, lazily fills one with an empty NodeVector, and wraps an
 * Action into an ActionElement with no second argument.
 */
package unnamed;

public abstract class ObjectPools {
    public static final AdapterSet auxiliaryPool = new AdapterSet((byte) 7);
    public static final AdapterSet nodeListPool = new AdapterSet((byte) 7);

    public static final NodeVector obtainNodeList() {
        AdapterSet pool = ObjectPools.nodeListPool;
        NodeVector nodeList = (NodeVector) pool.get();
        // When the pool yields null, an empty NodeVector is created and stored back with set
        // before being returned.
        if (nodeList == null) {
            nodeList = new NodeVector(new NodeItem[0]);
            pool.set(nodeList);
        }
        return nodeList;
    }

    public static final ActionElement wrapAction(Action action) {
        return new ActionElement(action, null);
    }
}
