/*
 * The onboarding rows' icon (OnboardingLambda kind 0, the guide fix's search row: "sg_fix_search"):
 * the search glass the shell's search entry shows (HomeIcons.search; the tree has no other art).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconSet {
    public static final ImageVector DEFAULT = HomeIcons.search;

    private IconSet() {
    }
}
