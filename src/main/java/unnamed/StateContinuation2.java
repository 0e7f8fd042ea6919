/*
 * Resume point for SportsListingsIndexer.indexSportsListings. Its spilled fields keep that
 * method's locals across suspensions, and invokeSuspend calls the method again with this object.
 */
package unnamed;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StateContinuation2 extends Continuation2 {
    public ArrayList spilledItems;
    public Object result;
    public int state;
    public long spilledFirst;
    public long spilledSecond;
    public long spilledThird;
    public int spilledIndex;
    public final SportsListingsIndexer source;

    public StateContinuation2(final SportsListingsIndexer source, final Continuation2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit flags this call as a resumption rather than a first entry.
        this.state |= Integer.MIN_VALUE;
        return this.source.indexSportsListings(this);
    }
}
