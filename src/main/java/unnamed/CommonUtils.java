/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use, and the series panel's tile (ItemRowContent's series branch): a full-width focusable row
 * (SurfaceRow, Direction.Fill) with the series' title, ringed in the accent colour and marked with a
 * round dot in the positive colour while it is the panel's choice. ProfileAvatar: a profile's avatar
 * alone (ThemePreviewProgress2's round tile, 64 dp) as one focusable entry that runs the action when
 * chosen, tagged "profile:<key>"; ScreenContentComposable kind 1 is its restart lambda. playerLayout: the
 * media-server tab's row of playable items (PlayerLayoutAction restarts it).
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
            // A kids profile is marked by the "Kids" caption under its name, as the first commit's profile row
            // (LambdaDispatcher kind 4) marks it.
            if (item.kind == SyncPriority.KIDS) {
                composer.startReplaceGroup(-1205734431);
                TextLabel.Text(ResourceStrings.getString(com.tordavex.direct.R.string.home_kids_profile), TextStyles.caption, null,
                        ColorTheme.muted, 1, null, composer, 0, 4 | 32);
            } else {
                composer.startReplaceGroup(-1205734432);
            }
            composer.endReplaceGroup();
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
    /**
     * A row of playable items (the media-server tab's library items; PlayerLayoutAction restarts it, the
     * tree's one trace of it): each a cell with its name and year, tagged "server:item:<id>". An item
     * chosen runs PlayChosen: `next` (suspend) plays it, then `first` takes it when it plays, `second`
     * when it does not; a cell that gains focus hands its item to `third`. One item starts at a time.
     */
    public static void playerLayout(java.util.List items, SuspendFunction2 next, ActionCallback3 first, ActionCallback3 second,
                                    ActionCallback3 third, androidx.compose.ui.Modifier modifier,
                                    androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1205734425);
        Object slot = composer.rememberedValue();
        if (slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            slot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(slot);
        }
        androidx.compose.runtime.MutableState chosen = (androidx.compose.runtime.MutableState) slot;
        Object starting = chosen.getValue();
        if (starting != null) {
            composer.startReplaceGroup(-1205734426);
            zu2.j(new PlayChosen(next, starting, first, second, () -> {
                chosen.setValue(null);
                return kotlin.Unit.INSTANCE;
            }), composer, starting);
        } else {
            composer.startReplaceGroup(-1205734427);
        }
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier scroll = androidx.compose.foundation.ScrollKt.horizontalScroll(
                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), ComposeOutlines.rememberScrollState(composer, 0),
                true, null, false);
        DesignNodes.open(composer, androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                androidx.compose.ui.Alignment.Companion.getTop(), composer, 0), scroll);
        for (Object entry : items) {
            com.tordavex.core.mediaserver.ItemDto item = (com.tordavex.core.mediaserver.ItemDto) entry;
            composer.startMovableGroup(-1205734428, item.id);
            androidx.compose.ui.Modifier tagged = androidx.compose.ui.platform.TestTagKt.testTag(
                    ComposeBridges.width(androidx.compose.ui.Modifier.Companion, 220.0F), "server:item:" + item.id);
            androidx.compose.ui.Modifier focus = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(tagged, state -> {
                if (state.isFocused()) {
                    third.invoke(item);
                }
                return kotlin.Unit.INSTANCE;
            });
            androidx.compose.ui.Modifier cell = TabRowModifiers.cell(focus, () -> {
                if (chosen.getValue() == null) {
                    chosen.setValue(item);
                }
                return kotlin.Unit.INSTANCE;
            });
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 0),
                    ComposeBridges.paddingAll(ComposeBridges.background(cell, ColorTheme.surface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F));
            TextLabel.Text(item.name != null ? item.name : "", TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
            if (item.productionYear != null) {
                composer.startReplaceGroup(-1205734429);
                TextLabel.Text(String.valueOf(item.productionYear), TextStyles.CAPTION, null, ColorTheme.secondaryText, 1, null,
                        composer, 0, 4 | 32);
            } else {
                composer.startReplaceGroup(-1205734430);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endMovableGroup();
        }
        composer.endNode();
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerLayoutAction(items, next, first, second, third, modifier, changed));
        }
    }
}
