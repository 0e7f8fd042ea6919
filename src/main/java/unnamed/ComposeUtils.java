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
     * The foot of the account page's link section while a typed code is being redeemed (LinkSettingsSection hands
     * every phase but IDLE, UNLOCKED and NO_PREMIUM to it; LinkPhase.LINKING is the one): a spinner under the field.
     */
    public static void renderFooter(Modifier2 state, androidx.compose.runtime.Composer composer, int changed) {
        StatusViews.Spinner(MediaUtils.padEachDefault(androidx.compose.ui.Modifier.Companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), 20.0F, 0L, composer, 54, 4);
    }
}
