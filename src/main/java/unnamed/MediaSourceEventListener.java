/*
 * Receives load and format events from one child media source. It translates their window index
 * and period id into the enclosing registry's terms and reposts each event as a dispatch task on
 * the host's eventHandler. Every callback calls resolveWindowPeriod first, and a null answer drops
 * the event, so events for periods this entry does not list never reach the listeners. The state
 * shared by all callbacks is the host's handler and the SourceEntry, whose period list, uid and
 * first window index drive the mapping.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventListener implements SourceEventListener, DrmEventListener {
    public final SourceRegistry host;
    /**
     * The child's entry, which supplies its period ids, its uid and the offset added to every
     * window index it reports.
     */
    public final SourceEntry mediaPeriodInfo;

    public MediaSourceEventListener(SourceRegistry host, SourceEntry mediaPeriodInfo) {
        this.host = host;
        this.mediaPeriodInfo = mediaPeriodInfo;
    }

    @Override
    public final void onLoadError(int windowIndex, TypefaceRef mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair<Integer, TypefaceRef> mediaPeriodIndexInfo = this.resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (mediaPeriodIndexInfo == null) {
            return;
        }
        this.host.eventHandler.post(new LoadErrorDispatch(this, mediaPeriodIndexInfo, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, TypefaceRef mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, int retryCount) {
        Pair<Integer, TypefaceRef> mediaPeriodIndexInfo = this.resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (mediaPeriodIndexInfo != null) {
            this.host.eventHandler.post(new LoadCompletedDispatch(this, mediaPeriodIndexInfo, loadEventInfo, mediaLoadData, retryCount));
        }
    }

    /**
     * Returns a pair of shifted window index and qualified period id, or null when a non-null
     * period id matches none of this entry's periods. A null period id passes through as null and
     * only the window is shifted: with firstWindowIndex 3, window 2 becomes 5.
     */
    public final Pair resolveWindowPeriod(int windowIndex, TypefaceRef mediaPeriodId) {
        SourceEntry mpi = this.mediaPeriodInfo;
        TypefaceRef periodId = null;
        if (mediaPeriodId != null) {
            int i = 0;
            while (true) {
                if (i >= mpi.periodIds.size()) {
                    break;
                }
                // Periods are matched by sequence number only, and the first match wins.
                if (((TypefaceRef) mpi.periodIds.get(i)).sequenceNumber == mediaPeriodId.sequenceNumber) {
                    // Qualify the child's period uid with this source's uid.
                    Object sourceUid = mpi.uid;
                    Object childUid = mediaPeriodId.periodUid;
                    int i2 = ConcatenatedUids.baseIndex;
                    Pair<Object, Object> pair = Pair.create(sourceUid, childUid);
                    // Pairs this source's uid with the child's period uid, so the id records which
                    // source it came from as well as the child's own uid.
                    periodId = mediaPeriodId.withPeriodUid(pair);
                    break;
                }
                i++;
            }
            if (periodId == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(windowIndex + mpi.firstWindowIndex), periodId);
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, TypefaceRef mediaPeriodId, LoadData mediaLoadData) {
        Pair<Integer, TypefaceRef> mediaPeriodIndexInfo = this.resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (mediaPeriodIndexInfo == null) {
            return;
        }
        // The trailing byte tells this call apart from onDownstreamFormatChanged, which posts the
        // same task type with 0.
        this.host.eventHandler.post(new PairDelivery(this, mediaPeriodIndexInfo, mediaLoadData, (byte) 1));
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, TypefaceRef mediaPeriodId, LoadData mediaLoadData) {
        Pair<Integer, TypefaceRef> mediaPeriodIndexInfo = this.resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (mediaPeriodIndexInfo == null) {
            return;
        }
        this.host.eventHandler.post(new PairDelivery(this, mediaPeriodIndexInfo, mediaLoadData, (byte) 0));
    }

    @Override
    public final void onLoadStarted(int windowIndex, TypefaceRef mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair<Integer, TypefaceRef> mediaPeriodIndexInfo = this.resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (mediaPeriodIndexInfo == null) {
            return;
        }
        // ReplyTask is shared with onLoadCanceled; the byte 0 here and 1 there tells the two
        // events apart.
        this.host.eventHandler.post(new ReplyTask(this, mediaPeriodIndexInfo, loadEventInfo, mediaLoadData, (byte) 0));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, TypefaceRef mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair<Integer, TypefaceRef> mediaPeriodIndexInfo = this.resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (mediaPeriodIndexInfo == null) {
            return;
        }
        this.host.eventHandler.post(new ReplyTask(this, mediaPeriodIndexInfo, loadEventInfo, mediaLoadData, (byte) 1));
    }
}
