/*
 * Packs many small two-argument callbacks into one Callback2 class. Each instance captures four
 * objects in the slots first to fourth, plus a kind byte, and invoke switches on kind to decide
 * how those slots and its two arguments are used. Most kinds treat p1 as the UiComposer and pass
 * the four captured values, in a per-kind order, to a single composable function. Kinds 1 and 20
 * emit their content directly through the composer, kind 10 handles a channel picked in the guide,
 * and kind 19 starts a background task. The constructors only fill the final slots, so an instance
 * never changes after construction.
 */
package unnamed;

import com.tordavex.app.shell.Dest$MediaServerUser;
import com.tordavex.app.shell.Dest$Player;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Shared two-argument lambda; {@link #kind} selects which captured values are forwarded and where.
 */
public final class LambdaSwitch implements Callback2 {
    /**
     * Selects the branch in invoke. Values 0 to 22 have their own cases and any other value falls
     * to the default grid branch. It is set once by a constructor, either fixed (1, 4, 17, 22) or
     * passed in by the caller.
     */
    public final byte kind;
    /**
     * The four slots are untyped, and what each holds depends on kind. Every branch casts them
     * back, so a constructor call must put each value in the slot its kind reads, or invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind-17 instance. Parameter names match the slots they fill, so the profile model
     * lands in second and the select callback in first, which is where case 17 reads them.
     */
    public LambdaSwitch(ProfileModel second, ProfileStyle third, FocusHandle fourth, Callback1 first, int flags) {
        kind = 17;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Returns unit on every normal path. For most kinds p1 must be a UiComposer and p2 an Integer.
     * Kind 10 takes a channel id and a nullable Programme instead, and kind 19 takes a channel id
     * and a Boolean.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // Sentinel that rememberedValue yields for a slot nobody has written yet. Every remember
        // step below compares against it by identity to decide whether to build and store a new
        // object.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    Callback1 onRetry = (Callback1) first;
                    Modifier modifier = (Modifier) fourth;
                    Callback1 onBack = (Callback1) second;
                    Callback1 onDismiss = (Callback1) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // p2 was only cast and null-checked on the line above. The flags handed on are
                    // always spreadBits(1), never the incoming value. The other plain branches
                    // follow the same pattern and differ only in the constant (385, 3073, 49,
                    // 3457, 1576321).
                    ContinueWatchingScreenKt.Error(onRetry, modifier, onBack, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) fourth;
                    PanelState state = (PanelState) first;
                    ComposableLambdaImpl block = (ComposableLambdaImpl) second;
                    ScaffoldHost host = (ScaffoldHost) third;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // Only the low two bits of changed are used. (changed & 1) is passed as is,
                    // and the second argument is false exactly when those bits equal 2; for
                    // example changed = 6 gives 6 & 3 = 2. When shouldExecute returns false,
                    // skipToGroupEnd runs and nothing else in this branch does.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The StateCallbacks object bound to state is built once per slot and
                        // reused on later passes, so the modifier keeps getting the same instance.
                        // Remembered values are read back in the order they are requested. Moving
                        // this step relative to the actions remember below changes which stored
                        // object each one receives.
                        Object callbacks = composer.rememberedValue();
                        if (callbacks == empty) {
                            callbacks = new StateCallbacks(state, (byte) 10);
                            composer.updateRememberedValue(callbacks);
                        }
                        Modifier eventModifier = ResponseLoader.applyCallback(modifier, (Callback1) callbacks);
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        // compoundKeyHash is a long. Long.hashCode folds it to an int by XOR-ing
                        // its high and low 32 bits before it is stored on the node.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, eventModifier);
                        ComposeUiNode.Companion.getClass();
                        // Emits one reusable layout node. The node is constructed only while the
                        // composer is inserting; otherwise the existing node is reused. In both
                        // cases the updateIfChanged calls that follow push only the properties
                        // whose values differ from the previous pass.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        ComposeBridges.updaterReconcile(composer);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        // Children are emitted inside the node in a fixed order: first the
                        // captured block, then the host content. The host content is driven by a
                        // StateActions object remembered once for state. end(true) closes the node
                        // opened by startReusableNode.
                        block.invoke(composer, 0);
                        Object actions = composer.rememberedValue();
                        if (actions == empty) {
                            actions = new StateActions(state, (byte) 7);
                            composer.updateRememberedValue(actions);
                        }
                        host.content((Callback0) actions, composer, 6);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    DayTab model = (DayTab) first;
                    Callback0 onPrimary = (Callback0) second;
                    Callback0 onSecondary = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    DisplayComponents.Section(model, onPrimary, onSecondary, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    ItemModel model = (ItemModel) first;
                    Integer position = (Integer) second;
                    Callback0 onClick = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ItemViewKt.Item(model, position, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    SelectionModel model = (SelectionModel) third;
                    Callback1 onSelect = (Callback1) first;
                    Modifier modifier = (Modifier) fourth;
                    Callback1 onFocus = (Callback1) second;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ListViewsKt.SelectableList(model, onSelect, modifier, onFocus, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    ArrayList items = (ArrayList) second;
                    Callback1 onSelect = (Callback1) first;
                    Modifier modifier = (Modifier) fourth;
                    ChipStyle style = (ChipStyle) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ChipRowKt.ChipRow(items, onSelect, modifier, style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    ChannelCardModel model = (ChannelCardModel) second;
                    Callback1 onSelect = (Callback1) first;
                    Callback0 onClick = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ChannelCardKt.ChannelCard(model, onSelect, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 7:
                {
                    DialogModel model = (DialogModel) first;
                    Callback0 onConfirm = (Callback0) second;
                    Callback0 onDismiss = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    MediaGuideUtils.ConfirmDialog(model, onConfirm, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    BodyModel model = (BodyModel) first;
                    BodyStyle style = (BodyStyle) second;
                    Callback0 onClick = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    BodyReader.Body(model, style, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 9:
                {
                    Callback0 onClick = (Callback0) first;
                    Modifier modifier = (Modifier) fourth;
                    CountModel model = (CountModel) second;
                    CountStyle style = (CountStyle) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    CountLambdas.Count(onClick, modifier, model, style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    ChannelDetailsHolderFlow guide = (ChannelDetailsHolderFlow) first;
                    ChannelList channelList = (ChannelList) second;
                    PlaybackViewModel playback = (PlaybackViewModel) third;
                    StateHolder2 navigator = (StateHolder2) fourth;
                    String channelId = (String) p1;
                    Programme programme = (Programme) p2;
                    // Throws NullPointerException when channelId is null. From here on channelId
                    // is non-null, which the current-channel comparison below depends on.
                    channelId.getClass();
                    Iterable entries = guide.entries;
                    // Collects every guide channel id in guide order, presized from entries (10
                    // when its size is unknown). The preview request below carries this whole
                    // list.
                    ArrayList channelIds = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
                    for (ChannelRow entry : (Iterable<ChannelRow>) entries) {
                        channelIds.add(entry.channel.key);
                    }
                    // now is read once from the channel list's clock and compared against
                    // programme start times below.
                    long now = ((Number) channelList.clock.now()).longValue();
                    kotlinx.coroutines.flow.MutableStateFlow stateHolder;
                    PlaybackUiState uiState;
                    // uiState stays null when there is no playback view model or it has no uiState
                    // holder. The current-channel check below tolerates that null.
                    if (playback != null && (stateHolder = playback.uiState) != null) {
                        uiState = (PlaybackUiState) stateHolder.getValue();
                    } else {
                        uiState = null;
                    }
                    // A programme that has already started is played directly.
                    if (programme != null) {
                        long startTime = programme.startMs;
                        // Example: startTime 1000 with now 1500 takes this path and requests
                        // playback of that programme before opening the player. startTime 2000
                        // falls through and is handled like a plain channel pick. Without playback
                        // the branch still returns here and does nothing.
                        if (startTime <= now) {
                            if (playback != null) {
                                playback.dispatch(new ProgrammePlayRequest(programme.programmeId, startTime, channelId));
                                navigator.navigate(new Dest$Player(channelId));
                            }
                            return unit;
                        }
                    }
                    ChannelSummary currentChannel;
                    String currentChannelId;
                    if (uiState != null && (currentChannel = uiState.channel) != null) {
                        currentChannelId = currentChannel.key;
                    } else {
                        currentChannelId = null;
                    }
                    // If the picked channel is already loaded and the player is not hidden, this
                    // only navigates to the player and sends no new request. uiState.visibility is
                    // read only after the ids match. That relies on areEqual not matching a null
                    // currentChannelId against the non-null channelId.
                    if (Intrinsics.areEqual(currentChannelId, channelId) && uiState.mode != PlaybackMode.HIDDEN) {
                        navigator.navigate(new Dest$Player(channelId));
                    } else if (playback != null) {
                        // Linear search for the first guide entry whose channel id equals
                        // channelId. When nothing matches, candidate ends as null and the request
                        // carries no summary.
                        Iterator iterator = entries.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Intrinsics.areEqual(((ChannelRow) candidate).channel.key, channelId));
                        ChannelRow match = (ChannelRow) candidate;
                        ChannelSummary summary = match != null ? match.channel : null;
                        // Starts the picked channel with PREVIEW visibility without navigating. It
                        // passes the full list of guide channel ids and the matched summary, if
                        // any.
                        playback.dispatch(new PlaybackRequest(channelId, PlaybackMode.PREVIEW, channelIds, summary, 8));
                        return unit;
                    }
                    // Reached only when playback is null and the current-channel check failed, so
                    // the pick has no effect.
                    return unit;
                }
            case 11:
                {
                    GuideHeaderModel model = (GuideHeaderModel) first;
                    Callback0 onPrevious = (Callback0) second;
                    Callback0 onNext = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    GuideScreen.GuideHeader(model, onPrevious, onNext, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    Callback0 onClick = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ComposeSupport.LabeledAction(title, subtitle, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                    return unit;
                }
            case 13:
                {
                    GuideRowModel model = (GuideRowModel) second;
                    Callback1 onSelect = (Callback1) first;
                    FocusHandle focus = (FocusHandle) third;
                    GuideRowLayout layout = (GuideRowLayout) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    GuideScreen.GuideRow(model, onSelect, focus, layout, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    OptionModel model = (OptionModel) second;
                    Callback1 onSelect = (Callback1) first;
                    Modifier modifier = (Modifier) fourth;
                    Callback0 onDismiss = (Callback0) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SettingsViewsKt.OptionPicker(model, onSelect, modifier, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return unit;
                }
            case 15:
                {
                    PlayerControlsModel model = (PlayerControlsModel) first;
                    ControlBarStyle style = (ControlBarStyle) second;
                    Callback0 onPrimary = (Callback0) third;
                    Callback0 onSecondary = (Callback0) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    PlayerControlsKt.ControlBar(model, style, onPrimary, onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    PlayerControlsModel model = (PlayerControlsModel) first;
                    Callback0 onPrimary = (Callback0) second;
                    Callback0 onSecondary = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    PlayerOverlayKt.Overlay(model, onPrimary, onSecondary, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 17:
                {
                    ProfileModel model = (ProfileModel) second;
                    ProfileStyle style = (ProfileStyle) third;
                    FocusHandle focus = (FocusHandle) fourth;
                    Callback1 onSelect = (Callback1) first;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ProfileScreenKt.ProfileContent(model, style, focus, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    ActionListModel model = (ActionListModel) second;
                    Callback1 onSelect = (Callback1) first;
                    Callback0 onPrimary = (Callback0) third;
                    Callback0 onSecondary = (Callback0) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ListViewsKt.ActionList(model, onSelect, onPrimary, onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(3457));
                    return unit;
                }
            case 19:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                    ChannelActions actions = (ChannelActions) second;
                    PlaybackViewModel playback = (PlaybackViewModel) third;
                    StateHolder2 navigator = (StateHolder2) fourth;
                    String channelId = (String) p1;
                    boolean enabled = (Boolean) p2;
                    // Hands the work to a ChannelActionTask launched in the captured scope and
                    // returns at once without waiting for its outcome. The task receives actions,
                    // the channel id, the flag, playback and navigator.
                    TaskLauncher.launch(scope, null, null, new ChannelActionTask(actions, channelId, enabled, playback, navigator, null), 3);
                    return unit;
                }
            case 20:
                {
                    ChannelList channelList = (ChannelList) first;
                    NavigationEvent destination = (NavigationEvent) second;
                    SettingsDispatcher services = (SettingsDispatcher) third;
                    StateHolder2 navigator = (StateHolder2) fourth;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // Uses the same skip rule as kind 1. When the low two bits of changed are 2
                    // the composer may skip, and then only skipToGroupEnd runs.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MediaServerSession session = (MediaServerSession) channelList.serverSession.getValue();
                        // With no media server session nothing is composed, and unit is returned.
                        if (session != null) {
                            // This branch requires destination to be a Dest$MediaServerUser. Any
                            // other destination type throws ClassCastException here.
                            Dest$MediaServerUser user = (Dest$MediaServerUser) destination;
                            String serverId = user.serverId;
                            String userId = user.username;
                            // Key that scopes the add-server view model to one server and user
                            // pair. For example, serverId s1 and userId u2 give server-user-s1-u2,
                            // so different users on the same server get separate instances.
                            String userKey = CoreSupport.concat("server-user-", serverId, "-", userId);
                            // Uses the non-short-circuit | so all three changed() calls run on
                            // every pass, and the composer sees the same sequence of comparisons
                            // each time. The initializer is rebuilt when any input changed or the
                            // slot is still empty.
                            boolean userInputsChanged = composer.changed(session) | composer.changed(channelList) | composer.changed(destination);
                            Object userInitializerValue = composer.rememberedValue();
                            if (userInputsChanged || userInitializerValue == empty) {
                                userInitializerValue = new ServerUserCallbacks(session, channelList, destination, (byte) 23);
                                composer.updateRememberedValue(userInitializerValue);
                            }
                            Callback1 userInitializer = (Callback1) userInitializerValue;
                            // ViewModelLoader.get needs a store owner. When StoreOwnerLocal
                            // provides none, the branch ends in the illegalState call below.
                            StoreOwner owner = StoreOwnerLocal.current(composer);
                            if (owner != null) {
                                // Gets the ServerAddViewModel stored under userKey in this owner,
                                // or creates it through a factory that runs userInitializer.
                                // Passes with the same key therefore work on the same instance.
                                ServerAddViewModel viewModel = (ServerAddViewModel) ViewModelLoader.get(KClasses.of(ServerAddViewModel.class), owner, userKey,
                                        CoreSupport.factoryFor(ServerAddViewModel.class, new InitializerLambdas((byte) 1), userInitializer),
                                        CreationExtrasSupport.defaultExtras(owner), composer);
                                // Collects the view model's state as an observed value. Its
                                // current value becomes the dialog state further down.
                                State addState = UiResources.collectState(viewModel.state, composer, 0);
                                boolean viewModelChanged = composer.changed(viewModel);
                                Object effect = composer.rememberedValue();
                                // The launched effect is keyed on viewModel, and its body object
                                // is rebuilt whenever the view model instance changes.
                                if (viewModelChanged || effect == empty) {
                                    effect = new ViewModelEffects(viewModel, null, (byte) 0);
                                    composer.updateRememberedValue(effect);
                                }
                                EffectsKt.launchedEffect((Callback2) effect, composer, viewModel);
                                State serversState = UiResources.collectState(((ServerRegistry) services.serverRegistry).servers, composer, 0);
                                // The provider key depends only on serverId (for example
                                // provider-s1), so every user of one server shares the same
                                // provider view model.
                                String providerKey = Strings.concat("provider-", serverId);
                                boolean providerInputsChanged = composer.changed(destination) | composer.changed(channelList);
                                Object providerInitializerValue = composer.rememberedValue();
                                if (providerInputsChanged || providerInitializerValue == empty) {
                                    providerInitializerValue = new ProviderCallbacks(destination, channelList, (byte) 5);
                                    composer.updateRememberedValue(providerInitializerValue);
                                }
                                Callback1 providerInitializer = (Callback1) providerInitializerValue;
                                StoreOwner providerOwner = StoreOwnerLocal.current(composer);
                                if (providerOwner != null) {
                                    // Loads the provider view model for this server and collects
                                    // its state. It then searches the profiles for the one whose
                                    // id equals userId; profile stays null when none matches.
                                    Iterator profileIterator = ((ProviderState) UiResources.collectState(((ProviderViewModel) ViewModelLoader.get(KClasses.of(ProviderViewModel.class), providerOwner, providerKey,
                                            CoreSupport.factoryFor(ProviderViewModel.class, new InitializerLambdas((byte) 1), providerInitializer), CreationExtrasSupport.defaultExtras(providerOwner), composer)).state, composer, 0)
                                            .getValue()).profiles.iterator();
                                    Object profileCandidate;
                                    do {
                                        if (!profileIterator.hasNext()) {
                                            profileCandidate = null;
                                            break;
                                        }
                                        profileCandidate = profileIterator.next();
                                    } while (!Intrinsics.areEqual(((Profile) profileCandidate).key, userId));
                                    Profile profile = (Profile) profileCandidate;
                                    // Same linear search, over the registry's servers by serverId.
                                    // A missing server or a null name both leave serverName as the
                                    // empty string. The title formats below therefore always
                                    // receive a non-null server name.
                                    Iterator serverIterator = ((ServerList) serversState.getValue()).servers.iterator();
                                    Object serverCandidate;
                                    do {
                                        if (!serverIterator.hasNext()) {
                                            serverCandidate = null;
                                            break;
                                        }
                                        serverCandidate = serverIterator.next();
                                    } while (!Intrinsics.areEqual(((SourceSummary) serverCandidate).sourceId, serverId));
                                    SourceSummary server = (SourceSummary) serverCandidate;
                                    String serverName;
                                    if (server != null) {
                                        serverName = server.sourceName;
                                    } else {
                                        serverName = null;
                                    }
                                    if (serverName == null) {
                                        serverName = "";
                                    }
                                    AddServerState addServerState = (AddServerState) addState.getValue();
                                    boolean eventTargetChanged = composer.changed(viewModel);
                                    Object eventHandler = composer.rememberedValue();
                                    if (eventTargetChanged || eventHandler == empty) {
                                        // Bound reference to viewModel.onEvent. It is recreated
                                        // only when the view model instance changes, so the dialog
                                        // gets a stable callback between passes.
                                        eventHandler = new MethodRef(1, viewModel, ServerAddViewModel.class, "onEvent",
                                                "onEvent(Lcom/tordavex/core/presentation/vm/MsAddEvent;)V", 0, (byte) 16);
                                        composer.updateRememberedValue(eventHandler);
                                    }
                                    Callback1 onEvent = (Callback1) (MethodRef) eventHandler;
                                    // The dismiss action has no inputs, so it is built once and
                                    // reused for as long as this slot lives.
                                    Object noAction = composer.rememberedValue();
                                    if (noAction == empty) {
                                        noAction = new EmptyActions((byte) 29);
                                        composer.updateRememberedValue(noAction);
                                    }
                                    Callback0 onDismiss = (Callback0) noAction;
                                    // changedInstance compares the navigator by instance. A new
                                    // navigator object rebuilds the back action that uses it.
                                    boolean navigatorChanged = composer.changedInstance(navigator);
                                    Object backAction = composer.rememberedValue();
                                    if (navigatorChanged || backAction == empty) {
                                        backAction = new NavigationActions(navigator, (byte) 13);
                                        composer.updateRememberedValue(backAction);
                                    }
                                    Callback0 onBack = (Callback0) backAction;
                                    String profileName;
                                    if (profile != null) {
                                        profileName = profile.name;
                                    } else {
                                        profileName = null;
                                    }
                                    String title;
                                    // Each title path opens a replace group with its own key.
                                    // Switching between having and not having a profile name
                                    // therefore replaces that part of the composition instead of
                                    // reusing the other path's contents.
                                    if (profileName == null) {
                                        composer.startReplaceGroup(1743948804);
                                        composer.endReplaceGroup();
                                        title = null;
                                    } else {
                                        composer.startReplaceGroup(1743948805);
                                        title = StringResources_androidKt.stringResource(R.string.app_server_profile_on, new Object[]{profileName, serverName}, composer, 0);
                                        composer.endReplaceGroup();
                                    }
                                    // Without a matching profile the title falls back to the server-only text.
                                    if (title == null) {
                                        composer.startReplaceGroup(56258636);
                                        title = StringResources_androidKt.stringResource(R.string.app_server_me_on, new Object[]{serverName}, composer, 0);
                                    } else {
                                        // A title already exists, so only an empty group with its
                                        // own key is opened. The end call below closes whichever
                                        // of the two groups was started.
                                        composer.startReplaceGroup(56255784);
                                    }
                                    composer.endReplaceGroup();
                                    String lead = StringResources_androidKt.stringResource(R.string.app_server_profile_lead, composer, 0);
                                    // Shows the add-server dialog with the view model's current
                                    // state, its event handler, the dismiss and back actions, and
                                    // the title and lead text.
                                    UiUtils.AddServerDialog(addServerState, onEvent, onDismiss, onBack, new DialogText(title, lead), null, composer, 384, 32);
                                    return unit;
                                }
                                // Raised when no owner is available for the provider view model.
                                // The same message covers a missing owner for the add-server view
                                // model in the else branch.
                                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            } else {
                                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                            unit = null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    PanelModel model = (PanelModel) first;
                    String label = (String) second;
                    Callback0 onClick = (Callback0) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    EffectsKt.LabeledPanel(model, label, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 22:
                {
                    ToggleModel model = (ToggleModel) third;
                    Callback1 onToggle = (Callback1) first;
                    Callback1 onFocus = (Callback1) second;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SettingsViewsKt.ToggleOption(model, onToggle, onFocus, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    List items = (List) second;
                    Callback1 onSelect = (Callback1) first;
                    Modifier modifier = (Modifier) fourth;
                    ComposableLambdaImpl block = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Every kind outside 0 to 22 ends here. It casts the slots as a list, a select
                    // callback, a modifier and a block.
                    GridKt.Grid(items, onSelect, modifier, block, composer, RecomposeScopeImplKt.updateChangedFlags(1576321));
                    return unit;
                }
        }
    }

    /**
     * Constructor that takes kind from the caller. first is typed ScreenModel and fourth is typed
     * UiModifier, matching the plain branches that read a model from first and a modifier from
     * fourth.
     */
    public LambdaSwitch(ScreenModel first, Modifier fourth, Object second, Object third, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixed to kind 1. It holds the modifier, panel state, child block and scaffold host that case
     * 1 uses to emit its node directly.
     */
    public LambdaSwitch(Modifier fourth, PanelState first, ComposableLambdaImpl second, ScaffoldHost third) {
        kind = 1;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind-4 instance. The selection model goes to third and the select callback to first, which
     * is where case 4 reads them.
     */
    public LambdaSwitch(SelectionModel third, Callback1 first, Modifier fourth, Callback1 second, int flags) {
        kind = 4;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
    }

    public LambdaSwitch(ToggleModel third, Callback1 first, Callback1 second, Modifier fourth, int flags) {
        kind = 22;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * The overloads from here on take kind from the caller and differ only in which slots are
     * typed. Java chooses among them by the static argument types at the call site. Which slot
     * each value lands in follows the chosen overload's parameter names, not the argument order.
     */
    public LambdaSwitch(Object second, Callback1 first, Modifier fourth, Object third, int flags, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    public LambdaSwitch(Object second, Callback1 first, Object third, Object fourth, int flags, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    public LambdaSwitch(Object first, Object second, Callback0 third, Object fourth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Matches the kinds that read a StateHolder2 navigator from fourth: 10, 19 and 20.
     */
    public LambdaSwitch(Object first, Object second, Object third, StateHolder2 fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
