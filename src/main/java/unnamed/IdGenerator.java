/*
 * Outlined static helpers shared by unrelated classes. scopedKey gives a settings key its profile:
 * the main profile keeps the bare key, any other profile prefixes "p.<profile>.", the form the
 * cloud sync reads back per profile.
 */
package unnamed;

public final class IdGenerator {
    private IdGenerator() {
    }

    /** "trakt.scrobble" stays as is for "main" and becomes "p.kids.trakt.scrobble" for "kids". */
    public static String scopedKey(String profileId, String key) {
        return profileId.equals("main") ? key : "p." + profileId + "." + key;
    }

    /**
     * One entry's box as TwoArgAction restarts it: a row-high rounded surface filling the width,
     * turned light when {@code focused} as focused rows are (default bits: 1 modifier, 2 focused).
     * Lowered like StatusChip.
     */
    public static void composeEntry(androidx.compose.ui.Modifier modifier, boolean focused,
                                    androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1907164431);
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(focused) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            androidx.compose.ui.Modifier used = (defaults & 1) != 0 || modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
            long fill = (defaults & 2) == 0 && focused ? ColorTheme.primaryText : ColorTheme.surface;
            androidx.compose.ui.Modifier box = ComposeBridges.background(ComposeBridges.height(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(used, 1.0F), 56.0F), fill,
                    ComposeBridges.roundedCornerShape(8.0F));
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false), box);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TwoArgAction(modifier, focused, changed, defaults, (byte) 1));
        }
    }
}
