/*
 * Builds one dependency per call of run(), choosing what to build from the caseIndex byte and
 * drawing shared pieces from the AppContainer. Many cases read lazily held container values
 * through getValue(). Some create further DependencyFactory or Provider2 instances as deferred
 * suppliers, so that work happens only when those suppliers run. Cases 0 and 17, and any index not
 * listed, return the clock value.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.tordavex.core.api.DevicePlatform;
import com.tordavex.core.api.DevicePlatform$Companion;
import com.tordavex.core.database.VersoDatabase;
import com.tordavex.direct.R;

import java.io.File;
import java.net.URI;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import io.ktor.client.HttpClient;
import kotlin.Result;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okio.Path;

/**
 * Each instance is bound to a single case for its lifetime; a different dependency needs a
 * separate instance, as case 5 shows by creating two more.
 */
public final class DependencyFactory implements Function0 {
    public final byte caseIndex;
    public final AppContainer appModule;

    public DependencyFactory(AppContainer appModule, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.appModule = appModule;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // Assembles a chain in which SettingsSource and RemoteApi both wrap the orchestrator,
            // ActionFlow combines the two, and ItemFilter receives ActionFlow together with the
            // app context.
            case 6:
                Context context = appModule.appContext;
                ChannelList guideRepository = appModule.orchestrator;
                LifecycleTracker mediaRepository = appModule.fileLock;
                SettingsSource source = new SettingsSource(guideRepository, mediaRepository);
                RemoteApi apiRepository = new RemoteApi(guideRepository, (byte) 1);
                ActionFlow dispatcherRepository = new ActionFlow(guideRepository, source, apiRepository);
                return new ScheduledSync(context, dispatcherRepository);
            case 7:
                // Sets builder fields w and x from 5-second and 20-second values and turns on i
                // and j. The probes then configure the builder with an empty host set before it is
                // wrapped in a CallFactory.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(5L, timeUnit);
                builder.readTimeout(20L, timeUnit);
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                ConfigRegistry networkProvider = appModule.probes;
                List list = ConfigRegistry.DEFAULTS;
                EmptySet set = EmptySet.INSTANCE;
                networkProvider.configure(builder, set);
                return new OkHttpClient(builder);
            case 10:
                Context context2 = appModule.appContext;
                Object versionName;
                // Any failure reading package info becomes a DecodeFailure, which is then mapped
                // to null and finally to "0". A null versionName also ends up as "0".
                try {
                    android.content.pm.PackageInfo pi = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
                    versionName = pi.versionName;
                } catch (Throwable error) {
                    versionName = new Result.Failure(error);
                }
                String bu = (String) (versionName instanceof Result.Failure ? null : versionName);
                if (bu == null) {
                    bu = "0";
                }
                Context ctx = appModule.appContext;
                String apiBase = ctx.getString(R.string.verso_api_base);
                HttpClient client = (HttpClient) appModule.clock.getValue();
                VersoApiClient apiClient = new VersoApiClient(apiBase, client);
                VersoDatabase localDb = appModule.database;
                DataKeyStore phoneToken = appModule.catalogueStore;
                DevicePlatform$Companion platformCompanion = DevicePlatform.Companion;
                String appVersion = bu;
                String shortVersion = StringUtils.take(appVersion, 32);
                Json json = Json.Default;
                Context appContext = appModule.appContext;
                // Debuggable build or emulator hardware
                boolean flag = (appContext.getApplicationInfo().flags & 2) != 0;
                boolean z;
                if (flag) {
                    z = true;
                } else {
                    String[] names = new String[]{"ranchu", "goldfish"};
                    List chipIds = ByteArrays.asList(names);
                    String hw = Build.HARDWARE;
                    if (chipIds.contains(hw)) {
                        z = true;
                    } else {
                        String fp = Build.FINGERPRINT;
                        if (StringHelpers.startsWith(fp, "generic", false)) {
                            z = true;
                        } else {
                            String m = Build.PRODUCT;
                            z = StringHelpers.startsWith(m, "sdk", false);
                        }
                    }
                }
                Context ctx2 = appModule.appContext;
                String pkg = ctx2.getPackageName();
                // Passes "direct" when the package name starts with the fixed prefix, and "play"
                // for every other package name.
                String flavor = StringHelpers.startsWith(pkg, "com.sampletv.direct", false) ? "direct" : "play";
                return new DeviceSessionManager(apiClient, localDb, phoneToken, shortVersion, z, flavor);
            case 12:
                EngineModePrefs.Companion dsCompanion = EngineModePrefs.Companion;
                String separator = Path.DIRECTORY_SEPARATOR;
                final Context context3 = appModule.appContext;
                // Cases 12 and 13 differ only in file name and wrapper type. Each puts its
                // preferences file in the app's files directory and builds the store from a
                // SwitchTask over that file.
                File dsFile = new File(context3.getFilesDir(), "engines.preferences_pb");
                final Path dsStore = Path.get(dsFile);
                DataStore bridge = PreferenceDataStoreFactory.INSTANCE.createWithPath(() -> dsStore);
                return new EngineModePrefs(bridge);
            case 13:
                PlayerPreferences.Companion dsCompanion2 = PlayerPreferences.Companion;
                String separator2 = Path.DIRECTORY_SEPARATOR;
                final Context context4 = appModule.appContext;
                File dsFile2 = new File(context4.getFilesDir(), "player.preferences_pb");
                final Path dsStore2 = Path.get(dsFile2);
                DataStore bridge2 = PreferenceDataStoreFactory.INSTANCE.createWithPath(() -> dsStore2);
                return new PlayerPreferences(bridge2);
            case 14:
                // Cases 14 and 15 only unwrap lazily held values. Case 5 reaches them through new
                // factory instances, so each lookup waits until that factory's run() is called.
                return (MediaPlayerAdapter) appModule.sessionState.getValue();
            case 0:
               return (HttpClient) appModule.clock.getValue();
            case 1:
                // Returns one list holding the PlayerPreferences value first, then the
                // EngineModePrefs value wrapped in Adapter.
                PlayerPreferences engineStore = (PlayerPreferences) appModule.notifications.getValue();
                EngineModePrefs modePrefs = (EngineModePrefs) appModule.remoteConfig.getValue();
                NamespaceHandler[] elements = {engineStore, new Adapter(modePrefs)};
                return AppUtils.asListOrEmpty(elements);
            case 15:
               return (MpvPlayer) appModule.networkStatus.getValue();
            case 5:
                // A single new scope is shared by the repository and the ItemClick passed to it.
                // requireNonNull fails at once if the app context is null.
                CoroutineScope scope = MediaServerRunner.newScope();
                DependencyFactory dependencyFactory = new DependencyFactory(appModule, (byte) 14);
                DependencyFactory dependencyFactory2 = new DependencyFactory(appModule, (byte) 15);
                EngineModePrefs engineModePrefs = (EngineModePrefs) appModule.remoteConfig.getValue();
                PlayerPreferences playerPreferences = (PlayerPreferences) appModule.notifications.getValue();
                ContextHolder2 notificationHandler = new ContextHolder2(Objects.requireNonNull(appModule.appContext));
                ItemClick itemClick = new ItemClick(appModule, scope, (byte) 3);
                return new ChannelRepositoryImpl(dependencyFactory, dependencyFactory2, engineModePrefs, playerPreferences, notificationHandler, scope, itemClick);
            case 16:
                return AppUtils.wrapProvider(new Provider2(appModule, (byte) 1));
            case 9:
                Context context5 = appModule.appContext;
                OkHttpClient httpClient = (OkHttpClient) appModule.deviceInfo.getValue();
                return new MediaPlayerAdapter(context5, httpClient);
            case 8:
                String apiHost;
                Object service;
                try {
                    // The host comes from parsing the API base string as a URI. A parse failure
                    // and a URI without a host both leave apiHost null.
                    String apiBaseUrl = appModule.appContext.getString(R.string.verso_api_base);
                    URI uri = new URI(apiBaseUrl);
                    service = uri.getHost();
                } catch (Throwable serviceType) {
                    service = new Result.Failure(serviceType);
                }
                String host = (String) (service instanceof Result.Failure ? null : service);
                apiHost = host;
                String[] hosts = new String[2];
                int index = 0;
                hosts[0] = apiHost;
                hosts[1] = "image.tmdb.org";
                // Null hosts are dropped and duplicates collapse, while insertion order is kept. A
                // null API host gives a one-entry set holding only the image host, and so does an
                // API host equal to it.
                LinkedHashSet uniqueNotNullItems = new LinkedHashSet();
                while (index < 2) {
                    String it = hosts[index];
                    if (it != null) {
                        uniqueNotNullItems.add(it);
                    }
                    index++;
                }
                OkHttpClient.Builder timeBuilder2 = new OkHttpClient.Builder();
                appModule.probes.configure(timeBuilder2, uniqueNotNullItems);
                return new OkHttpClient(timeBuilder2);
            case 4:
                Context context6 = appModule.appContext;
                String u3 = context6.getString(R.string.verso_update_feed);
                // An empty update-feed string yields null rather than an UpdateManager, so case 4
                // can return null.
                return u3.length() > 0 ? new UpdateManager(context6, u3) : null;
            case 2:
                String resolveDeviceName;
                ContentResolver resolver = appModule.appContext.getContentResolver();
                // The device name from global settings wins when present; Build.MODEL is used only
                // when that setting is null.
                String deviceName = Settings.Global.getString(resolver, "device_name");
                if (deviceName == null) {
                    resolveDeviceName = Build.MODEL;
                } else {
                    resolveDeviceName = deviceName;
                }
                return resolveDeviceName;
            case 17:
                return (HttpClient) appModule.clock.getValue();
            case 3:
                return PlatformDefaults.INSTANCE;
            case 11:
                Context context7 = appModule.appContext;
                OkHttpClient httpClient2 = (OkHttpClient) appModule.deviceInfo.getValue();
                Provider2 dataStore = new Provider2(appModule, (byte) 0);
                return new MpvPlayer(context7, httpClient2, dataStore);
            default:
                return (HttpClient) appModule.clock.getValue();
        }
    }
}
