/*
 * Holds the suspended state of SourceSyncWorker.syncSources, namely its label, last result and
 * sourceKey, and resumes that call with itself.
 */
package unnamed;

import com.tordavex.android.work.SourceSyncWorker;

public final class SourceSyncContinuation extends Continuation2 {
    public String sourceKey;
    public Object result;
    public int label;
    public final SourceSyncWorker worker;

    public SourceSyncContinuation(SourceSyncWorker worker, Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    /**
     * Stores the result and sets the top bit of label to mark a resumption, then re-enters
     * syncSources with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return worker.syncSources(this);
    }
}
