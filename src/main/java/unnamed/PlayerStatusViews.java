/*
 * The player's R8 helper dump under the name KeyEventHandler uses for it. Its two members that handler
 * reads are the overlay's number-key pieces: errorMessages is PlayerOverlay.digitKeys (the remote's digit
 * keys to the digits 0 to 9) and handleKeyPress is PlayerOverlay.handleNumberKey (up/down step the channel,
 * the last-channel key recalls the one before, a digit is typed); both forward there.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerStatusViews {
    public static final Map errorMessages = PlayerOverlay.digitKeys;

    private PlayerStatusViews() {
    }

    public static boolean handleKeyPress(long key, Integer digit, Function1 events, Function0 onDigit) {
        return PlayerOverlay.handleNumberKey(key, digit, events, onDigit);
    }
}
