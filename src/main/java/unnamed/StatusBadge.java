/*
 * A team's badge on the sports card (SportsCardKt.SectionTitle): a round tile of the given size in the
 * badge's colour (else the team's, else the surface) with the badge's label (else the name's first
 * letters) centred on it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class StatusBadge {
    private StatusBadge() {
    }

    public static void render(String name, Long color, ColoredBadge badge, float size, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(9213225);
        long tint = badge != null ? sa.G(badge.color) : color != null ? sa.G(color) : ColorTheme.surface;
        String label = badge != null && badge.label != null ? badge.label : initials(name);
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false),
                ComposeBridges.background(ComposeBridges.size(Modifier.Companion, size), tint, ComposeBridges.roundedCornerShape(size / 2)));
        TextLabel.Text(label, TextStyles.label, BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()),
                ColorTheme.primaryText, 1, null, composer, 0, 32);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The first letter of the name's first two words, upper case. */
    static String initials(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && out.length() < 2) {
                out.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return out.toString();
    }
}
