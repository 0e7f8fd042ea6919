/*
 * The shell's navigation content (HomeScreenContent's content, shown by NavHostState under the key of
 * the tab, back-stack depth and destination): the destination's screen, as the shell routes it
 * (MainContent.drawDestination, the program's own screens over its session; the MainContent drawing the
 * shell provides itself through MainContent.LocalShell). The other values HomeScreenContent captures
 * for it (dialog flags, shared states, the view models, the debouncer) are handed on with it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeContentLambda implements Function2<Composer, Integer, Unit> {
    public final boolean showUpdateDialog;
    public final boolean showSyncDialog;
    public final boolean showControls;
    public final ControlsState controls;
    public final MutableState heroState;
    public final MutableState tabsFocused;
    public final MutableState overlayVisible;
    public final MutableState previewBounds;
    public final NavigationEvent destination;
    public final StateHolder2 tabState;
    public final long startTimeMs;
    public final MutableState detailsState;
    public final ChannelList channels;
    public final SourceViewModel sourceViewModel;
    public final PlaybackViewModel playbackViewModel;
    public final ChannelRepositoryImpl player;
    public final String screenTag;
    public final Debouncer debouncer;
    public final Runtime runtime;
    public final GuideState guide;
    public final boolean isKidsMode;

    public HomeContentLambda(boolean showUpdateDialog, boolean showSyncDialog, boolean showControls, ControlsState controls,
            MutableState heroState, MutableState tabsFocused, MutableState overlayVisible, MutableState previewBounds,
            NavigationEvent destination, StateHolder2 tabState, long startTimeMs, MutableState detailsState, ChannelList channels,
            SourceViewModel sourceViewModel, PlaybackViewModel playbackViewModel, ChannelRepositoryImpl player, String screenTag,
            Debouncer debouncer, Runtime runtime, GuideState guide, boolean isKidsMode) {
        this.showUpdateDialog = showUpdateDialog;
        this.showSyncDialog = showSyncDialog;
        this.showControls = showControls;
        this.controls = controls;
        this.heroState = heroState;
        this.tabsFocused = tabsFocused;
        this.overlayVisible = overlayVisible;
        this.previewBounds = previewBounds;
        this.destination = destination;
        this.tabState = tabState;
        this.startTimeMs = startTimeMs;
        this.detailsState = detailsState;
        this.channels = channels;
        this.sourceViewModel = sourceViewModel;
        this.playbackViewModel = playbackViewModel;
        this.player = player;
        this.screenTag = screenTag;
        this.debouncer = debouncer;
        this.runtime = runtime;
        this.guide = guide;
        this.isKidsMode = isKidsMode;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MainContent shell = (MainContent) composer.consume(MainContent.LocalShell);
        shell.drawDestination(destination, shell.session(), tabState, composer);
        return Unit.INSTANCE;
    }
}
