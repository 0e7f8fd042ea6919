/*
 * Builds the home screen's tree each time the composer invokes it, from values and state holders
 * captured at construction. invoke lays out a full-size root box. Inside it sits a focusable
 * content box whose navigation content is keyed by tab, back-stack depth and destination. Stacked
 * over that, in order, are the player surface with its overlay or preview player, the tab row with
 * plan badge and VPN banner, the profile picker, the renewal dialog, the controls overlay, the
 * general overlay, the update banner and the sync dialog. Each optional layer opens its own
 * replace group on both the shown and hidden paths, and every group or node start is paired with
 * an end, so the slot structure lines up across recompositions. Shared mutable states such as
 * overlayVisible, profilePickerVisible and focusRestoreTrigger carry visibility and focus requests
 * between these layers and the lambdas they create.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import com.tordavex.app.shell.Dest$Player;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.playback.ContentFit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.Unit;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.focus.FocusRestorerKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.res.VectorResources_androidKt;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Every field is public and final and is read on each invoke; only the MutableState fields can
 * change what an existing instance draws.
 */
public final class HomeScreenContent implements SuspendFunction2 {
    /**
     * Focus target attached to the content box; the tab row's back action is built around it, so
     * that action can move focus back into the content.
     */
    public final FocusRequester backFocusRequester;
    public final ChannelRepositoryImpl player;
    public final PlaybackUiState playbackState;
    public final PlaybackViewModel playbackViewModel;
    public final NavigationEvent destination;
    /**
     * Goes to the content lambda and the guide switcher. The preview-player branch needs it
     * non-null, and the VPN banner also requires isReady() to return true.
     */
    public final ChannelList channels;
    /**
     * Passed both to the content lambda and to PreviewPlayer.
     */
    public final long startTimeMs;
    /**
     * Only one of the conditions for the tab row: overlayVisible must also be false and neither
     * dialog flag may be set.
     */
    public final boolean showTabBar;
    public final boolean showUpdateDialog;
    public final boolean showSyncDialog;
    /**
     * Each element is cast to TabPair and only its label is read; the tab's key comes from
     * TabKind.ordered at the same position.
     */
    public final List customTabs;
    /**
     * When non-null, adds a RENEW tab and can open the renewal dialog; its id is compared with
     * dismissedRenewalId.
     */
    public final PartnerRenewalState renewal;
    public final UpdateState update;
    public final PinState profileState;
    /**
     * Holds the current TabKind and a map of per-tab back stacks; the current stack's size feeds
     * the navigation key.
     */
    public final StateHolder2 tabState;
    /**
     * A non-null label both draws the plan badge and moves the tab row's start padding from 0 to
     * 190.
     */
    public final PlanInfo plan;
    /**
     * When true, the renewal dialog opens whatever the renewal status.
     */
    public final MutableState renewalDialogVisible;
    public final GuideState guide;
    public final FocusRequester tabFocusRequester;
    public final VpnStateHolder vpnBanner;
    public final InputRequest profilePicker;
    public final PartnerAccount partnerAccount;
    public final ProviderSelection providerSelection;
    public final SourceViewModel sourceViewModel;
    /**
     * Id of the renewal last dismissed; an ENDED renewal with this same id no longer opens the
     * dialog on its own.
     */
    public final MutableState dismissedRenewalId;
    public final boolean showControls;
    public final ControlsState controls;
    public final Loader loader;
    public final Action onClose;
    public final SeasonHeader seasonHeader;
    public final VaultSyncManager vaultSync;
    public final NavHostState navHost;
    public final MutableState heroState;
    public final MutableState tabsFocused;
    /**
     * When true, the tab row is hidden and the overlay is rendered; its hide action and the
     * content lambda share this state.
     */
    public final MutableState overlayVisible;
    /**
     * Read as a FloatRect and handed to the player surface as its bounds.
     */
    public final MutableState previewBounds;
    public final MutableState detailsState;
    public final String screenTag;
    public final Debouncer debouncer;
    public final Runtime runtime;
    public final boolean isKidsMode;
    /**
     * Hides the settings and update tabs and drops the channel key, so no guide switcher is built
     * while offline.
     */
    public final boolean isOffline;
    /**
     * Boolean read by the tab-row focus effect; the dismiss actions of the picker, the overlay and
     * the renewal dialog also capture it.
     */
    public final MutableState focusRestoreTrigger;
    /**
     * Gates the profile picker; the tab select handler and the picker's own actions capture it.
     */
    public final MutableState profilePickerVisible;

    /**
     * Stores each argument as given and checks nothing; nulls are dealt with only where invoke
     * tests for them.
     */
    public HomeScreenContent(FocusRequester backFocusRequester, ChannelRepositoryImpl player,
            PlaybackUiState playbackState, PlaybackViewModel playbackViewModel, NavigationEvent destination,
            ChannelList channels, long startTimeMs, boolean showTabBar, boolean showUpdateDialog,
            boolean showSyncDialog, List customTabs, PartnerRenewalState renewal, UpdateState update,
            PinState profileState, StateHolder2 tabState, PlanInfo plan, MutableState renewalDialogVisible,
            GuideState guide, FocusRequester tabFocusRequester, VpnStateHolder vpnBanner,
            InputRequest profilePicker, PartnerAccount partnerAccount, ProviderSelection providerSelection,
            SourceViewModel sourceViewModel, MutableState dismissedRenewalId, boolean showControls,
            ControlsState controls, Loader loader, Action onClose, SeasonHeader seasonHeader,
            VaultSyncManager vaultSync, NavHostState navHost, MutableState heroState, MutableState tabsFocused,
            MutableState overlayVisible, MutableState previewBounds, MutableState detailsState, String screenTag,
            Debouncer debouncer, Runtime runtime, boolean isKidsMode, boolean isOffline,
            MutableState focusRestoreTrigger, MutableState profilePickerVisible) {
        this.backFocusRequester = backFocusRequester;
        this.player = player;
        this.playbackState = playbackState;
        this.playbackViewModel = playbackViewModel;
        this.destination = destination;
        this.channels = channels;
        this.startTimeMs = startTimeMs;
        this.showTabBar = showTabBar;
        this.showUpdateDialog = showUpdateDialog;
        this.showSyncDialog = showSyncDialog;
        this.customTabs = customTabs;
        this.renewal = renewal;
        this.update = update;
        this.profileState = profileState;
        this.tabState = tabState;
        this.plan = plan;
        this.renewalDialogVisible = renewalDialogVisible;
        this.guide = guide;
        this.tabFocusRequester = tabFocusRequester;
        this.vpnBanner = vpnBanner;
        this.profilePicker = profilePicker;
        this.partnerAccount = partnerAccount;
        this.providerSelection = providerSelection;
        this.sourceViewModel = sourceViewModel;
        this.dismissedRenewalId = dismissedRenewalId;
        this.showControls = showControls;
        this.controls = controls;
        this.loader = loader;
        this.onClose = onClose;
        this.seasonHeader = seasonHeader;
        this.vaultSync = vaultSync;
        this.navHost = navHost;
        this.heroState = heroState;
        this.tabsFocused = tabsFocused;
        this.overlayVisible = overlayVisible;
        this.previewBounds = previewBounds;
        this.detailsState = detailsState;
        this.screenTag = screenTag;
        this.debouncer = debouncer;
        this.runtime = runtime;
        this.isKidsMode = isKidsMode;
        this.isOffline = isOffline;
        this.focusRestoreTrigger = focusRestoreTrigger;
        this.profilePickerVisible = profilePickerVisible;
    }

    /**
     * Receives the Composer and the changed-flags int, emits the whole screen or skips it, and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Catches every Throwable, including the checked XmlPullParserException from icon loading,
        // and rethrows it through sneakyThrow so the signature needs no throws clause.
        try {
            Composer composer = (Composer) o;
            int intValue = (Integer) o1;
            Alignment topStart = Alignments.topStart;
            // The second argument is false only when the low two flag bits equal 2, for example
            // for flags 2 or 6. When shouldExecute returns false, the group is skipped and the
            // earlier output stays.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                // Root box: full size with the screen background in a rectangle shape, children
                // aligned top-start.
                Modifier rootModifier = ComposeBridges.background(fillMaxSize, HomeScreenColors.background, RectangleShapeKt.getRectangleShape());
                MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
                Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
                ComposeUiNode.Companion.getClass();
                // Standard node emission: while inserting, a new layout node is created, otherwise
                // the existing one is reused. Then the measure policy, locals, key hash and
                // modifier are set, with reconcile run before the modifier. This node is closed by
                // the final end(true).
                composer.startReusableNode();
                boolean inserting = composer.getInserting();
                Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                if (inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                ComposeBridges.updaterSet(setMeasurePolicy, composer, rootPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposeBridges.updaterSet(setLocals, composer, rootLocals);
                Integer rootHashValue = rootHash;
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                ComposeBridges.updaterSet(setCompositeKeyHash, composer, rootHashValue);
                ComposeBridges.updaterReconcile(composer);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                ComposeBridges.updaterSet(setModifier, composer, rootMaterialized);
                FocusRequester backFocusRequester = this.backFocusRequester;
                // Content box: fills the root, is tied to backFocusRequester and is focusable. On
                // entry it restores focus to the last focused child, falling back to
                // FocusRequester.Default.
                Modifier contentModifier = FocusableKt.focusable(FocusRestorerKt.focusRestorer(
                        FocusRequesterModifierKt.focusRequester(fillMaxSize, backFocusRequester), FocusRequester.Companion.getDefault()), true, null);
                MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
                // Second node. It is closed right after navHost.show, so everything emitted later
                // is a sibling in the root box and is drawn over the content.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, contentPolicy);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, contentLocals);
                ComposeBridges.updaterSetKeyHash(contentHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                ComposeBridges.updaterSet(setModifier, composer, contentMaterialized);
                StateHolder2 tabState = this.tabState;
                TabKind currentTab = tabState.currentTab();
                LinkedHashMap stacks = tabState.backStacks;
                // Only the size of the current tab's stack is used, not its entries.
                int stackSize = ((List) MapUtils.getValue(tabState.currentTab(), stacks)).size();
                String tabName = String.valueOf(currentTab);
                NavigationEvent destination = this.destination;
                // For example, HOME with a stack of 2 and destination d gives "HOME:2:" plus d's
                // string form. Pushing a screen, switching tab or changing destination yields a
                // new key for navHost.show.
                String contentKey = tabName + ":" + stackSize + ":" + destination;
                boolean showUpdateDialog = this.showUpdateDialog;
                boolean showSyncDialog = this.showSyncDialog;
                boolean showControls = this.showControls;
                ControlsState controls = this.controls;
                MutableState heroState = this.heroState;
                MutableState tabsFocused = this.tabsFocused;
                MutableState overlayVisible = this.overlayVisible;
                MutableState previewBounds = this.previewBounds;
                long startTimeMs = this.startTimeMs;
                MutableState detailsState = this.detailsState;
                ChannelList channels = this.channels;
                SourceViewModel sourceViewModel = this.sourceViewModel;
                PlaybackViewModel playbackViewModel = this.playbackViewModel;
                ChannelRepositoryImpl player = this.player;
                String screenTag = this.screenTag;
                Debouncer debouncer = this.debouncer;
                Runtime runtime = this.runtime;
                GuideState guide = this.guide;
                boolean isKidsMode = this.isKidsMode;
                // Captures the values the navigation content needs; its state references are the
                // same objects the layers below read and write, such as overlayVisible and
                // tabsFocused.
                HomeContentLambda content = new HomeContentLambda(showUpdateDialog, showSyncDialog, showControls,
                        controls, heroState, tabsFocused, overlayVisible, previewBounds, destination, tabState,
                        startTimeMs, detailsState, channels, sourceViewModel, playbackViewModel, player, screenTag,
                        debouncer, runtime, guide, isKidsMode);
                // Kept as a State view of previewBounds so the player branch can read the current
                // bounds.
                State previewBoundsState = previewBounds;
                // The content is wrapped in a remembered composable lambda under a fixed key
                // before being shown under contentKey.
                ComposableLambdaImpl contentLambda = ComposeOutlines.rememberComposableLambda(1402171769, content, composer);
                navHost.show(contentKey, contentLambda, composer, 48);
                // Closes the content box node.
                composer.endNode();
                boolean isOffline = this.isOffline;
                // Sentinel meaning the slot holds nothing yet. Every remembered object below is
                // built when the slot holds this value or when one of its keys changed.
                Object empty = Composer.Companion.getEmpty();
                PlaybackUiState playbackState;
                // The player layer needs both player and playbackState; playbackState is assigned
                // inside the condition, so later code uses this local copy.
                if (player != null && (playbackState = this.playbackState) != null) {
                    composer.startReplaceGroup(-1429101762);
                    // Aspect ratio is collected from the player's flow with lifecycle awareness
                    // and read right away for the surface.
                    State aspectRatioState = ComposeFunctions.collectAsStateWithLifecycle(player.aspectRatio, null,
                            composer, 48, 2);
                    ComposeUtils.BindPlayer(playbackViewModel, player, playbackState, composer, 64);
                    PlaybackMode surface = playbackState.mode;
                    Rect bounds = (Rect) previewBoundsState.getValue();
                    RetryState config = player.config;
                    AspectRatioSpec aspectRatio = (AspectRatioSpec) aspectRatioState.getValue();
                    PlayerStatus status = playbackState.status;
                    VideoQuality videoQuality = playbackState.videoQuality;
                    // Quality is shown only while PLAYING; any other status passes null.
                    if (status != PlayerStatus.PLAYING) {
                        videoQuality = null;
                    }
                    ContentFit fit = playbackState.options.aspect;
                    boolean playerChanged = composer.changed(player);
                    // A reference to the player's bindSubtitles method, which takes a
                    // SubtitleView. It is rebuilt whenever player changes, so the surface never
                    // keeps a reference bound to an earlier player.
                    Object bindSubtitles = composer.rememberedValue();
                    if (playerChanged || bindSubtitles == empty) {
                        bindSubtitles = new SubtitleBindingReference(1, player, ChannelRepositoryImpl.class,
                                "bindSubtitles", "bindSubtitles(Landroidx/media3/ui/SubtitleView;)V", 0, (byte) 16);
                        composer.updateRememberedValue(bindSubtitles);
                    }
                    PlayerSurfaceKt.PlayerSurface(surface, bounds, config, aspectRatio, status, videoQuality, 0.0F,
                            fit, (Function1) (KFunction) bindSubtitles, playbackState.adjustingQuality, composer, 0);
                    // Three cases follow. A Player destination with a VOD gets the full overlay. A
                    // Player destination with channels but no VOD gets the preview player with the
                    // guide switcher. Everything else emits an empty group.
                    boolean isPlayer = destination instanceof Dest$Player;
                    if (isPlayer && playbackViewModel != null && playbackState.vod != null) {
                        composer.startReplaceGroup(-1428639924);
                        // The three overlay actions are each keyed on playbackViewModel, so all
                        // are rebuilt when the view model instance changes.
                        StateFlow positionFlow = playbackViewModel.positionFlow;
                        StateFlow durationFlow = playbackViewModel.durationFlow;
                        boolean primaryChanged = composer.changed(playbackViewModel);
                        Object primaryRemembered = composer.rememberedValue();
                        if (primaryChanged || primaryRemembered == empty) {
                            primaryRemembered = new ViewModelAction(playbackViewModel, (byte) 4);
                            composer.updateRememberedValue(primaryRemembered);
                        }
                        Function1 onPrimaryAction = (Function1) primaryRemembered;
                        boolean secondaryChanged = composer.changed(playbackViewModel);
                        Object secondaryRemembered = composer.rememberedValue();
                        if (secondaryChanged || secondaryRemembered == empty) {
                            secondaryRemembered = new ViewModelAction(playbackViewModel, (byte) 5);
                            composer.updateRememberedValue(secondaryRemembered);
                        }
                        Function1 onSecondaryAction = (Function1) secondaryRemembered;
                        boolean eventChanged = composer.changed(playbackViewModel);
                        Object eventRemembered = composer.rememberedValue();
                        if (eventChanged || eventRemembered == empty) {
                            eventRemembered = new ViewModelAction(playbackViewModel, (byte) 6);
                            composer.updateRememberedValue(eventRemembered);
                        }
                        OverlayControlsKt.PlayerOverlay(playbackState, positionFlow, onPrimaryAction, null,
                                onSecondaryAction, durationFlow, (Function1) eventRemembered, composer, 0);
                        composer.endReplaceGroup();
                    } else if (isPlayer && playbackViewModel != null && channels != null) {
                        composer.startReplaceGroup(-1427906712);
                        ChannelSummary channel = playbackState.channel;
                        String channelKey;
                        // The key is null when there is no channel, the channel has no key, or the
                        // app is offline; in each case no switcher view model is built.
                        if (channel == null || (channelKey = channel.key) == null || isOffline) {
                            channelKey = null;
                        }
                        ChannelViewModel switcher;
                        // Separate group keys for the absent and present switcher keep the
                        // remembered switcher's slots apart from the empty path when the channel
                        // key appears or goes away.
                        if (channelKey == null) {
                            composer.startReplaceGroup(-1427655365);
                            composer.endReplaceGroup();
                            switcher = null;
                        } else {
                            composer.startReplaceGroup(-1427655364);
                            switcher = GuideSwitcherKt.rememberGuideSwitcherViewModel(channels, channelKey, composer);
                            composer.endReplaceGroup();
                        }
                        // Nulls carry down the chain: no switcher gives no flow, no state, no UI
                        // state and no saved record.
                        StateFlow switcherFlow;
                        if (switcher != null) {
                            switcherFlow = switcher.publicState;
                        } else {
                            switcherFlow = null;
                        }
                        State switcherState;
                        if (switcherFlow == null) {
                            composer.startReplaceGroup(-1427566829);
                            composer.endReplaceGroup();
                            switcherState = null;
                        } else {
                            composer.startReplaceGroup(923780782);
                            switcherState = ComposeFunctions.collectAsState(switcherFlow, composer, 0);
                            composer.endReplaceGroup();
                        }
                        GuideSwitcherUiState switcherUiState;
                        if (switcherState != null) {
                            switcherUiState = (GuideSwitcherUiState) switcherState.getValue();
                        } else {
                            switcherUiState = null;
                        }
                        RowRecord saved = switcherUiState != null ? switcherUiState.saved : null;
                        // Uses | rather than || so both changed calls always run and each records
                        // its key in order, even when the first already reports a change.
                        boolean guardChanged = composer.changed(switcherUiState) | composer.changed(playbackViewModel);
                        Object sessionGuard = composer.rememberedValue();
                        if (guardChanged || sessionGuard == empty) {
                            sessionGuard = new SessionGuard(switcherUiState, playbackViewModel, null, (byte) 28);
                            composer.updateRememberedValue(sessionGuard);
                        }
                        // The guard runs through rememberDialogState together with saved, which is
                        // null whenever there is no switcher UI state.
                        SessionGuardKt.rememberDialogState((SuspendFunction2) sessionGuard, composer, saved);
                        StateFlow durationFlow = playbackViewModel.durationFlow;
                        boolean previewChanged = composer.changed(playbackViewModel);
                        Object previewRemembered = composer.rememberedValue();
                        if (previewChanged || previewRemembered == empty) {
                            previewRemembered = new ViewModelAction(playbackViewModel, (byte) 7);
                            composer.updateRememberedValue(previewRemembered);
                        }
                        Function1 onPreviewAction = (Function1) previewRemembered;
                        // Keyed on switcher, which may be null here; the action is rebuilt when a
                        // switcher appears or is replaced.
                        boolean switchChanged = composer.changed(switcher);
                        Object switchRemembered = composer.rememberedValue();
                        if (switchChanged || switchRemembered == empty) {
                            switchRemembered = new SwitcherAction(switcher, (byte) 1);
                            composer.updateRememberedValue(switchRemembered);
                        }
                        Function1 onSwitchChannel = (Function1) switchRemembered;
                        boolean eventChanged = composer.changed(playbackViewModel);
                        Object eventRemembered = composer.rememberedValue();
                        if (eventChanged || eventRemembered == empty) {
                            eventRemembered = new ViewModelAction(playbackViewModel, (byte) 8);
                            composer.updateRememberedValue(eventRemembered);
                        }
                        Function1 onPreviewEvent = (Function1) eventRemembered;
                        boolean clickChanged = composer.changed(playbackViewModel);
                        Object clickRemembered = composer.rememberedValue();
                        if (clickChanged || clickRemembered == empty) {
                            clickRemembered = new ClickLambda(playbackViewModel, (byte) 2);
                            composer.updateRememberedValue(clickRemembered);
                        }
                        // switcherUiState may be null, so PreviewPlayer must cope with having no
                        // switcher data; startTimeMs and the duration flow are passed through.
                        PreviewPlayerKt.PreviewPlayer(playbackState, startTimeMs, onPreviewAction, null,
                                switcherUiState, onSwitchChannel, onPreviewEvent, (Action) clickRemembered,
                                durationFlow, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group keeps the structure the same when neither overlay
                        // applies.
                        composer.startReplaceGroup(-1426618972);
                        composer.endReplaceGroup();
                    }
                    // Closes the player group opened for the non-null player path.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1426605084);
                    composer.endReplaceGroup();
                }
                boolean showTabBar = this.showTabBar;
                PartnerRenewalState renewal = this.renewal;
                UpdateState update = this.update;
                PinState profileState = this.profileState;
                MutableState renewalDialogVisible = this.renewalDialogVisible;
                MutableState focusRestoreTrigger = this.focusRestoreTrigger;
                MutableState profilePickerVisible = this.profilePickerVisible;
                // The tab row is shown only when showTabBar is true, the overlay is hidden and
                // neither the update nor the sync dialog is shown.
                if (showTabBar && !(Boolean) overlayVisible.getValue() && !showUpdateDialog && !showSyncDialog) {
                    composer.startReplaceGroup(-1426431949);
                    Boolean restoreValue = (Boolean) focusRestoreTrigger.getValue();
                    // Checks the Boolean for null before use; the value is then passed to the
                    // focus effect below.
                    restoreValue.getClass();
                    Object restoreEffect = composer.rememberedValue();
                    FocusRequester tabFocusRequester = this.tabFocusRequester;
                    // Built only once with no keys, so it keeps the first focusRestoreTrigger and
                    // tabFocusRequester it saw. The trigger's current value goes to
                    // rememberDialogState with it, so each flip of the trigger gives a new value
                    // there.
                    if (restoreEffect == empty) {
                        restoreEffect = new FocusRestoreEffect(focusRestoreTrigger, tabFocusRequester, null);
                        composer.updateRememberedValue(restoreEffect);
                    }
                    SessionGuardKt.rememberDialogState((SuspendFunction2) restoreEffect, composer, restoreValue);
                    ImageVector searchIcon = HomeIcons.search;
                    TabItem searchTab = new TabItem("SEARCH", null, searchIcon, null, 26);
                    String homeLabel = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.app_tab_home, composer, 0);
                    TabItem homeTab = new TabItem("HOME", homeLabel, null, null, 28);
                    String viewLabel = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.app_tab_view, composer, 0);
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                    Resources.Theme theme = context.getTheme();
                    Configuration configuration = resources.getConfiguration();
                    // Keyed on the drawable id, resources, theme and configuration, so a theme or
                    // configuration change reloads the vector.
                    boolean iconChanged = composer.changed(com.tordavex.direct.R.drawable.ic_rabbit_ears)
                            | composer.changed(resources) | composer.changed(theme)
                            | composer.changed(configuration);
                    Object viewIcon = composer.rememberedValue();
                    if (iconChanged || viewIcon == empty) {
                        // Resolving the typed value supplies changingConfigurations, which the
                        // vector loader receives together with the parsed XML.
                        TypedValue typedValue = new TypedValue();
                        resources.getValue(com.tordavex.direct.R.drawable.ic_rabbit_ears, typedValue, true);
                        XmlResourceParser xml = resources.getXml(com.tordavex.direct.R.drawable.ic_rabbit_ears);
                        // Skip ahead to the first start tag (2) or the end of the document (1)
                        int next;
                        for (next = xml.next(); next != 2 && next != 1; next = xml.next()) {}
                        // Reaching the end of the document first raises XmlPullParserException,
                        // which the outer catch rethrows unchanged.
                        if (next != 2) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        viewIcon = VectorResources_androidKt.loadVectorResourceInner(theme, resources, xml,
                                typedValue.changingConfigurations).getImageVector();
                        composer.updateRememberedValue(viewIcon);
                    }
                    ImageVector viewImage = (ImageVector) viewIcon;
                    TabItem viewTab = new TabItem("VERSO_VIEW", viewLabel, viewImage, null, 8);
                    String guideLabel = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.app_tab_guide, composer, 0);
                    TabItem guideTab = new TabItem("GUIDE", guideLabel, null, null, 28);
                    String liveLabel = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.app_tab_live, composer, 0);
                    TabItem liveTab = new TabItem("LIVE", liveLabel, null, null, 28);
                    String moviesLabel = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.app_tab_movies, composer, 0);
                    TabItem moviesTab = new TabItem("MOVIES", moviesLabel, null, null, 28);
                    // Fixed order: search, home, the view tab, guide, live, movies, series. The
                    // series label is resolved after the view tab is placed but is still stored
                    // last.
                    TabItem[] fixedTabArray = new TabItem[7];
                    fixedTabArray[0] = searchTab;
                    fixedTabArray[1] = homeTab;
                    fixedTabArray[2] = viewTab;
                    String seriesLabel = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.app_tab_series, composer, 0);
                    TabItem seriesTab = new TabItem("SERIES", seriesLabel, null, null, 28);
                    fixedTabArray[3] = guideTab;
                    fixedTabArray[4] = liveTab;
                    fixedTabArray[5] = moviesTab;
                    fixedTabArray[6] = seriesTab;
                    List fixedTabs = CollectionUtils.listOf(fixedTabArray);
                    Iterable customTabs = this.customTabs;
                    // Pre-sizes the list from customTabs, passing 10 as the fallback.
                    int capacity = CollectionUtils.collectionSizeOrDefault(customTabs, 10);
                    ArrayList customTabItems = new ArrayList<>(capacity);
                    int index = 0;
                    for (Object item : customTabs) {
                        int nextIndex = index + 1;
                        // index is negative only after int overflow past the largest value, which
                        // is reported through throwIndexOverflow.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        TabPair tab = (TabPair) item;
                        TabKind.Companion.getClass();
                        // The i-th custom tab is keyed by the name of the i-th TabKind.ordered
                        // entry; for example, the second custom tab takes the name of
                        // ordered.get(1), whatever its TabPair holds.
                        String tabKey = ((TabKind) TabKind.ordered.get(index)).name();
                        String tabLabel = tab.label;
                        customTabItems.add(new TabItem(tabKey, tabLabel, null, null, 28));
                        index = nextIndex;
                    }
                    // Fixed tabs first, then custom tabs in iteration order.
                    ArrayList allTabs = IterableUtils.plus(fixedTabs, customTabItems);
                    TabItem renewTab;
                    if (renewal != null) {
                        // Built directly rather than remembered, so a fresh lambda is made on
                        // every run of this branch.
                        ComposeContent renewContent = new ComposeContent(renewal, (byte) 14);
                        ComposableLambdaImpl renewLambda = new ComposableLambdaImpl(756087816, true, renewContent);
                        renewTab = new TabItem("RENEW", null, null, renewLambda, 22);
                    } else {
                        renewTab = null;
                    }
                    PlanInfo plan = this.plan;
                    TabItem updateTab;
                    // An UPDATE tab appears only when update and its info are non-null and the app
                    // is not offline.
                    if (update != null) {
                        UpdateInfo info = update.info;
                        if (info != null) {
                            if (isOffline) {
                                info = null;
                            }
                            if (info != null) {
                                // True only when both a renewal and a plan label exist, meaning a
                                // RENEW tab and the plan badge are shown too; the banner content
                                // receives this.
                                boolean hasPlanBadge = renewal != null && (plan != null ? plan.label : null) != null;
                                int stable = UpdateBannerDefaults.stable;
                                UpdateBannerContent updateContent = new UpdateBannerContent(hasPlanBadge, info);
                                ComposableLambdaImpl updateLambda = new ComposableLambdaImpl(-684242954, true, updateContent);
                                updateTab = new TabItem("UPDATE", null, null, updateLambda, 22);
                            } else {
                                updateTab = null;
                            }
                        } else {
                            updateTab = null;
                        }
                    } else {
                        updateTab = null;
                    }
                    ImageVector settingsIcon = HomeIcons.settings;
                    TabItem settingsTab = new TabItem("SETTINGS", null, settingsIcon, null, 26);
                    // Settings is dropped while offline.
                    TabItem visibleSettingsTab = !isOffline ? settingsTab : null;
                    Iterable profileList;
                    Profile selectedProfile;
                    // Linear search for the first profile whose id equals selectedId. With
                    // profiles [a, b] and selectedId b, this yields b; with selectedId c, or no
                    // profile list, it yields null and no PROFILE tab.
                    if (profileState != null && (profileList = profileState.profiles) != null) {
                        Iterator iterator = profileList.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!ComposeUtils.areEqual(((Profile) candidate).key, profileState.selectedId));
                        selectedProfile = (Profile) candidate;
                    } else {
                        selectedProfile = null;
                    }
                    TabItem profileTab;
                    // Separate groups for with and without a profile, because only the present
                    // path remembers a lambda.
                    if (selectedProfile == null) {
                        composer.startReplaceGroup(-1425081714);
                        composer.endReplaceGroup();
                        profileTab = null;
                    } else {
                        composer.startReplaceGroup(-1425081713);
                        ComposableLambdaImpl profileLambda = ComposeOutlines.rememberComposableLambda(-1508881183,
                                new ComposeContent(selectedProfile, (byte) 24), composer);
                        profileTab = new TabItem("PROFILE", null, null, profileLambda, 22);
                        composer.endReplaceGroup();
                    }
                    // Trailing tabs come in the order RENEW, UPDATE, SETTINGS, PROFILE, with nulls
                    // dropped. For example, offline with a renewal and a selected profile gives
                    // fixed and custom tabs, then RENEW, then PROFILE.
                    ArrayList tabItems = IterableUtils.plus(allTabs, CollectionUtils.listOfNotNull(
                            new TabItem[]{renewTab, updateTab, visibleSettingsTab, profileTab}));
                    // The current TabKind's name, the same naming the custom tab keys use.
                    String selectedKey = tabState.currentTab().name();
                    Alignment topCenter = Alignment.Companion.getTopCenter();
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    Modifier.Companion baseModifier = Modifier.Companion;
                    // Top-center aligned with top padding 14, start padding 190 only when a plan
                    // label exists, full width, and height wrapped to content with vertical
                    // centering.
                    Modifier tabRowModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(ComposeBridges.padding(
                            ComposeBridges.padding(boxScope.align(baseModifier, topCenter), 0.0F, 14.0F, 0.0F, 0.0F, 13),
                            (plan != null ? plan.label : null) != null ? 190.0F : 0.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F),
                            Alignments.centerVertically, false);
                    // Built once; it writes focus changes of the tab row into tabsFocused.
                    Object focusChanged = composer.rememberedValue();
                    if (focusChanged == empty) {
                        focusChanged = new Timer2(tabsFocused, (byte) 26);
                        composer.updateRememberedValue(focusChanged);
                    }
                    Modifier focusAwareModifier = FocusChangedModifierKt.onFocusChanged(tabRowModifier, (Function1) focusChanged);
                    // Rebuilt only when renewalDialogVisible or guide changes; tabState and
                    // profilePickerVisible are captured too, from the instance that was current at
                    // the last rebuild.
                    boolean selectChanged = composer.changed(renewalDialogVisible) | composer.changed(guide);
                    Object selectRemembered = composer.rememberedValue();
                    if (selectChanged || selectRemembered == empty) {
                        selectRemembered = new TabSelectHandler(guide, tabState, profilePickerVisible,
                                renewalDialogVisible, (byte) 18);
                        composer.updateRememberedValue(selectRemembered);
                    }
                    Function1 onSelectTab = (Function1) selectRemembered;
                    // Built once around backFocusRequester and handed to the tab row as its back
                    // action.
                    Object backRemembered = composer.rememberedValue();
                    if (backRemembered == empty) {
                        backRemembered = new CaptureLambda(backFocusRequester, (byte) 1);
                        composer.updateRememberedValue(backRemembered);
                    }
                    TabRowKt.TuiTabRow(tabItems, selectedKey, onSelectTab, focusAwareModifier, tabFocusRequester,
                            (Action) backRemembered, composer, 24576);
                    String planLabel;
                    if (plan != null) {
                        planLabel = plan.label;
                    } else {
                        planLabel = null;
                    }
                    // Both paths open a group that the single end after the badge closes; the
                    // badge sits top-start with start padding 28 and top padding 16.
                    if (planLabel == null) {
                        composer.startReplaceGroup(-1423722953);
                    } else {
                        composer.startReplaceGroup(-1423722952);
                        PartnerUi.PlanBadge(planLabel, 150.0F, 30.0F, ComposeBridges.padding(
                                boxScope.align(baseModifier, topStart), 28.0F, 16.0F, 0.0F, 0.0F, 12), null, composer,
                                432, 16);
                    }
                    composer.endReplaceGroup();
                    VpnStateHolder vpnBanner;
                    // The VPN banner shows only on the HOME tab, with a banner holder present and
                    // channels ready; it is aligned top-end with top padding 14 and end padding
                    // 24.
                    if (tabState.currentTab() == TabKind.HOME && (vpnBanner = this.vpnBanner) != null && channels != null
                            && channels.isReady()) {
                        composer.startReplaceGroup(-1423536890);
                        VpnBannerKt.VpnBanner(vpnBanner, ComposeBridges.padding(
                                boxScope.align(baseModifier, Alignment.Companion.getTopEnd()), 0.0F, 14.0F, 24.0F, 0.0F, 9),
                                composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1423415804);
                        composer.endReplaceGroup();
                    }
                    // Closes the tab-row group.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1423401916);
                    composer.endReplaceGroup();
                }
                InputRequest profilePicker;
                // The picker needs the visible flag set plus non-null profileState and
                // profilePicker.
                if ((Boolean) profilePickerVisible.getValue() && profileState != null
                        && (profilePicker = this.profilePicker) != null) {
                    composer.startReplaceGroup(-1423313225);
                    boolean pickerChanged = composer.changed(profilePicker);
                    Object onEventRemembered = composer.rememberedValue();
                    // Bound to profilePicker's onEvent, which takes a profile picker event; it is
                    // rebuilt when the picker instance changes.
                    if (pickerChanged || onEventRemembered == empty) {
                        onEventRemembered = new SubtitleBindingReference(1, profilePicker, InputRequest.class, "onEvent",
                                "onEvent(Lcom/tordavex/core/presentation/vm/ProfilePickerEvent;)V", 0, (byte) 17);
                        composer.updateRememberedValue(onEventRemembered);
                    }
                    Function1 onEvent = (Function1) (KFunction) onEventRemembered;
                    Object selectRemembered = composer.rememberedValue();
                    // The select and dismiss actions are built once. Select captures tabState and
                    // profilePickerVisible; dismiss captures profilePickerVisible and
                    // focusRestoreTrigger.
                    if (selectRemembered == empty) {
                        selectRemembered = new ProfileSelectAction(tabState, profilePickerVisible, (byte) 3);
                        composer.updateRememberedValue(selectRemembered);
                    }
                    Action onProfileSelected = (Action) selectRemembered;
                    Object dismissRemembered = composer.rememberedValue();
                    if (dismissRemembered == empty) {
                        dismissRemembered = new ToggleLambda(profilePickerVisible, focusRestoreTrigger, (byte) 1);
                        composer.updateRememberedValue(dismissRemembered);
                    }
                    ProfilePickerKt.ProfilePicker(profileState, onEvent, onProfileSelected, (Action) dismissRemembered,
                            composer, 3456);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1422870204);
                    composer.endReplaceGroup();
                }
                if (renewal != null) {
                    String renewalId = renewal.sourceId;
                    PartnerAccount partnerAccount = this.partnerAccount;
                    if (partnerAccount != null) {
                        boolean dialogVisible = (Boolean) renewalDialogVisible.getValue();
                        MutableState dismissedRenewalId = this.dismissedRenewalId;
                        // Reads as dialogVisible || (ENDED && not dismissed). An ENDED renewal
                        // whose id equals dismissedRenewalId, with the flag false, stays hidden;
                        // setting the flag shows it anyway.
                        if (dialogVisible || renewal.stage == ReminderEvent.ENDED
                                && !ComposeUtils.areEqual((String) dismissedRenewalId.getValue(), renewalId)) {
                            composer.startReplaceGroup(-1422584849);
                            ProviderSelection providerSelection = this.providerSelection;
                            Set selectedIds;
                            if (providerSelection != null) {
                                selectedIds = providerSelection.selectedIds;
                            } else {
                                selectedIds = null;
                            }
                            // Whether the provider selection holds this renewal's id; a null
                            // selection counts as the empty set, giving false.
                            boolean contains = (selectedIds == null ? EmptySets.instance : selectedIds).contains(renewalId);
                            // Rebuilt when either sourceViewModel or renewal changes.
                            boolean confirmChanged = composer.changed(sourceViewModel) | composer.changed(renewal);
                            Object confirmRemembered = composer.rememberedValue();
                            if (confirmChanged || confirmRemembered == empty) {
                                confirmRemembered = new RenewalConfirmAction(sourceViewModel, renewal, (byte) 0);
                                composer.updateRememberedValue(confirmRemembered);
                            }
                            Action onConfirm = (Action) confirmRemembered;
                            // Keyed on both state objects and renewal; focusRestoreTrigger is
                            // captured as well.
                            boolean dismissChanged = composer.changed(renewalDialogVisible)
                                    | composer.changed(dismissedRenewalId) | composer.changed(renewal);
                            Object dismissRemembered = composer.rememberedValue();
                            if (dismissChanged || dismissRemembered == empty) {
                                dismissRemembered = new RenewalDismissAction(renewal, renewalDialogVisible,
                                        dismissedRenewalId, focusRestoreTrigger);
                                composer.updateRememberedValue(dismissRemembered);
                            }
                            PartnerUi.RenewalDialog(partnerAccount, renewal, contains, onConfirm,
                                    (Action) dismissRemembered, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // All three hidden paths share one group key, so moving between them
                            // keeps the same slot layout.
                            composer.startReplaceGroup(-1422195644);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-1422195644);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1422195644);
                    composer.endReplaceGroup();
                }
                Loader loader;
                // The controls overlay needs showControls plus non-null controls and loader;
                // tabState is passed along.
                if (showControls && controls != null && (loader = this.loader) != null) {
                    composer.startReplaceGroup(923956266);
                    ControlsKt.ControlsOverlay(controls, loader, tabState, composer, 384);
                } else {
                    composer.startReplaceGroup(-1422084540);
                }
                // This single end closes whichever group the branch above opened; the branches
                // below follow the same pattern.
                composer.endReplaceGroup();
                boolean overlayShown = (Boolean) overlayVisible.getValue();
                Action onClose = this.onClose;
                if (overlayShown) {
                    composer.startReplaceGroup(923958676);
                    Object hideRemembered = composer.rememberedValue();
                    // Built once; it captures overlayVisible and focusRestoreTrigger, while
                    // onClose is passed straight to the overlay.
                    if (hideRemembered == empty) {
                        hideRemembered = new ToggleLambda(overlayVisible, focusRestoreTrigger, (byte) 2);
                        composer.updateRememberedValue(hideRemembered);
                    }
                    OverlayKt.renderOverlay((Action) hideRemembered, onClose, composer, 6);
                } else {
                    composer.startReplaceGroup(-1421969468);
                }
                composer.endReplaceGroup();
                // The update banner needs the dialog flag plus non-null update and guide.
                if (showUpdateDialog && update != null && guide != null) {
                    composer.startReplaceGroup(923963656);
                    UpdateBannerUi.showUpdateBanner(update, guide, onClose, composer, 0);
                } else {
                    composer.startReplaceGroup(-1421857372);
                }
                composer.endReplaceGroup();
                SeasonHeader seasonHeader;
                VaultSyncManager vaultSync;
                // The sync dialog needs the flag plus non-null seasonHeader and vaultSync.
                if (showSyncDialog && (seasonHeader = this.seasonHeader) != null && (vaultSync = this.vaultSync) != null) {
                    composer.startReplaceGroup(923967234);
                    UiComposables.SyncDialog(seasonHeader, vaultSync, composer, 0);
                } else {
                    composer.startReplaceGroup(-1421752220);
                }
                composer.endReplaceGroup();
                // Closes the root box node opened at the start of the body.
                composer.endNode();
            } else {
                // Reached when shouldExecute returned false; the previous output is kept as is.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is unchecked, so the original throwable leaves unchanged; the declared
        // RuntimeException return is never produced, which lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
