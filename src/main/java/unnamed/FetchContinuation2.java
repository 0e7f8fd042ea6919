/*
 * Continuation for EmbyConnectClient.fetchServers. invokeSuspend records the resumed result, sets
 * the top bit of label, and calls fetchServers again with a null first argument and this
 * continuation.
 */
package unnamed;

import com.tordavex.core.mediaserver.EmbyConnectClient;

public final class FetchContinuation2 extends Continuation2 {
    public int label;
    public Object result;
    public final EmbyConnectClient repository;

    public FetchContinuation2(EmbyConnectClient repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.fetchServers(null, this);
    }
}
