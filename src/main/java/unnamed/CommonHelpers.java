/*
 * Outlined first text step of the app's data classes' generated toString: starts a builder with
 * the class label, the first property, the next label, the second property and the next label.
 */
package unnamed;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static StringBuilder startBuilder(String a0, String a1, String a2, String a3, String a4) {
        return new StringBuilder(a0).append(a1).append(a2).append(a3).append(a4);
    }

    /**
     * The router's card for a destination whose screen is not there yet (ScreenRouter's browse,
     * settings and provider destinations; the shell's tabs whose screens are still out): the text in
     * the title style with the milestone code under it in caption style, both centred in the space
     * given. A blank code draws no second line. Lowered; default bit 4 leaves the modifier out.
     */
    public static void comingSoon(String text, String code, androidx.compose.ui.Modifier modifier,
                                  androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1207413958);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(code) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
            androidx.compose.ui.Modifier base = modifier != null ? modifier : androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy policy = ComposeOutlines.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
            DesignNodes.open(composer, policy, androidx.compose.foundation.layout.SizeKt.fillMaxSize(base, 1.0F));
            TextLabel.Text(text, TextStyles.TITLE, null, ColorTheme.primaryText, 0, null, composer, dirty & 0xe, 52);
            if (code != null && !code.isEmpty()) {
                composer.startReplaceGroup(-1207413957);
                TextLabel.Text(code, TextStyles.CAPTION, null, ColorTheme.secondaryText, 1, null, composer, dirty >> 3 & 0xe, 36);
            } else {
                composer.startReplaceGroup(-1207413956);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, i) -> {
                comingSoon(text, code, modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
