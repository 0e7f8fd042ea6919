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

import unnamed.Alignment;
import unnamed.ColumnIndex;
import unnamed.DecoderUtils;
import unnamed.Unit;
import unnamed.UpdateStatus;
import unnamed.WorkData;
import unnamed.UpdateState;
import unnamed.DispatcherConfig;
import unnamed.ExistingWorkPolicy;
import unnamed.Dates;
import unnamed.Pair2;
import unnamed.StartupSyncTask;
import unnamed.StringUtils;
import unnamed.WorkRequestBuilder;
import unnamed.ContinuationDispatch;
import unnamed.ListUtils;
import unnamed.LocaleContexts;
import unnamed.SuspendTask;
import unnamed.UpdateDriver;
import unnamed.CacheLimit;
import unnamed.ChannelKey;
import unnamed.CoroutineContexts;
import unnamed.DatabaseKt;
import unnamed.UpdateManager;
import unnamed.OneTimeWorkRequestBuilder;
import unnamed.BaseComponentActivity;
import unnamed.Cancellable;
import unnamed.BitrateCache;
import unnamed.NetworkRequest2;
import unnamed.AppContainer;
import unnamed.OneTimeWorkRequest;
import unnamed.ComposeViewDefaults;
import unnamed.ServerWatchSync2;
import unnamed.DecodeFailure;
import unnamed.AppUtils2;
import unnamed.ResumableTask2;
import unnamed.DelayedRetry;
import unnamed.MainActivityCompanion;
import unnamed.ResourceStrings;
import unnamed.CacheConfig;
import unnamed.SettingsScreens2;
import unnamed.ResetNudgesTask;
import unnamed.BackoffPolicy;
import unnamed.ChannelList;
import unnamed.ComposeUtils;
import unnamed.SubscriptionRepository;
import unnamed.WorkDataBuilder;
import unnamed.MainContent;
import unnamed.CoroutineWork;
import unnamed.Constraints;
import unnamed.NetworkType;
import unnamed.Defaults2;
import unnamed.ComposeHostView;
import unnamed.SuspendTaskRunner;
import unnamed.StateFlowImpl;
import unnamed.ActivityHandle;
import unnamed.WorkScheduler;

public final class MainActivity extends BaseComponentActivity {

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
        if ((getApplicationInfo().flags & 2) != 0 && intent != null && (profile = intent.getStringExtra("verso.profile")) != null && (trimmed = StringUtils.trim(profile).toString()) != null && trimmed.length() > 0) {
            Application application = getApplication();
            application.getClass();
            DecoderUtils.launchLazyStateInDefault(DatabaseKt.lifecycleScope(this), null, null, new ResumableTask2(trimmed, ((VersoApp) application).getGraph().orchestrator, null), 3);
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
                ComposeUtils.runBlockingDefault(new ResetNudgesTask(channelList, null, (byte) 0));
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
        CacheLimit cacheLimitProvider = (CacheLimit) versoApp.getGraph().cacheLimit.getValue();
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
            versionName = new DecodeFailure(e);
        }
        if (versionName instanceof DecodeFailure) {
            versionName = null;
        }
        String versionString = (String) versionName;
        if (versionString == null) {
            versionString = "";
        }
        DecoderUtils.launchLazyStateInDefault(DatabaseKt.lifecycleScope(this), null, null, new CoroutineWork(channelList, this, versoApp, null, (byte) 6), 3);
        DecoderUtils.launchLazyStateInDefault(DatabaseKt.lifecycleScope(this), null, null, new SuspendTaskRunner(versoApp, channelList, null, (byte) 15), 3);
        ActivityHandle activityHandle = new ActivityHandle(this);
        MainContent mainContent = new MainContent(channelList, versoApp, activityHandle, this, debuggable, versionString, cacheLimitProvider);
        Alignment content = new Alignment(1160289777, true, mainContent);
        ViewGroup.LayoutParams layoutParams = ComposeViewDefaults.defaultLayoutParams;
        // If the first child of the content frame is already a ComposeHostView, only its content
        // is replaced. Otherwise a new host view is built and attached.
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView hostView = null;
        if (existingView instanceof ComposeHostView) {
            hostView = (ComposeHostView) existingView;
        }
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
        } else {
            ComposeHostView composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView2 = getWindow().getDecorView();
            // Each view-tree owner tag is set only when the decor view lacks one. The tags are set
            // before setContentView attaches the host, so the composition can find this activity
            // as its lifecycle, view-model and saved-state owner.
            if (Dates.findLifecycleOwner(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ColumnIndex.findViewModelStoreOwner(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SettingsScreens2.findSavedStateRegistryOwner(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView((View) composeView, ComposeViewDefaults.defaultLayoutParams);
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
        if (container.activity == this) {
            container.activity = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Application application = getApplication();
        application.getClass();
        ((VersoApp) application).getGraph().activity = this;
        Application application2 = getApplication();
        application2.getClass();
        // The driver may be null. The cast below assumes every non-null driver is an
        // UpdateManager.
        UpdateDriver driver = (UpdateDriver) ((VersoApp) application2).getGraph().retryPolicy.getValue();
        if (driver != null) {
            UpdateManager updateManager = (UpdateManager) driver;
            StateFlowImpl state = updateManager.stateFlow;
            if (((UpdateState) state.getValue()).status == UpdateStatus.NEEDS_PERMISSION) {
                // On API 26 and later, the method returns while the app still cannot request
                // installs, and the status stays NEEDS_PERMISSION until a later resume. Older
                // releases skip this check.
                if (Build.VERSION.SDK_INT >= 26 && !updateManager.context.getPackageManager().canRequestPackageInstalls()) {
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
        CacheConfig scope = container.scheduler;
        Cancellable pendingJob = container.mainScope;
        // This cancels the job that onStop launched, so that background work stops once the
        // activity is visible again.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        container.mainScope = null;
        DispatcherConfig dispatcher = Defaults2.defaultPolicy;
        // ContinuationDispatch runs on the io context, and StartupSyncTask runs on the scheduler
        // scope's default context.
        DecoderUtils.launchLazyStateInDefault(scope, CoroutineContexts.io, null, new ContinuationDispatch(container, null, (byte) 0), 2);
        DecoderUtils.launchLazyStateInDefault(scope, null, null, new StartupSyncTask(container, null, (byte) 1), 3);
        Application application2 = getApplication();
        application2.getClass();
        DelayedRetry retryDelay = (DelayedRetry) ((VersoApp) application2).getGraph().orchestrator.retryDelay.getValue();
        // The timeout is refreshed from its listener on every start.
        retryDelay.timeoutMillis = ((Number) retryDelay.listener.invoke()).longValue();
        // The 24-hour setting is re-read on every start, so a change in system settings is applied
        // on return.
        AppUtils2.use24Hour = DateFormat.is24HourFormat(this);
        Application application3 = getApplication();
        application3.getClass();
        AppContainer container2 = ((VersoApp) application3).getGraph();
        Long valueOf = Long.valueOf(SystemClock.elapsedRealtime());
        StateFlowImpl startedAt = container2.pendingRequest;
        startedAt.getClass();
        // Stores this start's elapsedRealtime in pendingRequest.
        startedAt.updateState(null, valueOf);
        Application application4 = getApplication();
        application4.getClass();
        ((VersoApp) application4).getGraph().orchestrator.refresher().signals.trySend(Unit.INSTANCE);
        Application application5 = getApplication();
        application5.getClass();
        ServerWatchSync2 serverWatchSync = ((VersoApp) application5).getGraph().orchestrator.serverWatchSync();
        if (serverWatchSync != null) {
            serverWatchSync.syncChannel.trySend(Unit.INSTANCE);
        }
        Application application6 = getApplication();
        application6.getClass();
        VersoApp app = (VersoApp) application6;
        long now = SystemClock.elapsedRealtime();
        // Schedules the source sync at most once every five minutes.
        if (now - app.lastSync >= 300000) {
            app.lastSync = now;
            WorkScheduler scheduler = WorkScheduler.getInstance(app);
            scheduler.getClass();
            Object defaultRequest = NetworkRequest2.DEFAULT;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkType networkType = NetworkType.CONNECTED;
            NetworkRequest2 networkRequest = new NetworkRequest2(null);
            Set triggerSet = ListUtils.toSet(triggers);
            // The work needs a connected network and no other constraint flags, and the trigger
            // set is empty.
            Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
            ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
            WorkRequestBuilder builder = new OneTimeWorkRequestBuilder(SourceSyncWorker.class);
            Pair2[] pairs = new Pair2[1];
            Boolean bool = Boolean.FALSE;
            // The work input marks this run with "startup" set to false.
            pairs[0] = new Pair2("startup", bool);
            WorkDataBuilder dataBuilder = new WorkDataBuilder((byte) 1);
            Pair2 pair = pairs[0];
            String key = (String) pair.first;
            dataBuilder.put(pair.second, key);
            WorkData data = dataBuilder.build();
            ChannelKey channelKey = builder.spec;
            channelKey.input = data;
            channelKey.constraints = constraints;
            // The work is unique under "verso-sync-again" with the KEEP policy. It retries with
            // exponential backoff starting at 30 seconds.
            scheduler.enqueueUniqueWork("verso-sync-again", policy, (OneTimeWorkRequest) ((OneTimeWorkRequestBuilder) builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)).build());
        }
    }

    @Override
    public final void onStop() {
        Application application = getApplication();
        application.getClass();
        AppContainer container = ((VersoApp) application).getGraph();
        Cancellable pendingJob = container.mainScope;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        // Any earlier job is canceled first, so at most one SuspendTask launched here is tracked
        // in mainScope. The next onStart cancels that job.
        container.mainScope = DecoderUtils.launchLazyStateInDefault(container.scheduler, null, null, new SuspendTask(container, null, (byte) 0), 3);
        Application application2 = getApplication();
        application2.getClass();
        ((VersoApp) application2).getGraph().orchestrator.playbackSession().flush();
        Application application3 = getApplication();
        application3.getClass();
        ((VersoApp) application3).getGraph().orchestrator.refresher().signals.trySend(Unit.INSTANCE);
        super.onStop();
    }
}
