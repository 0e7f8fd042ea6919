/*
 * Hosts the app's Compose UI and ties the shared graph from VersoApp.getGraph() to the activity
 * lifecycle. onCreate stores resources, applies debug-only launch extras and sets the content.
 * onResume registers the activity in the graph and may resume a pending install, and onPause
 * undoes the registration. onStart cancels the background job that onStop launched, starts the
 * startup tasks, sends refresh signals and schedules a rate-limited source sync. onStop launches
 * that background job again, keeps its handle in mainScope, flushes the playback session and
 * signals the refresher.
 */
package com.tordavex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.tordavex.android.work.SourceSyncWorker;
import com.tordavex.direct.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.NetworkRequestCompat;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.UpdateStatus;
import unnamed.UpdateState;
import unnamed.UpdateController;
import unnamed.PlanProvider;
import unnamed.StartupSyncTask;
import unnamed.ProbeCallback;
import unnamed.LocaleContexts;
import unnamed.ActivityTasks;
import unnamed.UpdateManager;
import unnamed.BitrateCache;
import unnamed.AppContainer;
import unnamed.ChannelList.WatchSync;
import unnamed.ClockStyle;
import unnamed.DelayedRetry;
import unnamed.MainActivityCompanion;
import unnamed.ResourceStrings;
import unnamed.ResetNudgesTask;
import unnamed.ChannelList;
import unnamed.CoroutineBridges;
import unnamed.SubscriptionRepository;
import unnamed.MainContent;
import unnamed.CoroutineWork;
import unnamed.SuspendTaskRunner;
import unnamed.ActivityHandle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MainActivity extends ComponentActivity {

    public static final int DEFAULT_VALUE = 0;
    private static final MainActivityCompanion Companion = new MainActivityCompanion();

    @Override
    public final void attachBaseContext(Context context) {
        context.getClass();
        // The base context is replaced by the wrapped one before any resource is read through this
        // activity.
        super.attachBaseContext(LocaleContexts.wrap(context));
    }

    // Debuggable builds only: handles the "verso.profile" extra.
    public final void handleDebugIntent(Intent intent) {
        String profile;
        String trimmed;
        // The debuggable flag is checked first, so release builds never read the extra. A blank
        // value is ignored because the trimmed string must not be empty.
        if ((getApplicationInfo().flags & 2) != 0 && intent != null && (profile = intent.getStringExtra("verso.profile")) != null && (trimmed = StringsKt.trim(profile).toString()) != null && trimmed.length() > 0) {
            Application application = getApplication();
            application.getClass();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ActivityTasks.switchProfile(trimmed, ((VersoApp) application).getGraph().orchestrator));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean debuggable;
        int noPremium;
        super.onCreate(bundle);
        Resources resources = getResources();
        resources.getClass();
        // This overwrites the application Resources that TxtInit stored with this activity's
        // resources, which come from the wrapped base context.
        ResourceStrings.resources = resources;
        Application application = getApplication();
        application.getClass();
        VersoApp versoApp = (VersoApp) application;
        ChannelList channelList = versoApp.getGraph().orchestrator;
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        if ((getApplicationInfo().flags & 2) != 0) {
            debuggable = true;
        } else {
            debuggable = false;
        }
        // noPremium can become 1 only in a debuggable build whose launch intent carries
        // "verso.noPremium" as true.
        boolean noPremiumExtra = false;
        if (debuggable) {
            Intent launchIntent = getIntent();
            if (launchIntent != null) {
                noPremiumExtra = launchIntent.getBooleanExtra("verso.noPremium", false);
            }
            if (noPremiumExtra) {
                noPremium = 1;
            } else {
                noPremium = 0;
            }
        } else {
            noPremium = 0;
        }
        if (noPremium != 0) {
            channelList.getClass();
            channelList.premiumEnabled = false;
        }
        if (debuggable) {
            Intent launchIntent2 = getIntent();
            if (launchIntent2 != null && launchIntent2.getBooleanExtra("verso.resetNudges", false)) {
                // The nudge reset runs during onCreate, before any content is built.
                CoroutineBridges.runBlocking(new ResetNudgesTask(channelList, null, (byte) 0));
            }
        }
        if (debuggable) {
            Intent launchIntent3 = getIntent();
            if (launchIntent3 != null && launchIntent3.getBooleanExtra("verso.ask1080p", false)) {
                BitrateCache bitrateCache = (BitrateCache) channelList.bitrateCache.getValue();
                // Sets resetTime to the value the cache's own clock returns now.
                bitrateCache.resetTime = (Long) bitrateCache.clock.invoke();
            }
        }
        PlanProvider cacheLimitProvider = (PlanProvider) versoApp.getGraph().cacheLimit.getValue();
        if (noPremium != 0) {
            // With noPremium, the cache-limit provider given to the UI is wrapped in
            // SubscriptionRepository.
            cacheLimitProvider = new SubscriptionRepository(cacheLimitProvider);
        }
        Object versionName;
        // Any Throwable from the lookup, such as an unknown package, is captured as a
        // DecodeFailure. That failure then becomes null and then "", so MainContent always
        // receives a non-null version string.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Throwable e) {
            versionName = ResultKt.createFailure(e);
        }
        if (versionName instanceof Result.Failure) {
            versionName = null;
        }
        String versionString = (String) versionName;
        if (versionString == null) {
            versionString = "";
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineWork(channelList, this, versoApp, null, (byte) 6));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskRunner(versoApp, channelList, null, (byte) 15));
        ActivityHandle activityHandle = new ActivityHandle(this);
        MainContent mainContent = new MainContent(channelList, versoApp, activityHandle, this, debuggable, versionString, cacheLimitProvider);
        ComposableLambdaImpl content = new ComposableLambdaImpl(1160289777, true, mainContent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // If the first child of the content frame is already a ComposeHostView, only its content
        // is replaced. Otherwise a new host view is built and attached.
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView hostView = null;
        if (existingView instanceof ComposeView) {
            hostView = (ComposeView) existingView;
        }
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent((Function2) content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent((Function2) content);
            View decorView2 = getWindow().getDecorView();
            // Each view-tree owner tag is set only when the decor view lacks one. The tags are set
            // before setContentView attaches the host, so the composition can find this activity
            // as its lifecycle, view-model and saved-state owner.
            if (ViewTreeLifecycleOwner.get(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView((View) composeView, layoutParams);
        }
        // Debug extras of the launching intent are handled after the content is set. onNewIntent
        // does the same for later intents.
        handleDebugIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        handleDebugIntent(intent);
    }

    @Override
    public final void onPause() {
        Application application = getApplication();
        application.getClass();
        AppContainer container = ((VersoApp) application).getGraph();
        // The slot is cleared only if it still points here, so another activity that registered in
        // its own onResume is not wiped.
        if (container.mainActivity == this) {
            container.mainActivity = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Application application = getApplication();
        application.getClass();
        ((VersoApp) application).getGraph().mainActivity = this;
        Application application2 = getApplication();
        application2.getClass();
        // The driver may be null. The cast below assumes every non-null driver is an
        // UpdateManager.
        UpdateController driver = (UpdateController) ((VersoApp) application2).getGraph().updater.getValue();
        if (driver != null) {
            UpdateManager updateManager = (UpdateManager) driver;
            MutableStateFlow state = updateManager.stateFlow;
            if (((UpdateState) state.getValue()).status == UpdateStatus.NEEDS_PERMISSION) {
                // On API 26 and later, the method returns while the app still cannot request
                // installs, and the status stays NEEDS_PERMISSION until a later resume. Older
                // releases skip this check.
                if (Build.VERSION.SDK_INT >= 26 && !updateManager.appContext.getPackageManager().canRequestPackageInstalls()) {
                    return;
                }
                UpdateState current = (UpdateState) state.getValue();
                // The compare-and-set loop re-reads and retries if another thread changed the
                // state in between, so only the status moves to OFFERED. startInstall runs after
                // the state has changed.
                while (!state.compareAndSet(current, UpdateState.copy(current, null, UpdateStatus.OFFERED, 0, null, false, false, false, 125))) {
                    current = (UpdateState) state.getValue();
                }
                updateManager.startInstall();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Application application = getApplication();
        application.getClass();
        AppContainer container = ((VersoApp) application).getGraph();
        CoroutineScope scope = container.scope;
        Job pendingJob = container.session;
        // This cancels the job that onStop launched, so that background work stops once the
        // activity is visible again.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        container.session = null;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // ContinuationDispatch runs on the io context, and StartupSyncTask runs on the scheduler
        // scope's default context.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> { for (ProbeCallback cp : container.probes.callbacks) { cp.run(); } return Unit.INSTANCE; });
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupSyncTask(container, null, (byte) 1));
        Application application2 = getApplication();
        application2.getClass();
        DelayedRetry retryDelay = (DelayedRetry) ((VersoApp) application2).getGraph().orchestrator.delayedRetry.getValue();
        // The timeout is refreshed from its listener on every start.
        retryDelay.timeoutMillis = ((Number) retryDelay.action.invoke()).longValue();
        // The 24-hour setting is re-read on every start, so a change in system settings is applied
        // on return.
        ClockStyle.use24Hour = DateFormat.is24HourFormat(this);
        Application application3 = getApplication();
        application3.getClass();
        AppContainer container2 = ((VersoApp) application3).getGraph();
        Long valueOf = Long.valueOf(SystemClock.elapsedRealtime());
        MutableStateFlow startedAt = container2.activityState;
        startedAt.getClass();
        // Stores this start's elapsedRealtime in pendingRequest.
        startedAt.setValue(valueOf);
        Application application4 = getApplication();
        application4.getClass();
        CoroutineBridges.trySend(((VersoApp) application4).getGraph().orchestrator.refresher().signals, Unit.INSTANCE);
        Application application5 = getApplication();
        application5.getClass();
        WatchSync serverWatchSync = ((VersoApp) application5).getGraph().orchestrator.serverWatchSync();
        if (serverWatchSync != null) {
            CoroutineBridges.trySend(serverWatchSync.syncChannel, Unit.INSTANCE);
        }
        Application application6 = getApplication();
        application6.getClass();
        VersoApp app = (VersoApp) application6;
        long now = SystemClock.elapsedRealtime();
        // Schedules the source sync at most once every five minutes.
        if (now - app.lastSync >= 300000) {
            app.lastSync = now;
            WorkManager scheduler = WorkManager.getInstance(app);
            scheduler.getClass();
            Object defaultRequest = NetworkRequestCompat.Companion;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkType networkType = NetworkType.CONNECTED;
            NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
            Set triggerSet = CollectionsKt.toSet(triggers);
            // The work needs a connected network and no other constraint flags, and the trigger
            // set is empty.
            Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
            ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SourceSyncWorker.class);
            Pair[] pairs = new Pair[1];
            Boolean bool = Boolean.FALSE;
            // The work input marks this run with "startup" set to false.
            pairs[0] = new Pair("startup", bool);
            Data.Builder dataBuilder = new Data.Builder();
            Pair pair = pairs[0];
            String key = (String) pair.getFirst();
            dataBuilder.put(key, pair.getSecond());
            Data data = dataBuilder.build();
            WorkSpec channelKey = builder.getWorkSpec$work_runtime_release();
            channelKey.input = data;
            channelKey.constraints = constraints;
            // The work is unique under "verso-sync-again" with the KEEP policy. It retries with
            // exponential backoff starting at 30 seconds.
            scheduler.enqueueUniqueWork("verso-sync-again", policy, (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)).build());
        }
    }

    @Override
    public final void onStop() {
        Application application = getApplication();
        application.getClass();
        AppContainer container = ((VersoApp) application).getGraph();
        Job pendingJob = container.session;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        // Any earlier job is canceled first, so at most one SuspendTask launched here is tracked
        // in mainScope. The next onStart cancels that job.
        container.session = BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ActivityTasks.backgroundWindow(container.orchestrator));
        Application application2 = getApplication();
        application2.getClass();
        ((VersoApp) application2).getGraph().orchestrator.playbackSession().flush();
        Application application3 = getApplication();
        application3.getClass();
        CoroutineBridges.trySend(((VersoApp) application3).getGraph().orchestrator.refresher().signals, Unit.INSTANCE);
        super.onStop();
    }
}
