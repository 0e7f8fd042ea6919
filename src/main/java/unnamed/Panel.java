/*
 * What ComposableAction2 kind 0 draws (held nowhere in the tree; no other file names it): a panel's
 * picture, an icon drawn at the size the caller gives, like kind 1's text-button icon beside it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Panel {
    public final ImageVector icon;

    public Panel(ImageVector icon) {
        this.icon = icon;
    }
}
