/*
 * Resumption frame for SyncEngine.pushChange: it stores the resumed result, sets the top bit of
 * label, and calls pushChange again with null and itself. It carries change, state and two text
 * slots next to result and label.
 */
package unnamed;

public final class LoadStateMachine extends Continuation2 {

    public Object result;
    public int label;
    public SyncChange change;
    public SyncState state;
    public String firstText;
    public String secondText;
    public final SyncEngine owner;

    public LoadStateMachine(SyncEngine owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.pushChange(null, this);
    }
}
