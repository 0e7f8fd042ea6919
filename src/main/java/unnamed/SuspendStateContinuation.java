/*
 * Holds the suspended state of one SportsScheduleRepository.resumeState call. When resumed, it
 * stores the result in input and calls resumeState again with itself, keeping its frame and mutex
 * fields for that method.
 */
package unnamed;

public final class SuspendStateContinuation extends Continuation2 {
    public int labelBits;
    public CacheConfig frame;
    public Mutex savedState;
    public Object input;
    public final SportsScheduleRepository owner;

    public SuspendStateContinuation(SportsScheduleRepository repo, Continuation2 cont) {
        super(cont);
        owner = repo;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.input = obj;
        // The sign bit marks this call as a resumption, so resumeState can tell it apart from a
        // first entry.
        labelBits |= Integer.MIN_VALUE;
        return owner.resumeState(this);
    }
}
