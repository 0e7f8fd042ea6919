/*
 * Packs about two dozen small composable bodies into one two-argument function. The tag given at
 * construction picks a switch branch, and first, second and third hold the values that branch
 * captured. Most branches take the composer and the change flags as invoke's arguments, then
 * either call one screen-level composable or build their content inline; tag 18 takes two Floats
 * instead and drives a scroll. The inline branches read remembered slots in a fixed order,
 * rebuilding a cached callback only when its inputs change, so that order must stay the same on
 * every recomposition.
 */
package unnamed;

import android.content.Context;

import com.tordavex.app.shell.Dest$EditProvider;
import com.tordavex.core.data.partner.PartnerRepository;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.internal.Reflection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ComposeLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke; any value without a case, negatives included, falls to the
     * default dialog-host branch.
     */
    public final byte tag;
    /**
     * What each field holds depends on tag: in every branch that uses a Modifier3, first is that
     * modifier, and the other two fields carry state, actions or content.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores p3 as first and p1, p2 as second and third, so a modifier passed last still lands in
     * first, where the branches read it.
     */
    public ComposeLambda(Object p1, Object p2, Modifier p3, int dummyParam, byte theTag) {
        this.tag = theTag;
        this.second = p1;
        this.third = p2;
        this.first = p3;
    }

    /**
     * Stores the arguments in order; the overload with an extra int stores the same fields and
     * keeps nothing of the int.
     */
    public ComposeLambda(Object p1, Object p2, Object p3, byte theTag) {
        this.tag = theTag;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    public ComposeLambda(Object p1, Object p2, Object p3, int dummyParam, byte theTag) {
        this.tag = theTag;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    /**
     * a is the Composer and b the boxed change flags, except in tag 18 where both are Floats.
     * empty is the sentinel that rememberedValue returns for a slot never written, so comparing
     * against it tells a first composition from a later one. Normal completion returns Unit; the
     * early exits in tags 20 and 21 return result while it is still null.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        byte tag = this.tag;
        Object empty = Composer.Companion.getEmpty();
        ProviderState providerState = null;
        // Stays null except in tag 20, where a converted provider snapshot is held here until Unit
        // replaces it.
        Object result = null;
        // Starts at 1 and is cleared only in tag 6, where 1 means the programme ended at or before
        // the current time.
        int ended = 1;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        // Each tag selects one composable body
        switch (tag) {
            case 0:
                {
                    Modifier modifier = (Modifier) first;
                    SelectionState state = (SelectionState) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) a;
                    int changed = (Integer) b;
                    // shouldExecute decides from bit 0 of changed and from whether changed & 3
                    // equals 2; when it returns false, skipToGroupEnd leaves this group's earlier
                    // output as it was.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Object callback = composer.rememberedValue();
                        // The click callback is built only on the first composition; later passes
                        // reuse the stored instance.
                        if (callback == empty) {
                            callback = new StateLambda(state, (byte) 6);
                            composer.updateRememberedValue(callback);
                        }
                        Modifier handledModifier = ResponseLoader.withCallback(modifier, (ActionCallback3) callback);
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        // Long.hashCode folds the 64-bit compound key into the int stored on the
                        // node.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, handledModifier);
                        ComposeUiNode.Companion.getClass();
                        // Builds the box node by hand. The node must be started, created when
                        // inserting or reused otherwise, before its measure policy, locals, key
                        // hash and modifier are set. content runs before end(true), so the nodes
                        // it emits become this box's children.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer boxedHash = keyHash;
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        ComposeBridges.updaterReconcile(composer);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        content.invoke(composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ContainerStyle style = (ContainerStyle) first;
                    ContainerColors colors = (ContainerColors) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // The incoming flags are only cast, and null-checked by getClass on the line
                    // above; a fixed ChangedFlags value is passed in place of b. Most delegating
                    // tags below follow this same pattern.
                    Containers.Container(style, colors, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) first;
                    RowStyle style = (RowStyle) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards modifier, row style and content to the styled row, with a fixed
                    // flag value.
                    Rows.StyledRow(modifier, style, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 3:
                {
                    NavigateAction navigate = (NavigateAction) first;
                    ArrayList items = (ArrayList) second;
                    ActionCallback3 onSelect = (ActionCallback3) third;
                    Composer composer = (Composer) a;
                    int changed = (Integer) b;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The list takes the remaining space with weight 1 and spaces its items by
                        // 2.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, false);
                        Arrangement.HorizontalOrVertical spacing = ComposeBridges.spacedBy(2.0F);
                        // The non-short-circuit | makes all three change checks run on every pass,
                        // so the composer reads the same number of slots each time; || could stop
                        // early and shift every later slot.
                        boolean argsChanged = composer.changedInstance(items) | composer.changed(onSelect) | composer.changed(navigate);
                        Object listContent = composer.rememberedValue();
                        // The item content is rebuilt when items, onSelect or navigate differ from
                        // the last pass, or on first composition.
                        if (argsChanged || listContent == empty) {
                            listContent = new ActionDispatcher3(items, onSelect, navigate, (byte) 5);
                            composer.updateRememberedValue(listContent);
                        }
                        FlowUtils.lazyList(weight, null, null, spacing, null, null, false, null, (ActionCallback3) listContent, composer, 24576, 494);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ListUiState listState = (ListUiState) second;
                    Action action = (Action) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the list state, the action and the modifier unchanged.
                    ListScreens.ListScreen(listState, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    String title = (String) first;
                    MediaContent content = (MediaContent) second;
                    String subtitle = (String) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the title, the media content and the subtitle to the guide header.
                    MediaGuideUtils.GuideHeader(title, content, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    Programme programme = (Programme) first;
                    GuideRowState rowState = (GuideRowState) second;
                    ChannelEntry entry = (ChannelEntry) third;
                    Composer composer = (Composer) a;
                    int changed = (Integer) b;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // airing is 1 only for a non-null programme that isAiredAt reports as on
                        // air at currentTimeMs.
                        int airing = programme != null && programme.isAiredAt(rowState.currentTimeMs) ? 1 : 0;
                        // A null programme or one whose endMs lies after currentTimeMs clears
                        // ended; otherwise it stays 1.
                        if (programme == null || programme.endMs > rowState.currentTimeMs) {
                            ended = 0;
                        }
                        int groupKey;
                        int label;
                        // Example with currentTimeMs 5000: a programme not airing, with endMs
                        // 4000, on a channel with catchUpDays 3 gets guide_watch_from_start. With
                        // catchUpDays 0, a null channel or a null entry it gets guide_watch_live,
                        // as does one not airing with endMs 6000. An airing programme or a null
                        // one gets guide_watch.
                        if (airing == 0 && programme != null) {
                            if (ended != 0 && entry != null) {
                                ChannelSummary channel = entry.channel;
                                if (channel != null && channel.catchUpDays > 0) {
                                    groupKey = 1742368779;
                                    label = R.string.guide_watch_from_start;
                                } else {
                                    groupKey = 1742371589;
                                    label = R.string.guide_watch_live;
                                }
                            } else {
                                groupKey = 1742371589;
                                label = R.string.guide_watch_live;
                            }
                        } else {
                            groupKey = 1742364608;
                            label = R.string.guide_watch;
                        }
                        // Each label is resolved together with its own group key, so each label
                        // choice is a distinct group.
                        DecoderUtils.labeledButton("OK", HashMixer.resolveString(composer, groupKey, label, composer, false), null, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    List items = (List) second;
                    ActionCallback3 onSelect = (ActionCallback3) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the items, the select callback and the modifier to the guide item
                    // list.
                    MediaGuideUtils.GuideItems(items, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    return unit;
                }
            case 8:
                {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Passes the three strings in their stored order.
                    DecoderUtils.LabeledRows(firstText, secondText, thirdText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    SuggestionKind kind = (SuggestionKind) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the suggestion kind, title and subtitle.
                    ComposeUtils.SuggestionRow(kind, title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return unit;
                }
            case 10:
                {
                    DetailState detailState = (DetailState) second;
                    Action action = (Action) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the detail state, the action and the modifier to the detail pane.
                    TokenSplitter.DetailPane(detailState, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    ChannelDetailsHolder details = (ChannelDetailsHolder) first;
                    ActionCallback3 onSelect = (ActionCallback3) second;
                    Action action = (Action) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Passes the channel details and both callbacks to the location picker.
                    AppUtils3.LocationPicker(details, onSelect, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    Action action = (Action) second;
                    NavigateAction navigate = (NavigateAction) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the action, the navigate action and the modifier to the navigation
                    // row.
                    AppUtils2.NavigationRow(action, navigate, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return unit;
                }
            case 13:
                {
                    PartnerScope scope = (PartnerScope) first;
                    PartnerRepository repository = (PartnerRepository) second;
                    Action action = (Action) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Passes the partner scope, the repository and the action to the partner
                    // section.
                    AppHelpers.PartnerSection(scope, repository, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    PlayerHandle player = (PlayerHandle) first;
                    PlayerOptionsState options = (PlayerOptionsState) second;
                    ActionCallback3 onChange = (ActionCallback3) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Passes the player handle, its options state and the change callback to the
                    // player options.
                    PlayerSettingsKt.PlayerOptions(player, options, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 15:
                {
                    PinState pinState = (PinState) second;
                    ActionCallback3 onChange = (ActionCallback3) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the pin state, the change callback and the modifier to the pin
                    // entry.
                    ResponseLoader.pinEntry(pinState, onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    ProviderState state = (ProviderState) second;
                    Action action = (Action) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the provider state, the action and the modifier to the settings
                    // section.
                    ProviderSettingsScreens.SettingsSection(state, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 17:
                {
                    ChannelItem item = (ChannelItem) second;
                    Action action = (Action) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the channel item, the action and the modifier to the list item.
                    AppUtils2.ChannelListItem(item, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    FloatHolder holder = (FloatHolder) first;
                    ScrollLogic logic = (ScrollLogic) second;
                    ScrollOwner owner = (ScrollOwner) third;
                    // Here a is the target position, and b is a Float that is only cast and
                    // null-checked.
                    float target = (Float) a;
                    ((Float) b).getClass();
                    // delta is the distance from the current value to the target, passed through
                    // reverseIfNeeded and converted to the offset type the owner scrolls by.
                    long delta = logic.toOffset(logic.reverseIfNeeded(target - holder.value));
                    ScrollLogic ownerLogic = owner.logic;
                    // Only what the owner consumed is converted back and added, so holder.value
                    // follows the position actually reached. For example, with holder.value 10 and
                    // target 25 the delta is 15, and if 5 is consumed holder.value becomes 15,
                    // when reverseIfNeeded returns values unchanged.
                    float consumed = logic.reverseIfNeeded(logic.toFloat(ownerLogic.dispatchScroll(ownerLogic.scope, delta, 1)));
                    holder.value += consumed;
                    return unit;
                }
            case 19:
                {
                    SeekBarStyle style = (SeekBarStyle) first;
                    MovableValue value = (MovableValue) second;
                    ActionCallback3 onChange = (ActionCallback3) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the seek bar style, the movable value and the change callback.
                    UiHelpers.SeekBar(style, value, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 20:
                {
                    ChannelList list = (ChannelList) first;
                    // entry is read from the CacheFlow's current value on every invoke and may be
                    // null.
                    BackStackEntry entry = (BackStackEntry) ((CacheFlow) second).value;
                    FocusRequesterHolder focus = (FocusRequesterHolder) third;
                    Composer composer = (Composer) a;
                    int changed = (Integer) b;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Nothing is drawn until the selection holds a config; the branch still
                        // returns Unit.
                        ManagerState config = (ManagerState) list.selection.getValue();
                        if (config != null) {
                            // The factory captures the application context rather than the context
                            // from the composition local.
                            Context appContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();
                            // As in tag 3, | keeps all three change checks and their slot reads
                            // running on every pass.
                            boolean argsChanged = composer.changedInstance(appContext) | composer.changedInstance(config) | composer.changedInstance(list);
                            Object factory = composer.rememberedValue();
                            if (argsChanged || factory == empty) {
                                factory = new ActionDispatcher3(appContext, config, list, (byte) 24);
                                composer.updateRememberedValue(factory);
                            }
                            ActionCallback3 factoryCallback = (ActionCallback3) factory;
                            // A view model owner must be present; without one the error is
                            // reported and the method returns the still-null result, composing
                            // nothing more.
                            ViewModelOwner owner = OwnerLookup.current(composer);
                            if (owner == null) {
                                IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                return result;
                            }
                            // The view model is looked up on that owner under the fixed key
                            // "add-media-server", with the remembered factory callback supplying
                            // its construction.
                            SourceConnection viewModel = (SourceConnection) AppHelpers2.createBrowseSession(Reflection.getOrCreateKotlinClass(SourceConnection.class), owner, "add-media-server",
                                    ExceptionUtils.factoryOf(SourceConnection.class, new FactoryLambda((byte) 1), factoryCallback), ProviderSettingsScreens.extrasFor(owner), composer);
                            // uiState follows viewModel.state and later supplies the session state
                            // shown on the screen.
                            State uiState = ComposeUtils2.rememberValueState(viewModel.state, composer, 0);
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object effect = composer.rememberedValue();
                            // The effect is rebuilt only for a new view model instance and is
                            // registered with the view model as its key.
                            if (viewModelChanged || effect == empty) {
                                effect = new EffectLambda(viewModel, null, (byte) 1);
                                composer.updateRememberedValue(effect);
                            }
                            Effects.rememberDialogState((SuspendFunction2) effect, composer, viewModel);
                            // The two group keys differ, so composing with and without an entry
                            // uses separate groups; the entry effect runs only inside the second
                            // one.
                            if (entry == null) {
                                composer.startReplaceGroup(1645201389);
                            } else {
                                composer.startReplaceGroup(1645201390);
                                ParcelUtils.rememberEffect(entry, composer, 0);
                            }
                            composer.endReplaceGroup();
                            StateStream results;
                            if (entry != null) {
                                results = entry.results;
                            } else {
                                results = null;
                            }
                            State resultState;
                            // Same split for the results stream: a null stream opens an empty
                            // group, and otherwise the stream is collected inside its own group.
                            if (results == null) {
                                composer.startReplaceGroup(1645282268);
                                composer.endReplaceGroup();
                                resultState = null;
                            } else {
                                composer.startReplaceGroup(-501115707);
                                resultState = ComposeUtils2.rememberValueState(results, composer, 0);
                                composer.endReplaceGroup();
                            }
                            if (resultState != null) {
                                ProviderSnapshot snapshot = (ProviderSnapshot) resultState.getValue();
                                if (snapshot != null) {
                                    // The snapshot's status is mapped by name with valueOf, which
                                    // throws IllegalArgumentException when ProviderStatus has no
                                    // constant of that name. providerState stays null if there is
                                    // no entry, no results stream or no snapshot.
                                    providerState = new ProviderState(snapshot.key, ProviderStatus.valueOf(snapshot.status.name()), snapshot.label, snapshot.extra);
                                    result = providerState;
                                }
                            }
                            SessionManager sessionState = (SessionManager) uiState.getValue();
                            boolean viewModelChangedAgain = composer.changedInstance(viewModel);
                            Object onEvent = composer.rememberedValue();
                            if (viewModelChangedAgain || onEvent == empty) {
                                // The event callback is a bound reference to the view model's
                                // onEvent, rebuilt only when the view model instance changes.
                                EventReference reference = new EventReference(1, viewModel, SourceConnection.class, "onEvent",
                                        "onEvent(Lcom/tordavex/core/presentation/vm/MsAddEvent;)V", 0, (byte) 24);
                                composer.updateRememberedValue(reference);
                                onEvent = reference;
                            }
                            ActionCallback3 eventCallback = (ActionCallback3) (FunctionBase) onEvent;
                            boolean focusChanged = composer.changed(focus);
                            Object onBack = composer.rememberedValue();
                            // changed(focus) is called once for each remembered action because
                            // each call reads its own slot; the back and done actions are separate
                            // NavigateLambda instances told apart by their tag.
                            if (focusChanged || onBack == empty) {
                                onBack = new NavigateLambda(focus, (byte) 15);
                                composer.updateRememberedValue(onBack);
                            }
                            Action backAction = (Action) onBack;
                            boolean focusChangedAgain = composer.changed(focus);
                            Object onDone = composer.rememberedValue();
                            if (focusChangedAgain || onDone == empty) {
                                onDone = new NavigateLambda(focus, (byte) 16);
                                composer.updateRememberedValue(onDone);
                            }
                            // providerState passes any result returned through the back-stack
                            // entry into the add-server screen.
                            MediaServerScreens.AddServerScreen(sessionState, eventCallback, backAction, (Action) onDone, null, providerState, composer, 0, 16);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Completion always returns Unit, which replaces any providerState held in
                    // result.
                    result = unit;
                    return result;
                }
            case 21:
                {
                    NavigationEvent destination = (NavigationEvent) first;
                    ChannelList list = (ChannelList) second;
                    FocusRequesterHolder focus = (FocusRequesterHolder) third;
                    Composer composer = (Composer) a;
                    int changed = (Integer) b;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The cast throws ClassCastException for any other NavigationEvent;
                        // prefixing providerId gives each provider its own view model key.
                        String key = HashHelper.concat("provider-", ((Dest$EditProvider) destination).providerId);
                        boolean argsChanged = composer.changedInstance(destination) | composer.changedInstance(list);
                        Object factory = composer.rememberedValue();
                        // The factory is rebuilt when the destination or the list changes, so a
                        // new provider id gets a matching factory.
                        if (argsChanged || factory == empty) {
                            factory = new QrHolder(destination, list, (byte) 7);
                            composer.updateRememberedValue(factory);
                        }
                        ActionCallback3 factoryCallback = (ActionCallback3) factory;
                        ViewModelOwner owner = OwnerLookup.current(composer);
                        // Same owner requirement and early null return as in tag 20.
                        if (owner == null) {
                            IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return result;
                        }
                        ProviderDetailViewModel viewModel = (ProviderDetailViewModel) AppHelpers2.createBrowseSession(Reflection.getOrCreateKotlinClass(ProviderDetailViewModel.class), owner, key,
                                ExceptionUtils.factoryOf(ProviderDetailViewModel.class, new FactoryLambda((byte) 1), factoryCallback), ProviderSettingsScreens.extrasFor(owner), composer);
                        State uiState = ComposeUtils2.rememberValueState(viewModel.state, composer, 0);
                        ProviderInfo provider = ((ProviderDetailState) uiState.getValue()).provider;
                        // The detail screen is composed only once the state holds a provider;
                        // until then this branch draws nothing.
                        if (provider != null) {
                            EditState editState = ((ProviderDetailState) uiState.getValue()).editState;
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object onEvent = composer.rememberedValue();
                            // onEvent is bound to this view model's onEvent and rebuilt only for a
                            // new instance.
                            if (viewModelChanged || onEvent == empty) {
                                onEvent = new EventReference(1, viewModel, ProviderDetailViewModel.class, "onEvent",
                                        "onEvent(Lcom/tordavex/core/presentation/vm/ProviderDetailEvent;)V", 0,
                                        (byte) 19);
                                composer.updateRememberedValue(onEvent);
                            }
                            ActionCallback3 eventCallback = (ActionCallback3) (FunctionBase) onEvent;
                            boolean focusChanged = composer.changed(focus);
                            Object onBack = composer.rememberedValue();
                            if (focusChanged || onBack == empty) {
                                onBack = new NavigateLambda(focus, (byte) 14);
                                composer.updateRememberedValue(onBack);
                            }
                            ProviderDetailScreens.DetailScreen(provider, editState, eventCallback, (Action) onBack, null, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = unit;
                    return result;
                }
            case 22:
                {
                    PanelSpec panel = (PanelSpec) first;
                    Action primaryAction = (Action) second;
                    Action secondaryAction = (Action) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Passes the panel and both actions to the settings panel.
                    ComposeUtils.SettingsPanel(panel, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 23:
                {
                    String label = (String) first;
                    Long time = (Long) second;
                    TimeFormat format = (TimeFormat) third;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the label, the time and its format; time is a boxed Long and may be
                    // null.
                    TimeLabels.TimeLabel(label, time, format, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return unit;
                }
            case 24:
                {
                    ListSectionState sectionState = (ListSectionState) second;
                    ActionCallback3 onSelect = (ActionCallback3) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // Forwards the section state, the select callback and the modifier to the list
                    // section.
                    MediaServerScreens.ListSection(sectionState, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            // Reached for every tag outside 0 to 24.
            default:
                {
                    DialogHost host = (DialogHost) first;
                    HostContent hostContent = (HostContent) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) a;
                    int changed = (Integer) b;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        HostState hostState = host.state;
                        // Two host effects of different tags are each remembered against the host
                        // and registered with hostState as key, before hostContent shows the
                        // content.
                        boolean hostChanged = composer.changedInstance(host);
                        Object firstEffect = composer.rememberedValue();
                        if (hostChanged || firstEffect == empty) {
                            firstEffect = new HostEffectLambda(host, null, (byte) 0);
                            composer.updateRememberedValue(firstEffect);
                        }
                        Effects.rememberDialogState((SuspendFunction2) firstEffect, composer, hostState);
                        boolean hostChangedAgain = composer.changedInstance(host);
                        Object secondEffect = composer.rememberedValue();
                        if (hostChangedAgain || secondEffect == empty) {
                            secondEffect = new HostEffectLambda(host, null, (byte) 1);
                            composer.updateRememberedValue(secondEffect);
                        }
                        Effects.rememberDialogState((SuspendFunction2) secondEffect, composer, hostState);
                        hostContent.show(hostState, content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
