/*
 * A digit typed on the remote while the player shows: the player's view model adds it to the number
 * being entered (PlaybackUiState.numberEntry) and, once the entry rests, tunes the channel of that
 * number. Sent by PlayerOverlay.handleNumberKey.
 */
package unnamed;

public final class ChannelDigit implements ZapValue {
    public final int digit;

    public ChannelDigit(int digit) {
        this.digit = digit;
    }
}
