/*
 * Continuation holding the saved list and label while ListLoader.load is suspended.
 */
package unnamed;

import java.util.List;

public final class ListContinuation extends Continuation2 {
    public List savedList;
    public Object result;
    public int label;

    public ListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering load with this continuation.
        this.label |= Integer.MIN_VALUE;
        return ListLoader.load(null, null, 0L, this);
    }
}
