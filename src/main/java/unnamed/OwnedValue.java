/*
 * Wraps another MutableState and forwards every read and write to it unchanged. It also attaches
 * an owner CallerContext, which getOwner returns. The wrapper keeps no value of its own.
 */
package unnamed;

public final class OwnedValue implements MutableState, CoroutineScope2 {

    public final MutableState delegate;

    public final CallerContext owner;

    public OwnedValue(MutableState delegate, CallerContext owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final CallerContext getOwner() {
        return this.owner;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
