/*
 * A bound method reference of the settings sections (kotlin's FunctionReferenceImpl, R8-merged under
 * one name; arity, receiver, its class, the method's name and signature, flags and a kind): the
 * sections' event callbacks (onEvent of the player settings, the devices, the VPN and the profile
 * editor; the PIN view model's onAction), a sub-page's close (StringState.close, arity 0) and the
 * media-server session's api (its client, DependencyProvider case 26). Each
 * call goes to the receiver's own method.
 */
package unnamed;

import com.tordavex.core.presentation.vm.DevicesEvent;

import kotlin.Unit;

public final class ProfileSource implements ActionCallback3, FunctionBase, y02, zz1, xz1, JellyfinPrefetcher {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final byte kind;

    public ProfileSource(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        if (receiver instanceof PlaybackSettingsViewModel) {
            ((PlaybackSettingsViewModel) receiver).onEvent((com.tordavex.core.presentation.vm.PlaybackSettingsEvent) event);
        } else if (receiver instanceof DevicesViewModel) {
            ((DevicesViewModel) receiver).onEvent((DevicesEvent) event);
        } else if (receiver instanceof PinViewModel) {
            ((PinViewModel) receiver).onAction((PinAction) event);
        } else if (receiver instanceof VpnViewModel) {
            ((VpnViewModel) receiver).onEvent((StreamTarget) event);
        } else if (receiver instanceof ViewModelState) {
            ((ViewModelState) receiver).handleEvent((Key3) event);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object b(Object value) {
        return invoke(value);
    }

    @Override
    public Object c() {
        return invoke();
    }

    @Override
    public Object invoke() {
        ((StringState) receiver).close();
        return Unit.INSTANCE;
    }

    /** A reference to the media-server session's api (DependencyProvider case 26): the session's client. */
    @Override
    public Object client(kotlin.coroutines.Continuation continuation) {
        return ((MediaServerSession) receiver).getEndpoint(continuation);
    }
}
