/*
 * Root composable of MainActivity.setContent, wrapped there as ComposableLambdaImpl(1160289777, true,
 * mainContent) and given the orchestrator, the app, the activity handle, the activity, the debuggable
 * flag, the version name ("" when unknown) and the plan provider (SubscriptionRepository-wrapped for
 * "verso.noPremium"). Its body is not in the tree. It hosts the shell, HomeScreenContent, built each time
 * from the graph's states: the shell's navigator (AppContainer.shellNavigator), the tab states
 * (AppContainer.shellTabs: the media-server tabs, the partner's renewal reminder and account, the update,
 * the profiles), the profile picker, the sources view model, and the shell's remembered pieces (the
 * dialogs' visibility, the renewal last dismissed, the focus-restore trigger, the content host with
 * saveable state per content key). HomeScreenContent draws the tab row and its layers in its order and on
 * its conditions; its content (HomeContentLambda) routes the navigator's destination back here
 * (drawDestination, this root provided as LocalShell). A profile chosen in the picker goes through the
 * profile switch, whose PIN screen (ProfileSwitchOverlay) asks for the parental PIN when leaving a kids
 * profile. While the navigator's destination is the player (Dest$Player, opened when a channel is chosen
 * through PlayerNavigator), the player screen (PlayerScreen, over the graph's player view model) covers
 * the shell. Like the lowered composables beside it, it skips when its inputs are unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.core.presentation.vm.ProfilePickerEvent;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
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

    /** The shell drawing the content (HomeScreenContent's content lambda reads it to route its destination). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalShell =
            androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> null);

    /** The settings root's holder (its sources, companion, player preferences, updater), made when the Settings tab is first shown. */
    private SettingsDispatcher settingsHolder;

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
            navigator = ((com.tordavex.app.VersoApp) app).getGraph().shellNavigator.getValue();
            composer.updateRememberedValue(navigator);
        }
        StateHolder2 tabState = (StateHolder2) navigator;
        // Each destination shown sets how the player sheet shows (ActionCoroutine kind 1): full on the player,
        // its preview over the live, guide and channel-check screens, hidden elsewhere; nothing before a player exists.
        NavigationEvent shown = tabState.currentDestination();
        kotlin.Lazy playerModel = ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel;
        androidx.compose.runtime.EffectsKt.LaunchedEffect(shown, (Function2) new ActionCoroutine(
                playerModel.isInitialized() ? playerModel.getValue() : null, shown, null, (byte) 1), composer, 0);
        // The player destination (a chosen channel) covers the shell with the player screen.
        if (tabState.currentDestination() instanceof com.tordavex.app.shell.Dest$Player) {
            composer.startReplaceGroup(-1873406771);
            PlayerScreen.show(((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(), tabState, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1873406772);
        Object tabFocus = composer.rememberedValue();
        if (tabFocus == empty) {
            tabFocus = new FocusRequester();
            composer.updateRememberedValue(tabFocus);
        }
        ShellTabStates states = ((com.tordavex.app.VersoApp) app).getGraph().shellTabs.getValue();
        List<TabPair> serverTabs = (List<TabPair>) SnapshotStateKt.collectAsState(states.mediaServerTabs, CollectionsKt.emptyList(),
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        // A media-server tab whose server went away takes the shell home, its stack trimmed (ActionCoroutine kind 0).
        androidx.compose.runtime.EffectsKt.LaunchedEffect(serverTabs, (Function2) new ActionCoroutine(tabState, serverTabs, null, (byte) 0),
                composer, 0);
        PartnerRenewalState renewal = (PartnerRenewalState) SnapshotStateKt.collectAsState(states.renewal, null,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        StateFlow<UpdateState> updateFlow = states.getUpdate();
        UpdateState update = updateFlow != null ? (UpdateState) SnapshotStateKt.collectAsState(updateFlow,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue() : null;
        PinState profileState = (PinState) SnapshotStateKt.collectAsState(states.profiles, null,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        PartnerAccount partnerAccount = (PartnerAccount) SnapshotStateKt.collectAsState(states.partnerAccount, null,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        // HomeScreenContent's shared states: the picker's and the renewal dialog's visibility, the renewal
        // last dismissed and the focus-restore trigger the dismiss actions flip.
        Object dialogStates = composer.rememberedValue();
        if (dialogStates == empty) {
            dialogStates = new MutableState[]{SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())};
            composer.updateRememberedValue(dialogStates);
        }
        MutableState profilePickerVisible = ((MutableState[]) dialogStates)[0];
        MutableState renewalDialogVisible = ((MutableState[]) dialogStates)[1];
        MutableState dismissedRenewalId = ((MutableState[]) dialogStates)[2];
        MutableState focusRestoreTrigger = ((MutableState[]) dialogStates)[3];
        // The shell's own remembered pieces: the content's back-focus target, its content host (saveable
        // state per content key), the overlay's, hero's, tab focus', preview bounds' and details' states,
        // the repeated-key guard and the time the shell was first drawn.
        Object shellParts = composer.rememberedValue();
        if (shellParts == empty) {
            shellParts = new Object[]{new FocusRequester(),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    new Debouncer(300L, (Function0<Long>) System::currentTimeMillis), System.currentTimeMillis()};
            composer.updateRememberedValue(shellParts);
        }
        Object[] parts = (Object[]) shellParts;
        NavHostState navHost = new NavHostState(androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0));
        AppContainer graph = ((com.tordavex.app.VersoApp) app).getGraph();
        // The general overlay's Exit leaves the app.
        Action onClose = activity::finish;
        // Back (the activity's, and the remote's BACK key no screen takes): the current tab's stack pops to the page below, as
        // NavigateAction's back kinds pop it; at the tab's root the shell's general overlay asks to exit (overlayVisible).
        // Screens and layers with their own back handler are composed after this one, so theirs come first.
        androidx.activity.compose.BackHandlerKt.BackHandler(true, (Function0<Unit>) () -> {
            if (!tabState.popBack()) {
                ((MutableState) parts[3]).setValue(true);
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
        // The plan badge's plan, the VPN banner, the sync dialog's request (with what closes it) and the search
        // state the update banner is handed (ShellTabStates).
        PlanInfo plan = (PlanInfo) SnapshotStateKt.collectAsState(states.plan, null,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        NetworkClient keyRequest = (NetworkClient) SnapshotStateKt.collectAsState(states.keyRequest, null,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        SeasonHeader syncDialog = new SeasonHeader(graph.scope, states::dismissKeyRequest);
        GuideState search = (GuideState) SnapshotStateKt.collectAsState(graph.shellSession.getValue().getShellSearch().stateView,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        // The shell (HomeScreenContent) over the graph's states: the content area routes the navigator's
        // destination (drawDestination, through LocalShell), the tab row with the media-server, renewal,
        // update, settings and profile entries, the plan badge, the VPN banner, the profile picker, the renewal
        // dialog, the update banner and the sync dialog in its order and on its conditions. The player
        // destination is drawn above by the player screen, so the shell's player layer gets no player; the
        // player's controls bar has no producer in the graph (its hints are held nowhere).
        HomeScreenContent shell = new HomeScreenContent((FocusRequester) parts[0], null, null, null,
                tabState.currentDestination(), channelList, (Long) parts[7], true, states.updateBannerShown(update),
                keyRequest != null, serverTabs, renewal, update,
                profileState, tabState, plan, renewalDialogVisible, search, (FocusRequester) tabFocus, states.getVpnBanner(),
                graph.profilePicker.getValue(), partnerAccount, null, graph.sourceViewModel.getValue(), dismissedRenewalId,
                false, null, null, onClose, syncDialog, graph.vaultSync.getValue(), navHost, (MutableState) parts[1], (MutableState) parts[2],
                (MutableState) parts[3], (MutableState) parts[4], (MutableState) parts[5], tabState.currentTab().name(),
                (Debouncer) parts[6], null, false, false, focusRestoreTrigger, profilePickerVisible);
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(LocalShell.provides(this),
                (Function2) ComposeOutlines.rememberComposableLambda(-1873406788, (Function2<Composer, Integer, Unit>) (c, f) -> {
                    shell.invoke(c, 1);
                    return Unit.INSTANCE;
                }, composer), composer, 0);
        ProfileSwitchOverlay.draw(states.getProfileSwitch(), composer);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /**
     * The destination's screen, as ScreenRouter.renderDestination picks it. Home draws its rows (HomeRows),
     * Search its query field and what it finds (SearchResultsScreenKt over GuideSections), Dest$Sports the sports week
     * (SportsScreen, the tree's SportsCard per event), the Settings tab the settings root (SettingsScreens2);
     * no other tab's own screen is in the build yet (the tab screens and the settings screens
     * are out), so each other destination draws ScreenRouter's "coming soon" card for its kind: the settings destinations
     * (Diagnostics, Trakt, local channels, profile editing) the settings text, the
     * provider, guide and channel-matching destinations the providers text, every other screen (the
     * part-07 screens: Guide, Movies, Series, the media-server tabs, browse,
     * details, the player) the browse text, with the tree's milestone codes.
     */
    void drawDestination(NavigationEvent destination, SessionState session, StateHolder2 tabState, Composer composer) {
        // A new install's Home leads it to add a source (the onboarding) until one is added.
        if (destination instanceof com.tordavex.app.shell.Dest$Home) {
            composer.startReplaceGroup(1164127480);
            Boolean firstRun = (Boolean) ComposeOutlines.collectAsState(session.getProviders().getOnboarding(), composer, 0).getValue();
            if (Boolean.TRUE.equals(firstRun)) {
                ProviderScreens.onboarding(session.getProviders(), ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13), composer);
                composer.endReplaceGroup();
                return;
            }
            composer.endReplaceGroup();
        }
        // Home draws its rows over the session's view model (nothing while its first load runs); a channel
        // chosen there plays through PlayerNavigator with the row's channels as the zap list, a card opens
        // through the session (ContentOpenHandler: its stream from the stored position, else its details).
        if (destination instanceof com.tordavex.app.shell.Dest$Home) {
            composer.startReplaceGroup(1164127470);
            HomeUiState state = (HomeUiState) SnapshotStateKt.collectAsState(session.getHome().getUiState(),
                    EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
            if (state != null) {
                composer.startReplaceGroup(1164127471);
                PlaybackViewModel player = ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue();
                Function1<Object, Unit> onChannel = channel -> {
                    List<String> keys = new ArrayList<>();
                    for (Object live : state.liveNow) {
                        keys.add(((ChannelSummary) live).key);
                    }
                    new PlayerNavigator(player, tabState, (byte) 0).invoke(((ChannelSummary) channel).key, keys);
                    return Unit.INSTANCE;
                };
                Function1<Object, Unit> onCard = card -> {
                    session.openHomeCard((com.tordavex.core.presentation.model.MediaCard) card, tabState, player);
                    return Unit.INSTANCE;
                };
                HomeRows.show(state, onChannel, onCard, composer, 0);
            } else {
                composer.startReplaceGroup(1164127472);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            return;
        }
        // The Settings tab and the settings destinations: the first commit's settings root (SettingsScreens2.showDestination: its
        // tabs and their sections, and each destination under its tab), with the settings holder the sections read provided
        // around it (SettingsDispatcher.LOCAL).
        if (settingsDestination(destination)) {
            composer.startReplaceGroup(-1873406786);
            if (settingsHolder == null) {
                settingsHolder = new SettingsDispatcher(((com.tordavex.app.VersoApp) app).getGraph(), debuggable, versionName, planProvider);
            }
            SettingsDispatcher holder = settingsHolder;
            Function2<androidx.compose.runtime.Composer, Integer, Unit> root = (c, changed) -> {
                SettingsScreens2.showDestination(destination, tabState, Palette.ACCENT, channelList, holder, c, 0);
                return Unit.INSTANCE;
            };
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(SettingsDispatcher.LOCAL.provides(holder),
                    (Function2) ComposeOutlines.rememberComposableLambda(-1873406787, root, composer), composer, 0);
            composer.endReplaceGroup();
            return;
        }
        // A media-server tab: the libraries and items of the server the tab stands for (the i-th enabled one, as the tab row keys them).
        if (destination instanceof com.tordavex.app.shell.Dest$ServerTab) {
            composer.startReplaceGroup(-1873406770);
            AppContainer graph = ((com.tordavex.app.VersoApp) app).getGraph();
            List<TabPair> servers = (List<TabPair>) SnapshotStateKt.collectAsState(graph.shellTabs.getValue().mediaServerTabs,
                    CollectionsKt.emptyList(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
            int index = TabKind.ordered.indexOf(tabState.currentTab());
            if (index >= 0 && index < servers.size()) {
                ServerBrowseScreen.show(graph.mediaServerBrowser.getValue(), servers.get(index).sourceId, tabState,
                        graph.playerViewModel.getValue(), composer);
            }
            composer.endReplaceGroup();
            return;
        }
        // All channels (the guides' "every channel and its guide"): the match workspace's screen over a workspace of its own.
        if (destination instanceof com.tordavex.app.shell.Dest$AllChannels) {
            composer.startReplaceGroup(-1873406761);
            AllChannelsRoute.show(((com.tordavex.app.VersoApp) app).getGraph(), tabState, ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13), composer);
            composer.endReplaceGroup();
            return;
        }
        // The guides' home (Dest$MatchHome, the providers page's smart-guide row): its title and the "See all channels" tile.
        if (destination instanceof com.tordavex.app.shell.Dest$MatchHome) {
            composer.startReplaceGroup(-1873406756);
            MatchHomeRoute.show(tabState, ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13), composer);
            composer.endReplaceGroup();
            return;
        }
        // A channel's check (Dest$CheckChannel, a row's choices on All channels): its guide options over a workspace.
        if (destination instanceof com.tordavex.app.shell.Dest$CheckChannel && ((com.tordavex.app.shell.Dest$CheckChannel) destination).key != null) {
            composer.startReplaceGroup(-1873406759);
            CheckChannelRoute.show(((com.tordavex.app.VersoApp) app).getGraph(), tabState, ((com.tordavex.app.shell.Dest$CheckChannel) destination).key,
                    ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13), composer);
            composer.endReplaceGroup();
            return;
        }
        if (drawProviderSettings(destination, session.getProviders(), tabState, composer)) {
            return;
        }
        int text;
        String code;
        if (destination instanceof com.tordavex.app.shell.Dest$Settings || destination instanceof com.tordavex.app.shell.Dest$Diagnostics
                || destination instanceof com.tordavex.app.shell.Dest$TraktSettings
                || destination instanceof com.tordavex.app.shell.Dest$LocalChannels
                || destination instanceof com.tordavex.app.shell.Dest$ProfileEdit) {
            text = R.string.app_coming_settings;
            code = "M2";
        } else if (destination instanceof com.tordavex.app.shell.Dest$AddProvider || destination instanceof com.tordavex.app.shell.Dest$AddMediaServer
                || destination instanceof com.tordavex.app.shell.Dest$MediaServerUser || destination instanceof com.tordavex.app.shell.Dest$ProviderDetail
                || destination instanceof com.tordavex.app.shell.Dest$EditProvider || destination instanceof com.tordavex.app.shell.Dest$ProviderDiagnostics
                || destination instanceof com.tordavex.app.shell.Dest$GuideDetail || destination instanceof com.tordavex.app.shell.Dest$AddGuide
                || destination instanceof com.tordavex.app.shell.Dest$AddGuideFromPhone || destination instanceof com.tordavex.app.shell.Dest$ChannelGuide
                || destination instanceof com.tordavex.app.shell.Dest$MatchHome || destination instanceof com.tordavex.app.shell.Dest$CheckChannels
                || destination instanceof com.tordavex.app.shell.Dest$CheckChannel || destination instanceof com.tordavex.app.shell.Dest$AllChannels
                || destination instanceof com.tordavex.app.shell.Dest$MovedChannels || destination instanceof com.tordavex.app.shell.Dest$AcceptList
                || destination instanceof com.tordavex.app.shell.Dest$MatchHelp || destination instanceof com.tordavex.app.shell.Dest$MatchOnPhone) {
            text = R.string.app_coming_providers;
            code = "M2";
        } else {
            text = R.string.app_coming_browse;
            code = "M12b";
        }
        // A tab's view model is built (and starts loading the synced data) when its tab is first shown.
        if (destination instanceof com.tordavex.app.shell.Dest$LiveTv) {
            session.getLive();
        } else if (destination instanceof com.tordavex.app.shell.Dest$Movies) {
            session.getMovies();
        } else if (destination instanceof com.tordavex.app.shell.Dest$Series) {
            session.getSeries();
        } else if (destination instanceof com.tordavex.app.shell.Dest$Guide) {
            // The Guide tab's own screen (GuideScreen: the guide grid over the synced lineup).
            AppContainer graph = ((com.tordavex.app.VersoApp) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())
                    .getApplicationContext()).getGraph();
            GuideScreen.show(session.getGuide(), graph.playerViewModel.getValue(), graph.shellNavigator.getValue(), composer, 0);
            return;
        }
        // Below the tab row (its top padding 14 and its entries' height).
        Modifier below = ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13);
        // The Live TV tab's screen (the source's channels by category over the session's controller).
        if (destination instanceof com.tordavex.app.shell.Dest$LiveTv) {
            composer.startReplaceGroup(-1873406777);
            LiveTvScreen.show(session.getLive(), ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(), tabState, below, composer);
            composer.endReplaceGroup();
            return;
        }
        // The Search tab's screen (query field, the catalogue's and the guide's hits).
        if (destination instanceof com.tordavex.app.shell.Dest$Search) {
            composer.startReplaceGroup(-1873406785);
            SearchResultsScreenKt.SearchResultsScreen(session.getShellSearch(), ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(),
                    tabState, below, composer, 0);
            composer.endReplaceGroup();
            return;
        }
        // The sports week.
        if (destination instanceof com.tordavex.app.shell.Dest$Sports) {
            composer.startReplaceGroup(-1873406784);
            SportsScreen.show(session.getSports(), ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(), tabState, below, composer);
            composer.endReplaceGroup();
            return;
        }
        // A sports event's page, opened from the sports week.
        if (destination instanceof com.tordavex.app.shell.Dest$SportsEvent) {
            composer.startReplaceGroup(-1873406769);
            SportsEventPage.show(session.getSports(), ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(), tabState,
                    ((com.tordavex.app.shell.Dest$SportsEvent) destination).id, below, composer);
            composer.endReplaceGroup();
            return;
        }
        // Browse by station (the Verso View tab), a premium feature: without premium (the graph's check) the tab
        // draws the browse gate (BrowseGateKt: what Verso View, sports and merged channels add), whose "Get
        // Premium" opens the paywall, as the settings' premium entry does (NavigationAction kind 0).
        if (destination instanceof com.tordavex.app.shell.Dest$LiveBrowse) {
            composer.startReplaceGroup(-1873406776);
            if (BrowseGateParts.premiumOn(((com.tordavex.app.VersoApp) app).getGraph())) {
                composer.startReplaceGroup(-1873406772);
                StationBrowseScreen.show(session.getStations(), tabState, below, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1873406771);
                xz1 getPremium = () -> {
                    tabState.navigate(com.tordavex.app.shell.Dest$Paywall.INSTANCE);
                    return Unit.INSTANCE;
                };
                // Drawn in the primary text colour, the dark theme's content colour (no material theme is in the build).
                Function2<androidx.compose.runtime.Composer, Integer, Unit> gate = (c, changed) -> {
                    BrowseGateKt.BrowseGateScreen(getPremium, below, null, c, 0, 4);
                    return Unit.INSTANCE;
                };
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                        androidx.compose.material3.ContentColorKt.getLocalContentColor().provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                        (Function2) ComposeOutlines.rememberComposableLambda(-1873406770, gate, composer), composer, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            return;
        }
        // The paywall (the browse gate's and the settings' premium entries open it): the offers of the plan provider the
        // settings' premium rows list (the subscription view model's, kept in the activity's view-model store); an offer
        // chosen goes to the store, and premium is read back from the backend's entitlement (SubscriptionOffers.chooseOffer).
        if (destination instanceof com.tordavex.app.shell.Dest$Paywall) {
            composer.startReplaceGroup(-1873406758);
            ScreenViewModel paywall = new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) activity,
                    new androidx.lifecycle.ViewModelProvider.Factory() {
                        @Override
                        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> type) {
                            return (T) new ScreenViewModel(planProvider, null, false);
                        }
                    }).get("paywall", ScreenViewModel.class);
            SubscriptionUiState offers = (SubscriptionUiState) SnapshotStateKt.collectAsState(paywall.stateFlow,
                    EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
            Function1<Object, Unit> onChoose = offer -> {
                SubscriptionOffersKt.chooseOffer(paywall, ((com.tordavex.app.VersoApp) app).getGraph());
                return Unit.INSTANCE;
            };
            PaywallScreens.paywallScreen(new PaywallState(offers.getOffers()), onChoose, below, null, composer, 0);
            composer.endReplaceGroup();
            return;
        }
        // The About page (the General tab's About item): the app's name and the version name MainActivity read.
        if (destination instanceof com.tordavex.app.shell.Dest$About) {
            composer.startReplaceGroup(-1873406757);
            MainScreens.aboutScreen(versionName, below, composer, 0);
            composer.endReplaceGroup();
            return;
        }
        // A movie's details (provider and metadata).
        if (destination instanceof com.tordavex.app.shell.Dest$MovieDetail) {
            composer.startReplaceGroup(-1873406775);
            MovieDetailScreen.show(session.movieDetail(((com.tordavex.app.shell.Dest$MovieDetail) destination).id),
                    ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(), tabState, below, composer);
            composer.endReplaceGroup();
            return;
        }
        // A series' seasons and episodes.
        if (destination instanceof com.tordavex.app.shell.Dest$SeriesDetail) {
            String seriesId = ((com.tordavex.app.shell.Dest$SeriesDetail) destination).id;
            composer.startReplaceGroup(-1873406774);
            SeriesDetailScreen.show(session.seriesDetail(seriesId), seriesId, ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(),
                    tabState, below, composer);
            composer.endReplaceGroup();
            return;
        }
        // An episode's page across the sources holding its series.
        if (destination instanceof com.tordavex.app.shell.Dest$EpisodeDetail) {
            com.tordavex.app.shell.Dest$EpisodeDetail episode = (com.tordavex.app.shell.Dest$EpisodeDetail) destination;
            composer.startReplaceGroup(-1873406766);
            EpisodeDetailScreen.show(session.episodeDetail(episode.showId, episode.seasonNumber, episode.episodeNumber), episode.showId,
                    ((com.tordavex.app.VersoApp) app).getGraph().playerViewModel.getValue(), tabState, below, composer);
            composer.endReplaceGroup();
            return;
        }
        // The Movies and Series grids (MediaGridScreen).
        if (destination instanceof com.tordavex.app.shell.Dest$Movies || destination instanceof com.tordavex.app.shell.Dest$Series) {
            boolean series = destination instanceof com.tordavex.app.shell.Dest$Series;
            composer.startReplaceGroup(-1873406773);
            MediaGridScreen.show(series ? session.getSeries() : session.getMovies(), series, tabState, below, composer);
            composer.endReplaceGroup();
            return;
        }
        CommonHelpers.comingSoon(StringResources_androidKt.stringResource(text, composer, 0), code, below, composer, 0);
    }

    /** The shell's session (the graph's view models of the screens). */
    SessionState session() {
        return ((com.tordavex.app.VersoApp) app).getGraph().shellSession.getValue();
    }

    /** The destinations SettingsScreens2.showDestination draws (the Settings tab and the pages it scaffolds under its tabs). */
    private static boolean settingsDestination(NavigationEvent destination) {
        return destination instanceof com.tordavex.app.shell.Dest$Settings || destination instanceof com.tordavex.app.shell.Dest$ProviderDetail
                || destination instanceof com.tordavex.app.shell.Dest$MediaServerUser || destination instanceof com.tordavex.app.shell.Dest$EditProvider
                || destination instanceof com.tordavex.app.shell.Dest$ProviderDiagnostics || destination instanceof com.tordavex.app.shell.Dest$GuideDetail
                || destination instanceof com.tordavex.app.shell.Dest$AddGuide || destination instanceof com.tordavex.app.shell.Dest$LocalChannels
                || destination instanceof com.tordavex.app.shell.Dest$AddMediaServer || destination instanceof com.tordavex.app.shell.Dest$TraktSettings
                || destination instanceof com.tordavex.app.shell.Dest$ProfileEdit || destination instanceof com.tordavex.app.shell.Dest$Diagnostics;
    }

    /** The provider and guide pages the Settings tab's providers page opens (ProviderScreens); false for any other destination. */
    static boolean drawProviderSettings(NavigationEvent destination, ProvidersSettings model, StateHolder2 nav, Composer composer) {
        Modifier below = ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13);
        composer.startReplaceGroup(1164127481);
        if (destination instanceof com.tordavex.app.shell.Dest$AddProvider) {
            Function0<Unit> back = () -> {
                model.resetForm();
                nav.popBack();
                return Unit.INSTANCE;
            };
            ProviderScreens.addProvider(model, StringResources_androidKt.stringResource(R.string.app_done, composer, 0), back, back, below, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$ProviderDetail) {
            ProviderScreens.providerDetail(model, ((com.tordavex.app.shell.Dest$ProviderDetail) destination).providerId, nav, below, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$EditProvider) {
            ProviderScreens.editProvider(model, ((com.tordavex.app.shell.Dest$EditProvider) destination).providerId, nav, below, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$AddGuide) {
            ProviderScreens.addGuide(model, nav, below, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$GuideDetail) {
            ProviderScreens.guideDetail(model, ((com.tordavex.app.shell.Dest$GuideDetail) destination).guideId, nav, below, composer);
        } else {
            composer.endReplaceGroup();
            return false;
        }
        composer.endReplaceGroup();
        return true;
    }
}
