/*
 * The resumption frame of StatusChecker.fetchWithRetry: keeps the resumed result and the state-machine label,
 * marks the top bit on resumption and re-enters fetchWithRetry.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchWithRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ServerType request;
    public String baseUrl;
    public java.util.Map headers;
    public String url;
    public long startMark;
    public TimedStatus probe;
    public StatusAccountHolder holder;
    public final StatusChecker owner;

    public FetchWithRetryContinuation(StatusChecker checker, Continuation completion) {
        super(completion);
        owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchWithRetry(null, null, null, null, null, this);
    }
}
