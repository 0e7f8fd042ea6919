/*
 * Holds the suspended state of CloudSyncer.syncProvider: saved locals in the L$ fields, the resume
 * point in label, and the last value delivered in result.
 */
package unnamed;

import com.tordavex.core.data.cloud.CloudSyncer;
import com.tordavex.core.data.cloud.ProviderData;

public final class SyncProviderContinuation extends Continuation2 {
    public ProviderData L$0;
    public String L$1;
    public SyncSession L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public String L$9;
    public int label;
    public Object result;
    public final CloudSyncer this$0;

    public SyncProviderContinuation(CloudSyncer cloudSyncer, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = cloudSyncer;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        // Calls syncProvider again with this object as its continuation, so it can carry on from
        // the saved fields and label.
        return this.this$0.syncProvider(null, null, null, this);
    }
}
