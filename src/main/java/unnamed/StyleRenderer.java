/*
 * An icon beside its label (Function2Lambda's kind 3: StyleRenderer.render over an icon, the tree's
 * ShapeStyle being compose's ImageVector, a label and a flag): a vertically centred row, 8 apart, of
 * the icon at 20 and the label in the label style, both in the accent colour while the flag
 * (highlighted) is set and in the secondary text colour otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class StyleRenderer {
    private StyleRenderer() {
    }

    @SuppressWarnings("unchecked")
    public static void render(ImageVector icon, String label, boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(-1529837760);
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(highlighted) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long color = highlighted ? ColorTheme.accent : ColorTheme.secondaryText;
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignments.centerVertically, composer, 54),
                    Modifier.Companion);
            CompositionLocalKt.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(color)),
                    ComposeOutlines.rememberComposableLambda(-1529837759, (Function2<Composer, Integer, kotlin.Unit>) (c, ignored) -> {
                        ComposeOutlines.Icon(icon, null, ComposeBridges.size(Modifier.Companion, 20.0F), c, 384, 0);
                        return kotlin.Unit.INSTANCE;
                    }, composer), composer, 48);
            TextLabel.text(label, TextStyles.label, null, color, 1, null, composer, 0, 36);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new Function2Lambda(icon, label, highlighted, changed, (byte) 3));
        }
    }
}
