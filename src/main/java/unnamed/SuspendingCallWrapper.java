/*
 * Continuation frame for ItemListCache.loadItems. On resume it stores the result, sets the sign
 * bit of label, and re-enters loadItems with itself so the suspended call carries on from its
 * saved state.
 */
package unnamed;

public final class SuspendingCallWrapper extends Continuation2 {
    public Object result;
    public int label;
    public final ItemListCache owner;

    public SuspendingCallWrapper(ItemListCache itemListCache, Continuation continuation) {
        super(continuation);
        this.owner = itemListCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(this);
    }
}
