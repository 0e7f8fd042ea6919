/*
 * Base for dispatchers that are themselves a keyed element of a coroutine context. Lookup
 * (getElement) and removal (minusKey) accept either the plain base key or a polymorphic key whose
 * base key matches this dispatcher's key, and they use that key's cast function to confirm the
 * type. By default, dispatch forwards work to the shared default dispatcher, and
 * limitedParallelism wraps this dispatcher in a LimitedDispatcher with a validated parallelism
 * count.
 */
package unnamed;

public abstract class CoroutineDispatcher extends CoroutineDispatcherBase implements CoroutineElement {

    public static final CoroutineKeyImpl DEFAULT_KEY;

    static {
        // The key pairs the base key with a cast function, which getElement and minusKey invoke on
        // this dispatcher.
        CoroutineKeyImpl steps = new CoroutineKeyImpl(SubtitleDecoderFactory.INSTANCE_3, new DatabaseRowMapper((byte) 7));
        DEFAULT_KEY = steps;
    }

    public CoroutineDispatcher() {
        super(SubtitleDecoderFactory.INSTANCE_3);
    }

    @Override
    public final CoroutineElement getElement(CoroutineKey rowStringMapper) {
        if (rowStringMapper instanceof CoroutineKeyImpl) {
            CoroutineKeyImpl keyImpl = (CoroutineKeyImpl) rowStringMapper;
            CoroutineKey ownKey = this.elementKey;
            // A match needs the exact polymorphic key or one whose base key is this dispatcher's
            // key; the element returned is whatever the cast yields, so null means no match.
            if (ownKey == keyImpl || keyImpl.baseKey == ownKey) {
                CoroutineElement element = (CoroutineElement) keyImpl.safeCast.invoke(this);
                return element;
            }
        } else if (SubtitleDecoderFactory.INSTANCE_3 == rowStringMapper) {
            return this;
        }
        return null;
    }

    public void dispatch(CallerContext trackingMessage, Runnable block) {
        // These getClass() calls reject null arguments before anything is forwarded.
        trackingMessage.getClass();
        block.getClass();
        Dispatchers2.defaultDispatcher.dispatch(trackingMessage, block);
    }

    @Override
    public final CallerContext minusKey(CoroutineKey rowStringMapper) {
        CallerContext dispatchers = this;
        if (rowStringMapper instanceof CoroutineKeyImpl) {
            CoroutineKeyImpl keyImpl = (CoroutineKeyImpl) rowStringMapper;
            CoroutineKey ownKey = this.elementKey;
            if (ownKey == keyImpl || keyImpl.baseKey == ownKey) {
                CoroutineElement element = (CoroutineElement) keyImpl.safeCast.invoke(this);
                // Removal happens only when the cast produced an element; otherwise the context is
                // returned unchanged as this dispatcher.
                if (element != null) {
                    dispatchers = EmptyCoroutineContext.INSTANCE;
                }
            }
        } else if (SubtitleDecoderFactory.INSTANCE_3 == rowStringMapper) {
            dispatchers = EmptyCoroutineContext.INSTANCE;
        }
        return dispatchers;
    }

    public void dispatchYield(CallerContext context, Runnable block) {
        CommonUtils.dispatchSafely(this, context, block);
    }

    public boolean isDispatchNeeded(CallerContext dispatchers) {
        // Returns false only for UnconfinedDispatcher instances; every other subclass reports that
        // a dispatch is needed.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher limitedParallelism(int featureName) {
        // The count is checked before wrapping, so an invalid value fails here and not inside the
        // LimitedDispatcher.
        DrmKeyResolver.checkParallelism(featureName);
        return new LimitedDispatcher(this, featureName);
    }

    public String toString() {
        return getClass().getSimpleName() + '@' + AppUtils3.identityHex(this);
    }
}
