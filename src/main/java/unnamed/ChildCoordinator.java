/*
 * Forwards each dispatched signal into the host's channel, so host must be set before the first
 * dispatch.
 */
package unnamed;

public final class ChildCoordinator extends ModifierNode implements SignalReceiver {
    public SignalHost host;

    @Override
    public final void dispatchSignal(PlaybackObserver attributionChainNode) {
        this.host.channel.send(attributionChainNode);
    }
}
