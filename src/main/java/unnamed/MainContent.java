/*
 * Root composable of MainActivity.setContent, wrapped there as ComposableLambdaImpl(1160289777, true,
 * mainContent) and given the orchestrator, the app, the activity handle, the activity, the debuggable
 * flag, the version name ("" when unknown) and the plan provider (SubscriptionRepository-wrapped for
 * "verso.noPremium"). Its body is not in the tree. The shell it should host (HomeScreenContent: tabs,
 * player, guide, update banner ..., built from the orchestrator's view models) is not in the build and
 * nothing in the tree calls new HomeScreenContent(, so this root draws the part of the shell that can
 * stand without it: the shell's navigator (one per composition) and its tab row, with the fixed tabs
 * HomeScreenContent lists, labelled from R.string (Home, Verso View with the rabbit-ears icon, Guide,
 * Live, Movies, Series); choosing a tab makes it the navigator's current tab. The icon-only Search and
 * Settings tabs (their icons are not in the tree), the media-server, renewal, update and profile tabs
 * (their states have no producer yet) and every tab's content are not drawn. Like the lowered
 * composables beside it, it skips when its inputs are unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainContent implements Function2<Composer, Integer, Unit> {
    public final ChannelList channelList;
    public final Application app;
    public final ActivityHandle activityHandle;
    public final Activity activity;
    public final boolean debuggable;
    public final String versionName;
    public final PlanProvider planProvider;

    public MainContent(ChannelList channelList, Application app, ActivityHandle activityHandle, Activity activity, boolean debuggable, String versionName, PlanProvider planProvider) {
        this.channelList = channelList;
        this.app = app;
        this.activityHandle = activityHandle;
        this.activity = activity;
        this.debuggable = debuggable;
        this.versionName = versionName;
        this.planProvider = planProvider;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed.intValue();
        // Bit 0 forces a run; (flags & 3) == 2 means the parent saw no change.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object empty = Composer.Companion.getEmpty();
        Object navigator = composer.rememberedValue();
        if (navigator == empty) {
            navigator = new StateHolder2();
            composer.updateRememberedValue(navigator);
        }
        StateHolder2 tabState = (StateHolder2) navigator;
        Object tabFocus = composer.rememberedValue();
        if (tabFocus == empty) {
            tabFocus = new FocusRequester();
            composer.updateRememberedValue(tabFocus);
        }
        // HomeScreenContent's fixed tabs, in its order and with its keys (TabKind names).
        String homeLabel = StringResources_androidKt.stringResource(R.string.app_tab_home, composer, 0);
        String viewLabel = StringResources_androidKt.stringResource(R.string.app_tab_view, composer, 0);
        ImageVector viewIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_rabbit_ears, composer, 0);
        String guideLabel = StringResources_androidKt.stringResource(R.string.app_tab_guide, composer, 0);
        String liveLabel = StringResources_androidKt.stringResource(R.string.app_tab_live, composer, 0);
        String moviesLabel = StringResources_androidKt.stringResource(R.string.app_tab_movies, composer, 0);
        String seriesLabel = StringResources_androidKt.stringResource(R.string.app_tab_series, composer, 0);
        List tabItems = CollectionsKt.listOf(new TabItem[]{new TabItem("HOME", homeLabel, null, null, 28),
                new TabItem("VERSO_VIEW", viewLabel, viewIcon, null, 8), new TabItem("GUIDE", guideLabel, null, null, 28),
                new TabItem("LIVE", liveLabel, null, null, 28), new TabItem("MOVIES", moviesLabel, null, null, 28),
                new TabItem("SERIES", seriesLabel, null, null, 28)});
        Object onSelect = composer.rememberedValue();
        if (onSelect == empty) {
            onSelect = (Function1<String, Unit>) key -> {
                tabState.currentTabState.setValue(TabKind.valueOf(key));
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onSelect);
        }
        // Full width, top padding 14, as HomeScreenContent places its tab row.
        Modifier rowModifier = ComposeBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 14.0F, 0.0F, 0.0F, 0);
        TabRowKt.TuiTabRow(tabItems, tabState.currentTab().name(), (Function1) onSelect, rowModifier, (FocusRequester) tabFocus,
                null, composer, 0);
        return Unit.INSTANCE;
    }
}
