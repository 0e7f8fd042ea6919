/*
 * Continuation carrying a saved set and label while StationRepository.collectStations is
 * suspended.
 */
package unnamed;

import java.util.Set;

public final class SetContinuation extends Continuation2 {
    public Set savedSet;
    public Object result;
    public int label;
    public final StationRepository repository;

    public SetContinuation(StationRepository stationRepository, Continuation2 continuation) {
        super(continuation);
        this.repository = stationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit of label is set, collectStations is re-entered with null arguments
        // and this continuation.
        return this.repository.collectStations(null, null, this);
    }
}
