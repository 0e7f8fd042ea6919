/*
 * Saves the local state of a suspended SyncTasks.run call (list, counters, owner, input, output
 * and keys) between resumptions. invokeSuspend stores the resumed result, sets the top bit of
 * label and re-enters run with this object.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation5 extends SuspendContinuation {
    public List items;
    public int index;
    public int count;
    public int offset;
    public Object result;
    public int label;
    public TaskOwner owner;
    public TaskInput input;
    public TaskOutput output;
    public CompositionKeys keys;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return SyncTasks.run(null, null, null, null, this);
    }

    public SuspendContinuation5(Resumable completion) {
        super(completion);
    }
}
