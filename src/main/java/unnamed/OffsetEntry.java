/*
 * The value PlaybackOffsets' composition local provides: an override of the colour (as the packed
 * Color) a caller would otherwise draw with, or null to keep the caller's default. Nothing in the
 * tree provides one, so the local's default (none) applies.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class OffsetEntry {
    public final Color override;

    public OffsetEntry(Color override) {
        this.override = override;
    }
}
