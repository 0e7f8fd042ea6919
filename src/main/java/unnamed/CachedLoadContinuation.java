/*
 * Suspension frame for GuideLoader.resolveCached. invokeSuspend saves the result, sets the top bit
 * of label, and re-enters resolveCached with null arguments and this frame, which also carries
 * key, cache and name.
 */
package unnamed;

import java.util.HashMap;

public final class CachedLoadContinuation extends Continuation2 {
    public int label;
    public String key;
    public HashMap cache;
    public String name;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GuideLoader.resolveCached(null, null, null, this);
    }

    public CachedLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
