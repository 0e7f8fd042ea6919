/*
 * Resumption object for SportsScheduleRepository.loadStationMap. invokeSuspend stores the incoming
 * result, sets the top bit of state, and calls loadStationMap again with null arguments and itself
 * as the continuation. It returns whatever that call returns.
 */
package unnamed;

import java.util.HashMap;

public final class ResultContinuation5 extends Continuation2 {

    public final SportsScheduleRepository repository;
    public CoroutineLock lock;
    public ItemListCache itemCache;
    public ParseParams params;
    public String key;
    public int state;
    public Object result;
    public HashMap channelMap;
    public HashMap stationMap;

    public ResultContinuation5(SportsScheduleRepository repository2, Continuation2 continuation5) {
        super(continuation5);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.loadStationMap(null, null, this);
    }
}
