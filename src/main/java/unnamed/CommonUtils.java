/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use, and the series panel's tile (ItemRowContent's series branch): a full-width focusable row
 * (SurfaceRow, Direction.Fill) with the series' title, ringed in the accent colour and marked with a
 * round dot in the positive colour while it is the panel's choice. ProfileAvatar: a profile's avatar
 * alone (ThemePreviewProgress2's round tile, 64 dp) as one focusable entry that runs the action when
 * chosen, tagged "profile:<key>"; ScreenContentComposable kind 1 is its restart lambda.
 */
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The shared lazy item OnboardingLambda kind 3 renders (held nowhere in the tree): the list's closing space, 48 dp, so
     * its last row can scroll clear of the screen's edge (the TV lists' end padding).
     */
    public static final ItemContent itemContent = (item, composer, changed) -> {
        composer.startReplaceGroup(-733810061);
        androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridges.height(androidx.compose.ui.Modifier.Companion, 48.0F), composer, 0);
        composer.endReplaceGroup();
    };

    /** A data class's hash step over a long field (PlayingState2's startupMs): the running hash plus the long's hash, times m. */
    public static int hashLong(int acc, int m, long v) {
        return (acc + Long.hashCode(v)) * m;
    }

    public static <T> T rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    public static void drawCheckableTile(SeriesItem item, boolean selected, kotlin.jvm.functions.Function0 onClick,
                                         androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-1205734421);
        kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(-1205734420,
                (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    androidx.compose.runtime.Composer cc = (androidx.compose.runtime.Composer) c;
                    DesignNodes.open(cc, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                            androidx.compose.ui.Alignment.Companion.getCenterVertically(), cc, 54),
                            ComposeBridges.paddingSymmetric(androidx.compose.ui.Modifier.Companion, 12.0F, 8.0F, 0));
                    TextLabel.Text(item.title, TextStyles.body, ComposeBridges.layoutWeight(1.0F, true), ColorTheme.primaryText, 1, null, cc, 0, 32);
                    if (selected) {
                        ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.size(androidx.compose.ui.Modifier.Companion, 10.0F),
                                ColorTheme.positive, SurfaceColor.CIRCLE), cc, 0);
                    }
                    cc.endNode();
                    return kotlin.Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(onClick, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), Direction.Fill,
                SurfaceColor.palette, ColorTheme.surface, selected, null, null, content, composer, 0, 192);
        composer.endReplaceGroup();
    }

    /** An Android key code as compose's Key value (Key(nativeKeyCode): the code in the high 32 bits). */
    public static long shiftToHigh32(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static void ProfileAvatar(ProfileItem item, androidx.compose.ui.Modifier modifier, Action action,
                                     androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1205734422);
        profileEntry(item, modifier, action, false, composer);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ScreenContentComposable(item, modifier, action, changed, (byte) 1));
        }
    }

    /**
     * One profile entry: the avatar, and under it the name the profile is shown by when named is
     * set, in a focusable cell that runs the action (the shared body of ProfileAvatar and ResponseLoader.i).
     */
    static void profileEntry(ProfileItem item, androidx.compose.ui.Modifier modifier, Action action, boolean named,
                             androidx.compose.runtime.Composer composer) {
        androidx.compose.ui.Modifier used = modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        androidx.compose.ui.Modifier cell = ComposeBridges.padding(TabRowModifiers.cell(
                androidx.compose.ui.platform.TestTagKt.testTag(used, "profile:" + item.key), () -> {
                    action.run();
                    return kotlin.Unit.INSTANCE;
                }), 12.0F, 8.0F, 12.0F, 8.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 0), cell);
        ThemePreviewProgress2.show(item.avatar, item.colour, 64.0F, null, false, composer, 0, 8);
        if (named) {
            composer.startReplaceGroup(-1205734423);
            TextLabel.Text(ResponseLoader.toDisplayName(item), TextStyles.label, null, ColorTheme.primaryText, 1, null,
                    composer, 0, 4 | 32);
        } else {
            composer.startReplaceGroup(-1205734424);
        }
        composer.endReplaceGroup();
        composer.endNode();
    }

    /** The guide option row's title: the check mark prefix, the channel name and the " · guide" suffix, joined. */
    public static String joinLabel(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }
}
