/*
 * The settings root's holder (SettingsScreens2.SettingsContent and showDestination, and the sections
 * SettingsScreenContent and SettingsScreenContent2 draw, read it; the first commit types it with the
 * name of media3's ListenerSet, whose field names these are): thread the sources (DbActions),
 * listeners the phone companion's manager (ChannelProcessor, null without one), looperHandler the
 * player preferences (null without them), released whether this is a debuggable build, pendingQueue
 * the app's version name, lock the updater (UpdateManager); and the graph and the plan provider the
 * sections' pages work on. The shell provides it to the sections through LOCAL.
 */
package unnamed;

public final class SettingsDispatcher {
    public final Object thread;
    public final Object listeners;
    public final Object looperHandler;
    public final boolean released;
    public final Object pendingQueue;
    public final Object lock;
    public final AppContainer graph;
    public final PlanProvider planProvider;
    /** The media servers the app has signed in to (a ServerRegistry over the sources; LambdaSwitch kind 20 names them). */
    public final Object serverRegistry;

    /** The holder as the settings sections read it (provided by the shell around the settings root). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> null);

    public SettingsDispatcher(AppContainer graph, boolean debuggable, String versionName, PlanProvider planProvider) {
        this.graph = graph;
        this.planProvider = planProvider;
        this.thread = new DbActions(graph, graph.scope);
        this.listeners = graph.phoneCompanion.getValue();
        this.looperHandler = new PlaybackSettingsPrefs((EngineModePrefs) graph.getLineupRepository().getValue(), (PlayerPreferences) graph.getEpgRepository().getValue());
        this.released = debuggable;
        this.pendingQueue = versionName;
        this.lock = graph.updater.getValue();
        this.serverRegistry = new ServerRegistry(graph);
    }
}
