/*
 * Continuation frame for ChannelSuspectScanner.computeSuspectCounts. Its fields keep the suspended
 * call's maps, lists, start time, state and current key alive across suspensions. invokeSuspend
 * records the result, sets the sign bit of label to mark the resumption, and resumes
 * computeSuspectCounts with this frame so it continues from its saved step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StateMachineContinuation2 extends Continuation2 {
    public Map snapshot;
    public List pending;
    public LinkedHashMap ordered;
    public ArrayList queue;
    public ArrayList batch;
    public long startTime;
    public Object result;
    public int label;
    public GuideEntity state;
    public HashMap index;
    public String key;
    public Map cache;
    public final ChannelSuspectScanner owner;

    public StateMachineContinuation2(ChannelSuspectScanner scanner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.computeSuspectCounts(null, null, this);
    }
}
