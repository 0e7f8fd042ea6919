/*
 * Frame for ReloadSource.reload that keeps the request, the items and a refresh flag across
 * suspensions. On resumption it records the result, marks the label and calls reload again with
 * this frame.
 */
package unnamed;

import java.util.List;

public final class ReloadCoroutine extends SuspendFrame {
    public PageRequest request;
    public List items;
    public boolean refresh;
    public Object result;
    public int label;
    public final ReloadSource owner;

    public ReloadCoroutine(ReloadSource source, SuspendFrame completion) {
        super(completion);
        owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.reload(null, false, this);
    }
}
