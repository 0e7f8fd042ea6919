/*
 * The remote's last-channel key: the player's view model tunes the channel it showed before the
 * current one. Sent by PlayerOverlay.handleNumberKey.
 */
package unnamed;

public final class ChannelRecall implements ZapValue {
    public static final ChannelRecall INSTANCE = new ChannelRecall();

    private ChannelRecall() {
    }
}
