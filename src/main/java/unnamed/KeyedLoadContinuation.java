package unnamed;

import java.util.LinkedHashMap;

/**
 * Keeps the holder, entry map, coordinator and key of RefreshCoordinator.load across suspension.
 * invokeSuspend records the resumed value, sets the top bit of label, and calls load again with
 * this frame.
 */
public final class KeyedLoadContinuation extends ContinuationFrame {
    public Holder holder;
    public Object result;
    public LinkedHashMap entries;
    public int label;
    public RefreshCoordinator coordinator;
    public String key;
    public final RefreshCoordinator owner;

    public KeyedLoadContinuation(RefreshCoordinator owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
