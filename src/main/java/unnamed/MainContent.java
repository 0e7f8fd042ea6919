/*
 * Root composable of MainActivity.setContent, wrapped there as ComposableLambdaImpl(1160289777, true,
 * mainContent) and given the orchestrator, the app, the activity handle, the activity, the debuggable
 * flag, the version name ("" when unknown) and the plan provider (SubscriptionRepository-wrapped for
 * "verso.noPremium"). Its body is not in the tree. The shell it should host (HomeScreenContent: tabs,
 * player, guide, update banner ..., built from the orchestrator's view models) is not in the build and
 * nothing in the tree calls new HomeScreenContent(, so this root keeps its inputs and composes no
 * content yet: like the lowered composables beside it, it skips when its inputs are unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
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
        }
        return Unit.INSTANCE;
    }
}
