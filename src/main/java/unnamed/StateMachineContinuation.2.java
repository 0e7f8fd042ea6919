/*
 * Keeps the state of a suspended StateMachine.advance call: the step input, the last result and
 * the resume label. resumeWith stores the result, marks the label and runs advance again with this
 * same object.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation2 {
    public StepInput input;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public StateMachineContinuation(StateMachine stateMachine, Continuation2 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Sets the sign bit so the state machine knows it is being resumed.
        this.label |= 0x80000000;
        return this.stateMachine.advance(this);
    }
}
