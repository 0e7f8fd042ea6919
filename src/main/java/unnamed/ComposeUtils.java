/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static <T> T rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    /** A packed Compose colour from an ARGB int (ColorKt.Color(int); the scrims of BrowseScreens and AppDependencyFactory). */
    public static long intToHighBits(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** A string resource read outside composition (StatusBadgeContent's section labels). */
    public static String stringResource(int resId) {
        return ResourceStrings.getString(resId);
    }

    /**
     * A key event's type as compose's KeyEventType value: 2 KeyDown, 1 KeyUp, 0 Unknown (what
     * KeyEvent.type gives on Android; the player's key handler acts on key-down only).
     */
    public static int keyActionType(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Null-safe equality (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Binds the player view model's engine to the player manager while the shell's player layer is drawn
     * (HomeScreenContent's BindPlayer): each engine the view model tries or plays becomes the manager's,
     * so the video box shows it and its picture size; the state is the one the layer draws.
     */
    public static void BindPlayer(PlaybackViewModel viewModel, ChannelRepositoryImpl player, PlaybackUiState state,
            androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.functions.Function2 follow = (scope, continuation) -> viewModel.getVideoEngine().collect((engine, next) -> {
            player.bind(viewModel, engine instanceof RetryState ? (RetryState) engine : null);
            return kotlin.Unit.INSTANCE;
        }, (kotlin.coroutines.Continuation) continuation);
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, player, follow, composer, 0);
    }

    /**
     * A line of text as TwoArgAction restarts it: body style, primary when {@code emphasised}, else
     * secondary (default bit 2: not emphasised), on one line. Lowered like StatusChip.
     */
    public static void composeText(int changed, int defaults, androidx.compose.runtime.Composer composer, String text,
                                   boolean emphasised) {
        composer.startRestartGroup(-1240215734);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(emphasised) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            boolean strong = (defaults & 2) == 0 && emphasised;
            TextLabel.Text(text, TextStyles.body, null, strong ? ColorTheme.primaryText : ColorTheme.secondaryText, 1, null,
                    composer, dirty & 0xe, 36);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TwoArgAction(text, emphasised, changed, defaults, (byte) 0));
        }
    }

    /**
     * A settings option's row (LazyTask kind 1 restarts it): the focusable row surface (light while
     * focused, ringed while selected, accent-filled for a primary style) holding the option's label
     * and, at its end, the value it holds. The click runs the action; a long press runs the second
     * action when there is one. Written lowered, like its callers.
     */
    public static void OptionRow(OptionModel model, OptionStyle style, boolean selected, NullaryFunction onClick,
                                 NullaryFunction onLongClick, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1395726337);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(model) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 1)) {
            androidx.compose.ui.Modifier row = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(-1395726336,
                    (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                        RowTexts.lines((androidx.compose.runtime.Composer) c, model.label, null, model.value);
                        return kotlin.Unit.INSTANCE;
                    }, composer);
            boolean primary = style != null && style.primary;
            SurfaceRow.Surface(onClick, row, Direction.Fill, SurfaceColor.ROUNDED, primary ? ColorTheme.accent : ColorTheme.surface,
                    selected, onLongClick, null, content, composer, 0, 128);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LazyTask(model, style, selected, onClick, onLongClick, changed));
        }
    }

    /** A help paragraph: body style, secondary text unless emphasised, as many lines as it needs. */
    public static void bodyParagraph(String text, boolean emphasised, androidx.compose.runtime.Composer composer, int changed) {
        TextLabel.Text(text, TextStyles.body, null, emphasised ? ColorTheme.primaryText : ColorTheme.secondaryText, 0, null,
                composer, changed & 0xe, 48);
    }

    /** A badge: the status chip, highlighted (accent fill), showing the text. */
    public static void badgeText(String text, androidx.compose.runtime.Composer composer, int changed) {
        StatusChip.chip(text, null, true, false, composer, changed & 0xe, 10);
    }

    /**
     * The foot of the account page's link section while a typed code is being redeemed (LinkSettingsSection hands
     * every phase but IDLE, UNLOCKED and NO_PREMIUM to it; LinkPhase.LINKING is the one): a spinner under the field.
     */
    public static void renderFooter(Modifier2 state, androidx.compose.runtime.Composer composer, int changed) {
        StatusViews.Spinner(MediaUtils.padEachDefault(androidx.compose.ui.Modifier.Companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), 20.0F, 0L, composer, 54, 4);
    }

    /** A packed Compose colour from a stored ARGB long (ColorKt.Color(long); ChannelCardContent's channel brand colour, as GuideUi reads it). */
    public static long parseColor(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
