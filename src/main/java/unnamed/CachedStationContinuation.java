/*
 * Holds the locals and resume point of a suspended call to
 * StationCatalogueRepository.handleResponse between suspensions. When resumed, t stores the result
 * and sets the sign bit of label, then re-enters handleResponse with this same object.
 */
package unnamed;

import com.tordavex.core.data.station.StationCatalogue$Cached;
import com.tordavex.core.data.station.StationCatalogueRepository;

public final class CachedStationContinuation extends xs0 {
    public StationCatalogue$Cached cached;
    public Object result;
    public int label;
    public final StationCatalogueRepository repository;

    public CachedStationContinuation(StationCatalogueRepository stationCatalogueRepository, xs0 completion) {
        super(completion);
        this.repository = stationCatalogueRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The set sign bit lets handleResponse tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.handleResponse(null, this);
    }
}
