package unnamed;

public final class ResumeContinuation6 extends Continuation2 {
    public Object result;
    public int flags;
    public final UpdateManager owner;

    public ResumeContinuation6(UpdateManager manager, Continuation2 completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.downloadUpdate(this);
    }
}
