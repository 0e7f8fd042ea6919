/*
 * Continuation frame for LinkResolver.resolve. Resuming stores the incoming value, sets the top
 * bit of label and calls resolve again with null and this frame.
 */
package unnamed;

public final class ResumableOwnerState extends Continuation2 {
    public Object input;
    public final LinkResolver owner;
    public int label;
    public r94 result;
    public String text;

    public ResumableOwnerState(LinkResolver linkResolver, Continuation2 continuation) {
        super(continuation);
        this.owner = linkResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
