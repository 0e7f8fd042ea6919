/*
 * Holds the suspended state of GuideRepository.searchPages. Its fields keep iterators, maps, a key
 * and a time across suspension points. invokeSuspend stores the resumed value in result, sets the
 * top bit of label, and calls searchPages again with null, 0L and this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class PageSearchContinuation extends ContinuationFrame {
    public Object result;
    public Iterator iterator;
    public int label;
    public Map map;
    public Map resultMap;
    public String key;
    public long time;
    public Iterator innerIterator;
    public final GuideRepository owner;

    public PageSearchContinuation(GuideRepository owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchPages(null, 0L, this);
    }
}
