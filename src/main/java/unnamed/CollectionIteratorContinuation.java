/*
 * Coroutine continuation for GuideRepository.cleanUpOldGuides that saves its loop state across
 * suspensions: the collection, its iterator, the current index and a first-pass flag.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionIteratorContinuation extends Continuation2 {
    public Object result;
    public final GuideRepository owner;
    public int label;
    public boolean isFirst;
    public int index;
    public Collection items;
    public Iterator iterator;

    public CollectionIteratorContinuation(GuideRepository guideRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, the marker Kotlin state machines use to
        // tell a resumption from a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanUpOldGuides(0L, false, this);
    }
}
