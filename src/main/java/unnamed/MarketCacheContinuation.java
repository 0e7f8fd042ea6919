/*
 * Resumption frame for StationMarketsRepository.getMarkets, which receives this frame as its only
 * argument. invokeSuspend saves the resumed value and sets label's sign bit before re-entering.
 * The holder and cached fields give that call room to keep its values between steps.
 */
package unnamed;

import com.tordavex.core.data.station.BroadcastMarkets$Cached;
import com.tordavex.core.data.station.StationMarketsRepository;

public final class MarketCacheContinuation extends Continuation2 {
    public final StationMarketsRepository receiver;
    public int label;
    public Holder holder;
    public BroadcastMarkets$Cached cached;
    public Object result;

    public MarketCacheContinuation(StationMarketsRepository $receiver, Continuation2 $completion) {
        super($completion);
        this.receiver = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.getMarkets(this);
    }
}
