/*
 * Holds the locals that GuideRepository.resolve keeps across a suspension: two iterators, a
 * current key, two offsets and two maps.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Suspension state of GuideRepository.resolve; re-enters it with the sign bit set on the label.
public final class SuspendState2 extends CoroutineFrame {
    public Iterator outerIterator;
    public String currentKey;
    public Iterator innerIterator;
    public long startOffset;
    public long endOffset;
    public Map leftMap;
    public Map rightMap;
    public final GuideRepository owner;
    public Object result;
    public int labelBits;

    public SuspendState2(GuideRepository owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        // Stored before re-entry, so the resumed value is already on this frame when resolve runs
        // again.
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.resolve(null, 0L, 0L, this);
    }
}
