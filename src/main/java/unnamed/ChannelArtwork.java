/*
 * A channel's artwork as a programme tile draws it: show(logoUrl, background, modifier, textColor,
 * logoText, tint, size, composer, changed, defaults) is the tree's logo tile, ArtworkDefaults.titleText
 * (the logo fetched from its address when there is one, else the channel's short name on its colour),
 * with the address and the name in the order that tile takes them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

public final class ChannelArtwork {
    private ChannelArtwork() {
    }

    public static void show(String logoUrl, long backgroundColor, Modifier modifier, long textColor, String logoText, Color tint,
            ImageTint size, Composer composer, int changed, int defaults) {
        // The address and the name trade places: so do their change-flag slots (0 and 4) and default bits (1 and 16).
        int flags = (changed & ~0xE00E) | ((changed & 0xE) << 12) | ((changed & 0xE000) >> 12);
        int unset = (defaults & ~0x11) | ((defaults & 1) << 4) | ((defaults & 0x10) >> 4);
        ArtworkDefaults.titleText(logoText, backgroundColor, modifier, textColor, logoUrl, tint, size, composer, flags, unset);
    }
}
