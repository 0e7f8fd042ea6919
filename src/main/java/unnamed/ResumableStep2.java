/*
 * Stores the value it is resumed with in input and marks flags. It then re-enters
 * StationRepository.orderStations with null arguments, passing itself as the continuation.
 */
package unnamed;

import java.util.Collection;

/**
 * Continuation that resumes a suspended call to {@link StationRepository#orderStations}.
 */
public final class ResumableStep2 extends Continuation2 {
    public Object input;
    public int flags;
    public Collection items;
    public Collection entries;
    public VaultRepository current;
    public final StationRepository owner;

    public ResumableStep2(StationRepository stationRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = stationRepository;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        // OR-ing in the top bit sets that bit while leaving the lower bits of flags unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.orderStations(null, null, this);
    }
}
