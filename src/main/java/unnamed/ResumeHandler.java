/*
 * Resumes ContentRepository.loadPagedEpisodes: invokeSuspend stores the incoming result in this
 * frame and calls loadPagedEpisodes again with itself as the continuation. Only result and label
 * are written here; the text, state and short fields stay as they were.
 */
package unnamed;

public final class ResumeHandler extends Continuation2 {
    public Object result;
    public int label;
    public String firstText;
    public String secondText;
    public SuspendState state;
    public short shortValue;
    public final ContentRepository repository;

    public ResumeHandler(ContentRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= 0x80000000;
        return this.repository.loadPagedEpisodes(null, null, null, 0, this);
    }
}
