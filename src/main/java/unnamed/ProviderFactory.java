/*
 * Builds one of three objects on each resolve call, chosen by kind, from the fields of a shared
 * ChannelList and a LazyLoader. Kind 0 builds a MediaServerSession from the source's database,
 * client name, device type, device id source and lock, and every other kind builds a sign-in
 * client.
 */
package unnamed;

import com.tordavex.core.database.VersoDatabase;
import com.tordavex.core.vpn.signin.MullvadSignIn;
import com.tordavex.core.vpn.signin.NordSignIn;

/**
 * Creates the dependency selected by [kind] from the lazily loaded value and [source].
 */
public final class ProviderFactory implements Action {
    public final byte kind;
    public final LazyLoader valueHolder;
    public final ChannelList source;

    public ProviderFactory(LazyLoader valueHolder, ChannelList source, byte kind) {
        super();
        this.kind = kind;
        this.valueHolder = valueHolder;
        this.source = source;
    }

    @Override
    public Object resolve() {
        switch (this.kind) {
            case 0: {
                VersoDatabase database = this.source.database;

                String clientName = this.source.clientName;

                Action deviceType = this.source.deviceType;

                ConfigValueProvider deviceIdSource = this.source.deviceIdSource;

                Logger2 lock = this.source.lock;

                // Kind 0 hands over the LazyLoader itself, so getValue is not called on this path.
                LazyLoader configStore = this.valueHolder;

                return new MediaServerSession(database, configStore, clientName, deviceType, deviceIdSource, lock);
            }
            case 1: {
                // Kind 1 and all other kinds call getValue on every resolve and cast it to
                // HttpClient; they differ only in the sign-in class they build.
                HttpClient value = (HttpClient) this.valueHolder.getValue();
                Action provider = this.source.provider;

                return new MullvadSignIn(value, provider);
            }
            default: {
                HttpClient value = (HttpClient) this.valueHolder.getValue();
                Action provider = this.source.provider;

                return new NordSignIn(value, provider);
            }
        }
    }
}
