/*
 * Continuation frame for SourceRepository.createSource that keeps the step label, saved strings
 * and the session between suspensions. On resume it records the result, sets the sign bit of label
 * and calls createSource again with null arguments and this frame.
 */
package unnamed;

public final class ResumableCallState extends Continuation2 {
    public String description;
    public String id;
    public String language;
    public int label;
    public String name;
    public final SourceRepository owner;
    public Object result;
    public Tracker session;
    public String subtitle;
    public String title;
    public String type;
    public String url;

    public ResumableCallState(SourceRepository sourceRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = sourceRepository;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createSource(null, null, null, null, null, this);
    }
}
