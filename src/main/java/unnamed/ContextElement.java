/*
 * Coroutine context element that wraps a delegate and uses one static KEY for every instance.
 * Lookup, removal and combination are delegated to AppUtils2 helpers, with this element and the
 * given key or context passed in.
 */
package unnamed;

public final class ContextElement implements CoroutineElement {
    /**
     * Shared by all instances and returned from getKey, so every ContextElement reports the same
     * key.
     */
    public static final WorkerParameters2 KEY = new WorkerParameters2((byte) 14);
    public final fv0 delegate;

    public ContextElement(fv0 dispatcher) {
        this.delegate = dispatcher;
    }

    @Override
    public final CoroutineElement getElement(CoroutineKey coroutineKey) {
        return AppUtils2.getIfKeyMatches(this, coroutineKey);
    }

    @Override
    public final Object fold(SuspendFunction2 suspendFunction2, Object obj) {
        // Applies the operation once, with the accumulator first and this element second, and
        // returns its result.
        return suspendFunction2.invoke(obj, this);
    }

    @Override
    public final dv0 minusKey(CoroutineKey coroutineKey) {
        return AppUtils2.keyMatchOrEmpty(this, coroutineKey);
    }

    @Override
    public final CoroutineKey getKey() {
        return KEY;
    }

    @Override
    public final dv0 plus(dv0 context) {
        return AppUtils2.combineKeys(this, context);
    }
}
