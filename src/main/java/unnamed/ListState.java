/*
 * Continuation frame for ContentRepository.fetchSeriesFiltered. On resume it records the value,
 * sets the top bit of label and calls fetchSeriesFiltered with 0, this frame and null.
 */
package unnamed;

import java.util.List;

public final class ListState extends Continuation2 {
    public Object result;
    public int label;
    public final ContentRepository owner;
    public List snippet;
    public byte type;

    public ListState(ContentRepository contentRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSeriesFiltered(0, this, null);
    }
}
