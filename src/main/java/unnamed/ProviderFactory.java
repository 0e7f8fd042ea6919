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
import io.ktor.client.HttpClient;

/**
 * Creates the dependency selected by [kind] from the lazily loaded value and [source].
 */
public final class ProviderFactory implements kotlin.jvm.functions.Function0<Object> {
    public final byte kind;
    public final kotlin.Lazy valueHolder;
    public final ChannelList source;

    public ProviderFactory(kotlin.Lazy valueHolder, ChannelList source, byte kind) {
        super();
        this.kind = kind;
        this.valueHolder = valueHolder;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                VersoDatabase database = this.source.database;

                String clientName = this.source.clientName;

                kotlin.jvm.functions.Function0 deviceType = this.source.deviceType;

                ConfigValueProvider deviceIdSource = this.source.deviceIdSource;

                LogSink lock = this.source.lock;

                // Kind 0 hands over the LazyLoader itself, so getValue is not called on this path.
                kotlin.Lazy configStore = this.valueHolder;

                return new MediaServerSession(database, configStore, clientName, deviceType, deviceIdSource, lock);
            }
            case 1: {
                // Kind 1 and all other kinds call getValue on every resolve and cast it to
                // HttpClient; they differ only in the sign-in class they build.
                HttpClient value = (HttpClient) this.valueHolder.getValue();
                Clock provider = this.source.provider;

                return new MullvadSignIn(value, provider);
            }
            default: {
                HttpClient value = (HttpClient) this.valueHolder.getValue();
                Clock provider = this.source.provider;

                return new NordSignIn(value, provider);
            }
        }
    }
}
