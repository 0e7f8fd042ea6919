/*
 * The settings root's view model initializers (lifecycle's initializer { ... } blocks, R8-merged and
 * told apart by kind), each given the creation extras and building its view model over the app's
 * graph (the extras' application): 16 the profile editor (ViewModelState), 18 the account's devices,
 * 19 the parental PIN, 20 Trakt, 21 the guides, 22 the player settings over the holder's preferences,
 * 24 the VPN over the engine's VPN services.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tordavex.app.VersoApp;

public final class ComponentFactory implements Callback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ComponentFactory(Object first, byte kind) {
        this(first, null, kind);
    }

    public ComponentFactory(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        AppContainer graph = ((VersoApp) ((CreationExtras) extras).get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)).getGraph();
        switch (kind) {
            case 16:
                return new ViewModelState(graph.repositories.profileRepository(), graph.orchestrator.session(), new Settings(graph), graph.repositories.getParental());
            case 18:
                return new DevicesViewModel(graph.orchestrator.apiHandle, graph.scope, (DeviceLinker) new DependencyProvider(graph.orchestrator, (byte) 22).invoke());
            case 19:
                return new PinViewModel(graph.repositories.getParental());
            case 20:
                return new TraktViewModel(graph.traktAuth.getValue(), graph.scope, graph.traktSync.getValue());
            case 21:
                return new GuidesViewModel(graph.shellSession.getValue().getProviders());
            case 22:
                return new PlaybackSettingsViewModel(((PlaybackSettingsPrefs) first).engineModes, ((PlaybackSettingsPrefs) first).player);
            default:
                return VpnViewModels.create((ChannelList) second);
        }
    }

    /** getString2(id): the string resource (ResourceStrings.getString), as ShelfItemContent's quality tags read theirs. */
    public static String getString2(int id) {
        return ResourceStrings.getString(id);
    }
}
