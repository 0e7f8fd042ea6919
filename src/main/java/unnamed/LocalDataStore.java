/*
 * Two small values of the orchestrator (DependencyProvider's provider bag): kind 22 whether a station
 * shows the feeds of every source (the station repository's flag; no setting for it is in the tree:
 * off, a station's feeds come from one source, as RepositoryHub reads it), kind 23 the active
 * profile's id (ServerPlayback's id source).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LocalDataStore implements BooleanSetting, SharedPreferencesSource {
    public final ChannelList host;
    public final byte kind;

    public LocalDataStore(ChannelList host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean get() {
        return false;
    }

    @Override
    public Object get(Continuation<? super String> continuation) {
        return host.session().currentProfileId();
    }
}
