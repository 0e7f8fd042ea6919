/*
 * Forwards a media load event to one listener. The dispatcher supplies the window index and period
 * id, the stored LoadInfo and LoadData are passed along, and kind picks which callback fires.
 */
package unnamed;

public final class DispatchConsumer implements CodecFilter {
    public final byte kind;
    public final ListenerDispatcher payload;
    public final LoadInfo owner;
    public final LoadData target;

    public DispatchConsumer(ListenerDispatcher listenerDispatcher, LoadInfo loadInfo, LoadData loadData, byte b) {
        this.kind = b;
        this.payload = listenerDispatcher;
        this.owner = loadInfo;
        this.target = loadData;
    }

    @Override // unnamed.CodecFilter
    public final void accept(Object keys) {
        byte b = this.kind;
        LoadData loadData = this.target;
        LoadInfo loadInfo = this.owner;
        ListenerDispatcher listenerDispatcher = this.payload;
        // accept throws ClassCastException unless it is given a MediaEventListener.
        MediaEventListener listener = (MediaEventListener) keys;
        // Kind 0 reports a started load; every other value reports a completed one.
        switch (b) {
            case 0:
                listener.onLoadStarted(listenerDispatcher.windowIndex, listenerDispatcher.periodId, loadInfo, loadData);
                break;
            default:
                listener.onLoadCompleted(listenerDispatcher.windowIndex, listenerDispatcher.periodId, loadInfo, loadData);
                break;
        }
    }
}
