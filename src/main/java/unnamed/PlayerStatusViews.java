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
    /** The player banner's ground (ChannelCardContent): the half-dark colour the overlay's scrim starts from. */
    public static final long cardBackground = sa.G(2147812874L);

    private PlayerStatusViews() {
    }

    public static boolean handleKeyPress(long key, Integer digit, Function1 events, Function0 onDigit) {
        return PlayerOverlay.handleNumberKey(key, digit, events, onDigit);
    }

    /** The film overlay's status beside its title: a status chip with the status text; nothing when it has none. */
    public static void show(PlayerOverlayState overlay, OverlayState status, androidx.compose.runtime.Composer composer, int changed) {
        if (status != null && status.text != null) {
            DecoderUtils.StatusChip(status.text, null, false, false, composer, 0, 14);
        }
    }

    /** The player's debug line: its entries side by side, 18 apart, in the caption style and secondary text. */
    public static void drawStatsRow(DebugStats stats, androidx.compose.runtime.Composer composer, int changed) {
        PlayerLayouts.row(composer, 18.0F, androidx.compose.ui.Modifier.Companion);
        for (String entry : stats.entries) {
            TextLabel.Text(entry, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        }
        composer.endNode();
    }

    /** The banner's stats row (ChannelCardContent): the debug details' entries, as drawStatsRow draws them. */
    public static void drawStatsRow(PlayerControlCallbacks stats, androidx.compose.runtime.Composer composer, int changed) {
        drawStatsRow(new DebugStats(stats.entries()), composer, changed);
    }
}
