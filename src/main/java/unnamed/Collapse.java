/*
 * How an expandable card's header shows whether it is open (ExpandableCardContent's Collapse; held
 * nowhere in the tree): the indicator it leads with while collapsed and while expanded.
 * CollapseDefaults.DEFAULT is the settings chevron, pointing on while collapsed and down while open.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Collapse {
    public final ImageVector collapsedIcon;
    public final ImageVector expandedIcon;

    public Collapse(ImageVector collapsedIcon, ImageVector expandedIcon) {
        this.collapsedIcon = collapsedIcon;
        this.expandedIcon = expandedIcon;
    }
}
