/*
 * Resume point for ContentRepository.countItems: invokeSuspend saves the result, sets the sign bit
 * of phase and calls countItems with a null string and itself, while the other fields carry no
 * logic here.
 */
package unnamed;

public final class ComposeMachine extends Continuation2 {
    public final ContentRepository owner;
    public int phase;
    public Object result;
    public int flags;
    public ChannelFilter holder;
    public String firstKey;
    public String secondKey;
    public int count;
    public Object value;
    public int index;

    public ComposeMachine(ContentRepository contentRepository, Continuation2 completion) {
        super(completion);
        owner = contentRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.phase |= Integer.MIN_VALUE;
        return owner.countItems((String) null, this);
    }
}
