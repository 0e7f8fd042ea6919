/*
 * Continuation frame for ContentRepository.fallback that keeps the key, both iterators and the
 * HashMap across suspensions. invokeSuspend saves the result, sets the sign bit of label and
 * re-enters fallback with null and this frame.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class SuspendMappingState extends Continuation2 {
    public final ContentRepository repository;
    public String key;
    public Iterator iterator;
    public HashMap map;
    public Iterator entries;
    public Object result;
    public int label;

    public SuspendMappingState(ContentRepository contentRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fallback(null, this);
    }
}
