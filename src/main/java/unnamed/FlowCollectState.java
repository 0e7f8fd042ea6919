/*
 * Keeps the locals of FlowCollectKt.collect (its iterator, response, index and result) between
 * suspensions; resume stores the result, flags label and re-enters collect with this object.
 */
package unnamed;

import java.util.Iterator;

public final class FlowCollectState extends Continuation2 {
    public Object result;
    public Iterator iterator;
    public int label;
    public HttpResponseImpl response;
    public int index;

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Sign bit marks the state as resumed.
        this.label |= Integer.MIN_VALUE;
        return FlowCollectKt.collect(null, null, this);
    }

    public FlowCollectState(Continuation continuation) {
        super(continuation);
    }
}
