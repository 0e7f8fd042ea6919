/*
 * Tracks who uses a media source and drives its lifecycle hooks. prepareSource binds the source to
 * the calling thread's Looper on first use and runs prepareSourceInternal once. Later callers get
 * the cached timeline right away, and refreshSourceInfo pushes each new timeline to every caller.
 * enable and disable keep callers in a set and fire onEnabled or onDisabled only on
 * empty/non-empty transitions. releaseSource tears everything down when the last caller leaves.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {
    public Looper looper;
    /**
     * Enabled callers, kept apart from mediaSourceCallers, which holds every caller between
     * prepareSource and releaseSource.
     */
    public final HashSet enabledCallers = new HashSet(1);
    public final ListenerDispatcher drmEventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final ListenerDispatcher eventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final ArrayList mediaSourceCallers = new ArrayList(1);
    public TimeoutManager playerId;
    public SourceTimeline timeline;
    public TransferMonitor transferListener;

    public final void disable(SourceListener sourceListener) {
        HashSet callers = this.enabledCallers;
        boolean wasEmpty = callers.isEmpty();
        callers.remove(sourceListener);
        // onDisabled fires only when this call emptied a non-empty set. For example, removing A
        // from {A} triggers it, while removing from an already empty set or leaving B behind does
        // not.
        if (wasEmpty || !callers.isEmpty()) {
            return;
        }
        onDisabled();
    }

    public final void enable(SourceListener sourceListener) {
        // Null check: enable is only valid after prepareSource has bound a looper.
        this.looper.getClass();
        HashSet callers = this.enabledCallers;
        boolean wasEmpty = callers.isEmpty();
        callers.add(sourceListener);
        // Only the empty-to-non-empty step fires onEnabled; adding a caller already present
        // changes nothing.
        if (wasEmpty) {
            onEnabled();
        }
    }

    public void onDisabled() {
    }

    public boolean isSingleWindow() {
        return true;
    }

    public void onEnabled() {
    }

    public abstract TextStyleRef createPeriod(Mapper p0, BufferAllocator p1, long p2);

    public SourceTimeline getInitialTimeline() {
        return null;
    }

    public abstract MediaEntry getMediaEntry();

    public abstract void releaseSourceInternal();

    public abstract void prepareSourceInternal(SourceInfo sourceInfo);

    public abstract void updateMediaEntry(MediaEntry mediaEntry);

    public void checkForErrors() {
    }

    public final void prepareSource(SourceListener sourceListener, TransferMonitor transferListener, TimeoutManager timeoutManager) {
        Looper currentLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Every caller must be on the same Looper as the first one; a call from another thread
        // fails the argument check.
        Dates.checkArgument(looper == null || looper == currentLooper);
        this.transferListener = transferListener;
        this.playerId = timeoutManager;
        SourceTimeline currentTimeline = this.timeline;
        this.mediaSourceCallers.add(sourceListener);
        if (this.looper == null) {
            this.looper = currentLooper;
            // The first caller is put in the enabled set directly, so onEnabled is not fired for
            // it.
            this.enabledCallers.add(sourceListener);
            timeoutManager.getClass();
            prepareSourceInternal(timeoutManager);
        } else if (currentTimeline != null) {
            enable(sourceListener);
            sourceListener.onSourceInfoRefreshed(this, currentTimeline);
        }
    }

    public final void refreshSourceInfo(SourceTimeline timeline) {
        this.timeline = timeline;
        ArrayList callers = this.mediaSourceCallers;
        int size = callers.size();
        int i = 0;
        while (i < size) {
            Object caller = callers.get(i);
            i++;
            ((SourceListener) caller).onSourceInfoRefreshed(this, timeline);
        }
    }

    public void releasePeriod(TextStyleRef textStyleRef) {
        HlsMediaPeriodImpl hlsMediaPeriodImpl = (HlsMediaPeriodImpl) textStyleRef;
        hlsMediaPeriodImpl.host.periods.remove(hlsMediaPeriodImpl);
        for (HlsStreamWrapper streamWrapper : hlsMediaPeriodImpl.streams) {
            // Only prepared streams release sample buffers; each buffer's data goes back to its
            // config, and the config and writer references are nulled.
            if (streamWrapper.prepared) {
                ChunkHolder[] chunks = streamWrapper.chunks;
                int length = chunks.length;
                for (int i = 0; i < length; i++) {
                    SampleBuffer sampleBuffer = chunks[i];
                    sampleBuffer.reset();
                    ByteConfig byteConfig = sampleBuffer.config;
                    if (byteConfig != null) {
                        byteConfig.release(sampleBuffer.data);
                        sampleBuffer.config = null;
                        sampleBuffer.writer = null;
                    }
                }
            }
            HlsChunkProvider chunkProvider = streamWrapper.chunkSource;
            int selectedIndex = chunkProvider.trackSelection.selectedIndex();
            PlaylistTracker playlistTracker = chunkProvider.tracker;
            Uri uri = chunkProvider.variants[selectedIndex].uri();
            // If the selected variant's playlist is tracked, it is marked as no longer loading;
            // its entry must exist or checkState fails.
            PlaylistBundle playlistBundle = (PlaylistBundle) playlistTracker.bundles.get(uri);
            if (playlistBundle != null) {
                HashMap entries = playlistBundle.entries;
                Dates.checkState(entries.containsKey(uri));
                PlaylistState playlistState = (PlaylistState) entries.get(uri);
                playlistState.getClass();
                playlistState.loading = false;
            }
            chunkProvider.pending = null;
            streamWrapper.callback.onStreamFinished(streamWrapper);
            streamWrapper.handler.removeCallbacksAndMessages(null);
            // Pending handler messages are dropped before the wrapper is flagged released and its
            // queue emptied.
            streamWrapper.released = true;
            streamWrapper.queue.clear();
        }
        hlsMediaPeriodImpl.pendingSource = null;
    }

    public final void releaseSource(SourceListener sourceListener) {
        ArrayList callers = this.mediaSourceCallers;
        callers.remove(sourceListener);
        // While other callers remain, only this caller is disabled. The last one resets looper,
        // timeline and transfer listener, so a new prepareSource can start fresh.
        if (!callers.isEmpty()) {
            disable(sourceListener);
            return;
        }
        this.looper = null;
        this.timeline = null;
        this.transferListener = null;
        this.enabledCallers.clear();
        releaseSourceInternal();
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        CopyOnWriteArrayList listeners = this.drmEventDispatcher.listeners;
        // The CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop does not
        // throw; every holder wrapping this exact listener instance is removed.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            DrmListenerHolder drmListenerHolder = (DrmListenerHolder) it.next();
            if (drmListenerHolder.listener == listener) {
                listeners.remove(drmListenerHolder);
            }
        }
    }

    public final void removeEventListener(SourceEventListener listener) {
        CopyOnWriteArrayList listeners = this.eventDispatcher.listeners;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder) it.next();
            if (holder.listener == listener) {
                listeners.remove(holder);
            }
        }
    }
}
