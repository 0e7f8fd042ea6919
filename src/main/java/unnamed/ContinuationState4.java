/*
 * Holds the suspended state of PlaybackController.attachProgrammes. On resume it stores the
 * result, sets the top bit of label and calls attachProgrammes again with itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ContinuationState4 extends Continuation2 {
    public final PlaybackController owner;
    public Map cache;
    public List results;
    public int label;
    public Object data;

    public ContinuationState4(PlaybackController owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.attachProgrammes(null, this);
    }
}
