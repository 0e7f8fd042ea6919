/*
 * Holds the paused state of ContentSyncer.syncCatalog. When resumed, invokeSuspend stores the
 * incoming value and flags label, then calls syncCatalog again with this object as its
 * continuation, so the call picks up from the step recorded in label. The many public fields give
 * that call a place to keep its working values between resumptions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SuspendCallContinuation2 extends Continuation2 {
    public final ContentSyncer receiver;
    public PlaybackProgressTracker progressTracker;
    public ServerConfig serverConfig;
    public AccountSettings accountSettings;
    public ClockSource clockSource;
    public PageCounter pageCounter;
    public DataStoreFile dataStoreFile;
    public List list;
    public Map map;
    public ProgrammeListingIngester firstIngester;
    public ProgrammeListingIngester secondIngester;
    public ProgrammeListingIngester thirdIngester;
    public Iterator iterator;
    public boolean flag;
    public int count;
    public Object result;
    public int label;

    public SuspendCallContinuation2(ContentSyncer $receiver, Continuation2 $completion) {
        super($completion);
        this.receiver = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the step number in the low
        // bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.syncCatalog(null, false, null, null, this);
    }
}
