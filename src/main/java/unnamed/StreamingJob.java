/*
 * Two-argument function that captures fifteen values for SearchSourceTabs. invoke forwards them,
 * together with its first argument as the ComposerHandle and a fixed changed-flags value, and
 * returns Unit. Both kind branches make the same call, so kind does not change the result. The
 * second argument is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class StreamingJob implements BinaryFunction {
    /**
     * Read only by the switch in invoke.
     */
    public final byte kind;
    public final TabOwner owner;
    public final TabState state;
    public final long timestamp;
    public final boolean flag;
    public final NullaryFunction action;
    public final ChannelList channelList;
    public final EventSink eventSink;
    public final PlaybackController playback;
    public final EngineModePrefs engineModePrefs;
    public final SearchResult result;
    public final String name;
    public final ContentSource source;
    public final ApiClient apiClient;
    public final ExtraOptions extra;
    public final boolean enabled;
    /**
     * Every captured value is stored exactly as given; the int parameter is not stored.
     */
    public StreamingJob(TabOwner owner, TabState state, long timestamp, boolean flag, NullaryFunction action, ChannelList channelList, EventSink eventSink, PlaybackController playback, EngineModePrefs engineModePrefs, SearchResult result, String name, ContentSource source, ApiClient apiClient, ExtraOptions extra, boolean enabled, int i, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.timestamp = timestamp;
        this.flag = flag;
        this.action = action;
        this.channelList = channelList;
        this.eventSink = eventSink;
        this.playback = playback;
        this.engineModePrefs = engineModePrefs;
        this.result = result;
        this.name = name;
        this.source = source;
        this.apiClient = apiClient;
        this.extra = extra;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object auto, Object auto2) {
        switch (this.kind) {
            case 0:
                // The changed flags are always built from 49 rather than taken from the caller,
                // and the first argument must be a ComposerHandle or the cast throws.
                SearchLibraryTabsKt.SearchSourceTabs(this.owner, this.state, this.timestamp, this.flag, this.action, this.channelList, this.eventSink, this.playback, this.engineModePrefs, this.result, this.name, this.source, this.apiClient, this.extra, this.enabled, (Composer) auto, ChangedFlags.update(49));
                break;
            default:
                SearchLibraryTabsKt.SearchSourceTabs(this.owner, this.state, this.timestamp, this.flag, this.action, this.channelList, this.eventSink, this.playback, this.engineModePrefs, this.result, this.name, this.source, this.apiClient, this.extra, this.enabled, (Composer) auto, ChangedFlags.update(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
