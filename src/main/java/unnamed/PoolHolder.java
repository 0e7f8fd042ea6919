/*
 * Shares one pool built with argument 0 and creates fresh pools on demand.
 */
package unnamed;

public abstract class PoolHolder {
    public static final ObjectPool pool = new ObjectPool(0);

    public static final ObjectPool newPool() {
        return new ObjectPool();
    }
}
