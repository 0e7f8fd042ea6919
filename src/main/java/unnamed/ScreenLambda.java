/*
 * Keeps a kind byte plus four captured objects, and each time invoke runs it casts them to
 * whatever that kind expects and emits one piece of UI through a Composer. The pieces are a
 * prefetching content host, day-tab rows, a labelled box, home shelves, a handoff panel, a
 * language list, matching buttons, VPN setup, player options, playback settings, recently added, a
 * profile editor, a selection pointer modifier and a device removal dialog. Every UI branch
 * null-checks its receiver, then passes bits of the changed flags to composer.R; when R returns
 * false, only composer.U is called. Child callbacks are rebuilt only when a comparison call (f, h,
 * g or d) returns true or the slot read by O still equals ComposerSentinel.a, and the new object
 * is then handed to k0. Kinds 9, 12, 13 and 14 forward to private methods, and only kind 14
 * returns a modifier rather than Unit.a.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import com.tordavex.core.api.DeviceSummary;
import com.tordavex.core.presentation.model.Hero;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.core.presentation.model.MediaShelf;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Composable lambda bodies shared by several screens; {@code kind} selects which body runs.
 */
public final class ScreenLambda implements ChannelResolver {

    /**
     * Chooses the branch in invoke. Values 0 to 14 each have a case, and 9, 12, 13 and 14 forward
     * to private methods. Any other value, including a negative byte, falls through to the default
     * device removal branch, so an unexpected kind renders that dialog and does not fail.
     */
    public final byte kind;

    /**
     * The four captured objects are stored untyped, and each branch casts them to the types its
     * kind needs. If the objects don't match the kind, invoke throws a ClassCastException when it
     * runs (null values pass the casts). Nothing checks this at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the kind 10 player options variant. Its parameters keep the order the branch reads
     * them in: first is the open setting, second the options state, third the change callback and
     * fourth the focused setting.
     */
    public ScreenLambda(MutableState first, PlayerOptionsState second, ActionCallback3 third, MutableState fourth) {
        kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 9 body. It lists the provider's setup steps, picks an input form from the provider
     * ordinal, and adds an optional failure message and an optional validation problem. It ends
     * with a note that depends on the provider flow. The fields are read as first VpnState, second
     * VpnProvider, third StreamSource and fourth the submit callback, so the five-argument
     * constructor must get them as (provider, source, callback, state, 9).
     */
    private final Object composeVpnSetup(Object receiver, Object composerObj, Object flags) {
        VpnProvider vpnProvider = (VpnProvider) this.second;
        StreamSource streamSource = (StreamSource) this.third;
        ActionCallback3 onSubmit = (ActionCallback3) this.fourth;
        VpnState vpnState = (VpnState) this.first;
        ColumnScope columnScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Integer) flags).intValue();
        // Calling getClass on the receiver throws NullPointerException when it is null. The scope
        // is not otherwise read in this method.
        columnScope.getClass();
        // The second argument is false only when the 16 bit is set and the 1 bit is clear. For
        // example, flags 16 give false, while 0 or 17 give true. If R returns false, the else
        // branch calls U and nothing below is emitted.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            composer.startReplaceGroup(1304581736);
            // The step list is fetched here to drive the loop and fetched again inside the loop to
            // decide on numbering. Both calls take the same provider.
            ArrayList setupSteps = ResourceStrings.getSetupSteps(vpnProvider);
            int size = setupSteps.size();
            int position = 0;
            int index = 0;
            // position walks the list, while index counts steps from zero and is advanced to
            // stepNumber at the end of each pass. So the third step (index 2) is formatted with
            // the number 3.
            while (position < size) {
                Object next = setupSteps.get(position);
                position++;
                int stepNumber = index + 1;
                // index can only become negative after incrementing past Integer.MAX_VALUE. The
                // throw null that follows makes sure the branch never falls through, even if
                // throwIndexOverflow returns.
                if (index < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                String step = (String) next;
                // Numbering is applied only when the provider has more than one step. With a
                // single step, its raw text is shown with no number. Both arms call a0 with
                // different constants and are followed by the same p(false).
                if (ResourceStrings.getSetupSteps(vpnProvider).size() > 1) {
                    composer.startReplaceGroup(94632406);
                    // The format arguments are passed as the one-based number followed by the step
                    // text. The second entry, for example, is formatted with (2, its text).
                    step = SettingsScreens.getFormattedString(R.string.settings_numbered_step, new Object[]{Integer.valueOf(stepNumber), step}, composer);
                } else {
                    composer.startReplaceGroup(94634366);
                }
                composer.endReplaceGroup();
                TextLabel.a(step, TextAlign.g, null, ColorTheme.i, 0, null, composer, 0, 52);
                index = stepNumber;
            }
            composer.endReplaceGroup();
            // The ordinal picks the form. 0 shows an account-number field with a hint, passing 3
            // and false. 1 shows an access-token field with an empty hint, passing 1 and true. 2
            // goes to VpnCredentials. Every higher ordinal shows a QR code followed by a paste
            // field for a key.
            int providerOrdinal = vpnProvider.ordinal();
            Object empty = Composer.Companion.getEmpty();
            if (providerOrdinal == 0) {
                composer.startReplaceGroup(1304589237);
                String howTo = SettingsScreens.getStringRes(R.string.settings_vpn_how_account_number, composer);
                String hint = SettingsScreens.getStringRes(R.string.settings_vpn_16_digits, composer);
                String buttonLabel = SettingsScreens.getStringRes(R.string.settings_ms_sign_in, composer);
                boolean selected = streamSource.selected;
                // The wrapper around onSubmit is rebuilt only when f(onSubmit) returns true or the
                // slot still holds the sentinel. Each form tags its ActionCallback2 differently
                // (11 here, 9 for the token form, 10 for the key form), so the same callback is
                // wrapped differently per form.
                boolean changed = composer.changed(onSubmit);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new ActionCallback2(onSubmit, (byte) 11);
                    composer.updateRememberedValue(cached);
                }
                AppUtils3.VpnTextField(howTo, hint, 3, false, buttonLabel, selected, (ActionCallback3) cached, composer, 3456);
                composer.endReplaceGroup();
            } else if (providerOrdinal == 1) {
                composer.startReplaceGroup(1304598464);
                String howTo = SettingsScreens.getStringRes(R.string.settings_vpn_how_access_token, composer);
                String buttonLabel = SettingsScreens.getStringRes(R.string.settings_ms_sign_in, composer);
                boolean selected = streamSource.selected;
                boolean changed = composer.changed(onSubmit);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new ActionCallback2(onSubmit, (byte) 9);
                    composer.updateRememberedValue(cached);
                }
                AppUtils3.VpnTextField(howTo, "", 1, true, buttonLabel, selected, (ActionCallback3) cached, composer, 3504);
                composer.endReplaceGroup();
            } else if (providerOrdinal != 2) {
                composer.startReplaceGroup(1788129845);
                AppUtils3.VpnQrCode(vpnState, vpnProvider, composer, 0);
                String orPaste = SettingsScreens.getStringRes(R.string.settings_vpn_or_paste, composer);
                String buttonLabel = SettingsScreens.getStringRes(R.string.settings_vpn_add_key_button, composer);
                boolean selected = streamSource.selected;
                boolean changed = composer.changed(onSubmit);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new ActionCallback2(onSubmit, (byte) 10);
                    composer.updateRememberedValue(cached);
                }
                // Unlike the other forms, the paste field's hint is a literal string and not a
                // string resource.
                AppUtils3.VpnTextField(orPaste, "PrivateKey = \u2026", 1, true, buttonLabel, selected, (ActionCallback3) cached, composer, 3504);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1304605748);
                // This form skips the cached wrapper and hands onSubmit straight to
                // VpnCredentials, along with the selected flag.
                AppUtils3.VpnCredentials(streamSource.selected, onSubmit, composer, 0);
                composer.endReplaceGroup();
            }
            // A failure line is added only when streamSource.failure is non-null. Its text comes
            // from getVpnFailureMessage, and it has 4 units of padding at the top. Both arms close
            // with the same p(false) below.
            UsState usState = streamSource.failure;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            if (usState == null) {
                composer.startReplaceGroup(1788432745);
            } else {
                composer.startReplaceGroup(1788432746);
                TextLabel.a(ResourceStrings.getVpnFailureMessage(usState), TextAlign.g, MediaUtils.padEachDefault(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), SettingsComponents.b, 0, null, composer, 384, 48);
            }
            composer.endReplaceGroup();
            // Each VpnProblem ordinal from 0 to 10 has its own message resource. Any other ordinal
            // reaches the default, which calls Unreachable.a() and returns null from the whole
            // body, skipping the closing note and the final Unit.a.
            VpnProblem vpnProblem = streamSource.problem;
            if (vpnProblem == null) {
                composer.startReplaceGroup(1788551785);
            } else {
                composer.startReplaceGroup(1788551786);
                int problemRes;
                switch (vpnProblem.ordinal()) {
                    case 0:
                        problemRes = R.string.settings_vpn_problem_empty;
                        break;
                    case 1:
                        problemRes = R.string.settings_vpn_problem_too_large;
                        break;
                    case 2:
                        problemRes = R.string.settings_vpn_problem_no_private_key;
                        break;
                    case 3:
                        problemRes = R.string.settings_vpn_problem_bad_private_key;
                        break;
                    case 4:
                        problemRes = R.string.settings_vpn_problem_no_address;
                        break;
                    case 5:
                        problemRes = R.string.settings_vpn_problem_bad_address;
                        break;
                    case 6:
                        problemRes = R.string.settings_vpn_problem_bad_peer_key;
                        break;
                    case 7:
                        problemRes = R.string.settings_vpn_problem_no_preshared_key;
                        break;
                    case 8:
                        problemRes = R.string.settings_vpn_problem_bad_preshared_key;
                        break;
                    case 9:
                        problemRes = R.string.settings_vpn_problem_no_endpoint;
                        break;
                    case 10:
                        problemRes = R.string.settings_vpn_problem_bad_endpoint;
                        break;
                    default:
                        Unreachable.a();
                        return null;
                }
                // The problem text is resolved through ResourceStrings.getString2 without the
                // composer, unlike the instruction strings above, which go through
                // SettingsScreens.getStringRes.
                TextLabel.a(ResourceStrings.getString2(problemRes), TextAlign.g, MediaUtils.padEachDefault(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), SettingsComponents.b, 0, null, composer, 384, 48);
            }
            composer.endReplaceGroup();
            // Only the SIGN_IN flow gets the login note. Every other flow value, including null,
            // gets the key note. The note is drawn in ColorTheme.g with 6 units of top padding.
            TextLabel.a(SettingsScreens.getStringRes(vpnProvider.flow == VpnFlow.SIGN_IN ? R.string.settings_vpn_login_stays : R.string.settings_vpn_key_stays, composer), TextAlign.i, MediaUtils.padEachDefault(modifierCompanion, 0.0f, 6.0f, 0.0f, 0.0f, 13), ColorTheme.g, 0, null, composer, 384, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12 body: a titled shelf whose content lambda captures the recently added state, the
     * set, the screen callbacks and the open function. The fields arrive as first onOpen, second
     * the set, third the state and fourth the callbacks.
     */
    private final Object composeRecentlyAdded(Object receiver, Object composerObj, Object flags) {
        Set set = (Set) this.second;
        RecentlyAddedState recentlyAddedState = (RecentlyAddedState) this.third;
        ScreenCallbacks screenCallbacks = (ScreenCallbacks) this.fourth;
        Function2 onOpen = (Function2) this.first;
        LazyItemScope dualSlot = (LazyItemScope) receiver;
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Integer) flags).intValue();
        // getClass on the receiver throws NullPointerException when the slot scope is null. The
        // scope is not passed on.
        dualSlot.getClass();
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            String title = SettingsScreens.getStringRes(R.string.home_recently_added, composer);
            // The single | evaluates every comparison call even after one returns true, so h and f
            // run on all four inputs on every pass. A true from any of them rebuilds the
            // CaptureLambda.
            boolean changed = composer.changedInstance(recentlyAddedState) | composer.changedInstance(set) | composer.changed(screenCallbacks) | composer.changed(onOpen);
            Object cached = composer.rememberedValue();
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new CaptureLambda(recentlyAddedState, set, screenCallbacks, onOpen, (byte) 14);
                composer.updateRememberedValue(cached);
            }
            SettingsComponents2.showIconButton(title, null, null, 0.0f, (ActionCallback3) cached, composer, 0, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13 body. It reads the profile kind from the current ProfilesUiState in first and
     * renders profileEditor with the profile state, that kind, the string state and a handler
     * bound to the view model's onEvent.
     */
    private final Object composeProfiles(Object receiver, Object composerObj, Object flags) {
        ProfileState profileState = (ProfileState) this.second;
        StringState stringState = (StringState) this.third;
        ViewModelState viewModelState = (ViewModelState) this.fourth;
        State state = (MutableState) this.first;
        ColumnScope columnScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Integer) flags).intValue();
        columnScope.getClass();
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            // The value held by first must be a ProfilesUiState, or the cast fails. Its field i
            // supplies the profile kind passed to the editor.
            ProfileKind profileKind = ((ProfilesUiState) state.getValue()).i;
            boolean changed = composer.changedInstance(viewModelState);
            Object cached = composer.rememberedValue();
            if (changed || cached == Composer.Companion.getEmpty()) {
                // ProfileSource gets the target, its class, the method name and a JVM descriptor.
                // The descriptor names a void onEvent taking a ProfilesEvent. The handler is
                // rebuilt only when h(viewModelState) returns true or the slot is empty.
                ProfileSource onEvent = new ProfileSource(1, viewModelState, ViewModelState.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/ProfilesEvent;)V", 0, (byte) 15);
                composer.updateRememberedValue(onEvent);
                cached = onEvent;
            }
            ComposeUtilsKt.profileEditor(profileState, profileKind, stringState, (ActionCallback3) ((FunctionBase) cached), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14 body, the only one that returns a Modifier3. It attaches a SelectionPointerHandler
     * through applyPointerModifier only when four checks pass. Otherwise it returns
     * ModifierCompanion.INSTANCE rather than the receiver modifier. The flags value is only cast
     * and null-checked, never read.
     */
    private final Object applyOptionalModifier(Object receiver, Object composerObj, Object flags) {
        Shape shape = (Shape) this.second;
        LegacyTextFieldState legacyTextFieldState = (LegacyTextFieldState) this.third;
        TextFieldState textFieldState = (TextFieldState) this.fourth;
        // The selection long is read from textFieldState.b before any composer call. It feeds both
        // the TextSelection.c check and the TextSelection passed to k.
        long selection = textFieldState.b;
        IntPairMapper intPairMapper = (IntPairMapper) this.first;
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerObj;
        ((Integer) flags).getClass();
        composer.startReplaceGroup(-84507373);
        // The LoadJob depends only on the boolean from AppLocals.y. When g(localFlag) returns
        // true, or the slot is empty, a new LoadJob is created with that boolean, so flipping the
        // local replaces the job.
        boolean localFlag = (Boolean) composer.consume(AppLocals.y);
        boolean flagChanged = composer.changed(localFlag);
        Object cached = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (flagChanged || cached == empty) {
            cached = new LoadJob(localFlag);
            composer.updateRememberedValue(cached);
        }
        LoadJob loadJob = (LoadJob) cached;
        // A rounded shape with a radius of exactly 16 opts out of the pointer handling.
        boolean shapeAllowed = !(shape instanceof RoundedShape && ((RoundedShape) shape).a == 16L);
        Modifier result;
        // The conditions are joined with &&, so b() and TextSelection.c are not called once an
        // earlier check fails. shapeAllowed is true for any shape that is not a RoundedShape,
        // including a null shape.
        if (((EnabledFlag) (FlagSource) composer.consume(AppLocals.u)).a() && legacyTextFieldState.b() && TextSelection.c(selection) && shapeAllowed) {
            composer.startReplaceGroup(-707487962);
            AnnotatedText text = textFieldState.a;
            TextSelection textSelection = new TextSelection(selection);
            // The SuspendEffect is keyed only on loadJob and built with a null second argument. k
            // then receives the text, a new TextSelection wrapping the same long, and this effect.
            boolean jobChanged = composer.changedInstance(loadJob);
            Object cachedEffect = composer.rememberedValue();
            if (jobChanged || cachedEffect == empty) {
                cachedEffect = new SuspendEffect(loadJob, null, (byte) 5);
                composer.updateRememberedValue(cachedEffect);
            }
            EffectsKt.LaunchedEffect(text, textSelection, (Function2) cachedEffect, composer, 0);
            // The handler captures five inputs, and a true from any comparison, or an empty slot,
            // creates a new SelectionPointerHandler. That handler is what applyPointerModifier
            // attaches to the receiver.
            boolean changed = composer.changedInstance(loadJob) | composer.changedInstance(intPairMapper) | composer.changed(textFieldState) | composer.changedInstance(legacyTextFieldState) | composer.changed(shape);
            Object cachedHandler = composer.rememberedValue();
            if (changed || cachedHandler == empty) {
                SelectionPointerHandler handler = new SelectionPointerHandler(loadJob, intPairMapper, textFieldState, legacyTextFieldState, shape);
                composer.updateRememberedValue(handler);
                cachedHandler = handler;
            }
            result = AppUtils3.applyPointerModifier(modifier, (ActionCallback3) cachedHandler);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-705473241);
            composer.endReplaceGroup();
            result = Modifier.Companion;
        }
        // Both branches make one a0 and one p(false) call, and this trailing p(false) follows the
        // a0 at the top, so the counts match on either path.
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Casts the fields and arguments according to kind. UI kinds return Unit.a, kind 14 returns a
     * modifier, and the default arm of any enum switch returns null. The locals set up before the
     * switch are shared across branches. existingScheduler starts null so kind 0 can tell whether
     * the view already carries a scheduler.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flags) {
        byte kind = this.kind;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object fourth = this.fourth;
        PrefetchScheduler existingScheduler = null;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            // Kind 0 body. It creates a ClockRunner and its ClockState once. When prefetchState is
            // non-null, it also obtains a scheduler, registers an effect and adds a ModifierLambda
            // to the modifier. Finally EffectHost.run receives the clock state, the modifier and
            // the content lambda.
            case 0: {
                PrefetchState prefetchState = (PrefetchState) second;
                Modifier modifier = (Modifier) third;
                PeriodFactory periodFactory = (PeriodFactory) fourth;
                MutableState mutableState = (MutableState) first;
                ContentScope contentScope = (ContentScope) receiver;
                Composer composer = (Composer) composerObj;
                ((Integer) flags).getClass();
                Object cachedRunner = composer.rememberedValue();
                // Only the sentinel check guards these two objects, and no inputs are compared. So
                // the runner keeps the contentScope and mutableState from its first creation even
                // if later calls pass different ones.
                if (cachedRunner == empty) {
                    cachedRunner = new ClockRunner(contentScope, new ValueOpcode(mutableState, (byte) 22));
                    composer.updateRememberedValue(cachedRunner);
                }
                ClockRunner clockRunner = (ClockRunner) cachedRunner;
                Object cachedState = composer.rememberedValue();
                if (cachedState == empty) {
                    cachedState = new ClockState(new ClockSource(clockRunner));
                    composer.updateRememberedValue(cachedState);
                }
                ClockState clockState = (ClockState) cachedState;
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    PrefetchScheduler prefetchScheduler;
                    // When Build.FINGERPRINT equals "robolectric", a TestScheduler is kept in the
                    // slot and no View is read.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object cachedTest = composer.rememberedValue();
                        if (cachedTest == empty) {
                            cachedTest = new TestScheduler();
                            composer.updateRememberedValue(cachedTest);
                        }
                        prefetchScheduler = (TestScheduler) cachedTest;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        boolean viewChanged = composer.changed(view);
                        Object cachedScheduler = composer.rememberedValue();
                        if (viewChanged || cachedScheduler == empty) {
                            // The scheduler lives as a tag on the View under
                            // R.id.compose_prefetch_scheduler, so later lookups on the same view
                            // reuse that instance. A tag of any other type is ignored and
                            // overwritten with a new ViewPrefetchScheduler. The lookup reruns only
                            // when f(view) returns true or the slot is empty.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof PrefetchScheduler) {
                                existingScheduler = (PrefetchScheduler) tag;
                            }
                            if (existingScheduler == null) {
                                cachedScheduler = new ViewPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, cachedScheduler);
                            } else {
                                cachedScheduler = existingScheduler;
                            }
                            composer.updateRememberedValue(cachedScheduler);
                        }
                        prefetchScheduler = (PrefetchScheduler) cachedScheduler;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // keys lists the same four objects the effect captures. The copy's length goes
                    // through d and each key through f, and only a true from any of them, or an
                    // empty slot, stores a new EffectHandle around the current effect.
                    Object[] keys = {prefetchState, clockRunner, clockState, prefetchScheduler};
                    boolean changed = composer.changed(prefetchState) | composer.changedInstance(clockRunner) | composer.changedInstance(clockState) | composer.changedInstance(prefetchScheduler);
                    Object cachedLambda = composer.rememberedValue();
                    if (changed || cachedLambda == empty) {
                        CaptureLambda captureLambda = new CaptureLambda(prefetchState, clockRunner, clockState, prefetchScheduler, (byte) 10);
                        composer.updateRememberedValue(captureLambda);
                        cachedLambda = captureLambda;
                    }
                    ActionCallback3 effect = (ActionCallback3) cachedLambda;
                    Object[] keysCopy = Arrays.copyOf(keys, 4);
                    boolean keysChanged = composer.changed(keysCopy.length);
                    for (Object key : keysCopy) {
                        keysChanged |= composer.changed(key);
                    }
                    Object cachedHandle = composer.rememberedValue();
                    if (keysChanged || cachedHandle == empty) {
                        composer.updateRememberedValue(new EffectHandle(effect));
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                int prefetchFlags = PrefetchFlags.a;
                if (prefetchState != null) {
                    // The result of c is used only when non-null; otherwise the caller's modifier
                    // stays as it was. With a null prefetchState the modifier is never changed.
                    Modifier withPrefetch = modifier.c(new ModifierLambda(prefetchState));
                    if (withPrefetch != null) {
                        modifier = withPrefetch;
                    }
                }
                // The content lambda captures the clock runner and the period factory, and it is
                // rebuilt when f returns true for either one.
                boolean changed = composer.changed(clockRunner) | composer.changed(periodFactory);
                Object cachedContent = composer.rememberedValue();
                if (changed || cachedContent == empty) {
                    cachedContent = new GuideSummaryLambda(clockRunner, periodFactory, (byte) 18);
                    composer.updateRememberedValue(cachedContent);
                }
                EffectHost.run(clockState, modifier, (Function2) cachedContent, composer, 8);
                return unit;
            }
            // Kind 1 body: a row of DayTab chips. Each chip gets a select action and a long-select
            // action bound to that tab, and the first chip's modifier also goes through
            // BrushFactory.a. When fewer than two tabs exist, empty weighted nodes fill the row so
            // it always has at least two children of weight 1.
            case 1: {
                ItemStyle itemStyle = (ItemStyle) second;
                List list = (List) third;
                ActionCallback3 onSelect = (ActionCallback3) fourth;
                ActionCallback3 onLongSelect = (ActionCallback3) first;
                LazyItemScope dualSlot = (LazyItemScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                // getClass throws NullPointerException when the receiver is null, before any node
                // is emitted.
                dualSlot.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    Modifier boxModifier = BoxFactory.R(MediaUtils.padSymmetricDefault(modifierCompanion, 48.0f, 0.0f, 2), itemStyle, composer, 0);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0f), Alignment.Companion.getTop(), composer, 6);
                    // This sequence creates the row node. It computes the hash of composer.T, the
                    // local map and the materialized modifier, then calls k(nodeFactory) or n0()
                    // depending on S, then applies policy, locals, hash and modifier through
                    // updateIfChanged. The same sequence recurs in kinds 6 and 10.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer hash = hashCode;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    composer.startReplaceGroup(-1566208942);
                    // Iteration follows the list's own order. index counts from zero and only the
                    // entry at index 0 gets the extra BrushFactory modifier. The negative check
                    // catches int overflow of the counter, as in the VPN steps loop.
                    Iterator it = list.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                        DayTab dayTab = (DayTab) next;
                        // Each action depends on its callback and on the tab, so a new RowAction
                        // is built when either changes. Tag 0 goes with onSelect and tag 1 with
                        // onLongSelect.
                        boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(dayTab);
                        Object cachedSelect = composer.rememberedValue();
                        if (selectChanged || cachedSelect == empty) {
                            cachedSelect = new RowAction(onSelect, dayTab, (byte) 0);
                            composer.updateRememberedValue(cachedSelect);
                        }
                        Action selectAction = (Action) cachedSelect;
                        boolean longSelectChanged = composer.changed(onLongSelect) | composer.changedInstance(dayTab);
                        Object cachedLongSelect = composer.rememberedValue();
                        if (longSelectChanged || cachedLongSelect == empty) {
                            cachedLongSelect = new RowAction(onLongSelect, dayTab, (byte) 1);
                            composer.updateRememberedValue(cachedLongSelect);
                        }
                        DayTabChip.render(dayTab, selectAction, (Action) cachedLongSelect, WeightModifiers.weight(modifierCompanion, 1.0f).c(index == 0 ? BrushFactory.a(modifierCompanion) : modifierCompanion), composer, 0);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1566199889);
                    // fillerCount = 2 - size. One tab gives one filler and an empty list gives
                    // two. Three or more tabs give zero or a negative count, so no filler is added
                    // and the row holds just the tabs.
                    int fillerCount = 2 - list.size();
                    for (int i = 0; i < fillerCount; i++) {
                        SettingsScreens2.emitLayoutNode(composer, WeightModifiers.weight(modifierCompanion, 1.0f));
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 2 body. It gets the label text by invoking the label function with the composer
            // and logs a warning when the text is blank. It then renders emptyCodecA with the
            // text, TRUE, the row scope, the content resolver and the click action.
            case 2: {
                Function2 label = (Function2) second;
                BoxScope boxScope = (BoxScope) third;
                ChannelResolver content = (ChannelResolver) fourth;
                Action onClick = (Action) first;
                ScopeReceiver rowScope = (ScopeReceiver) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                // When neither the 2 nor the 4 bit is set, one of them is filled in from
                // f(rowScope): true adds 4 and false adds 2. So incoming flags 1 with f true
                // become 5.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(rowScope) ? 4 : 2;
                }
                // This test masks with 19, so the 2 merged in above can matter. For example, flags
                // 16 with f false become 18 and R gets false, while f true gives 20 and R gets
                // true.
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    String labelText = (String) label.invoke(composer, 0);
                    // A blank label only produces a warning. Rendering continues with the same
                    // text.
                    if (StringUtils.isBlank(labelText)) {
                        Logger.warn("Label must not be blank");
                    }
                    boxScope.getClass();
                    // (changedFlags << 9) & 7168 keeps only the bits worth 2, 4 and 8 and moves
                    // them up nine places. For example, changedFlags 4 gives 2048 and 6 gives
                    // 3072.
                    ComposeViewUtils.emptyCodecA.render(labelText, Boolean.TRUE, rowScope, content, onClick, composer, (changedFlags << 9) & 7168);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3 body. It scans homeUiState.f for any card whose d.b is non-null, then shows a
            // shelf titled from ds_shelf_new_episodes. The shelf's content lambda receives that
            // boolean along with the state, callbacks, resolver and open function.
            case 3: {
                HomeUiState homeUiState = (HomeUiState) second;
                ChannelResolver channelResolver = (ChannelResolver) third;
                ScreenCallbacks screenCallbacks = (ScreenCallbacks) fourth;
                Function2 onOpen = (Function2) first;
                LazyItemScope dualSlot = (LazyItemScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                dualSlot.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    List cards = homeUiState.f;
                    boolean hasNewEpisodes = false;
                    // The scan stops at the first card with a non-null d.b. An empty list skips
                    // the loop and leaves hasNewEpisodes false.
                    if (cards == null || !cards.isEmpty()) {
                        Iterator it = cards.iterator();
                        while (it.hasNext()) {
                            if (((MediaCard) it.next()).d.b != null) {
                                hasNewEpisodes = true;
                                break;
                            }
                        }
                    }
                    String title = ResourceStrings.getString2(R.string.ds_shelf_new_episodes);
                    // The boolean goes through g, so a true result from it alone is enough to
                    // rebuild ShelfLambda with the new value.
                    boolean changed = composer.changedInstance(homeUiState) | composer.changed(screenCallbacks) | composer.changed(channelResolver) | composer.changed(onOpen) | composer.changed(hasNewEpisodes);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        ShelfLambda shelfLambda = new ShelfLambda(homeUiState, screenCallbacks, channelResolver, onOpen, hasNewEpisodes);
                        composer.updateRememberedValue(shelfLambda);
                        cached = shelfLambda;
                    }
                    SettingsComponents2.showIconButton(title, null, null, 0.0f, (ActionCallback3) cached, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 4 body. It shows a shelf titled from ds_shelf_your_channels, whose content
            // lambda captures the state, the channel callback, the screen callbacks and the hero
            // held in first. The lambda is rebuilt when any of the four comparisons returns true.
            case 4: {
                HomeUiState homeUiState = (HomeUiState) second;
                ActionCallback3 onChannel = (ActionCallback3) third;
                ScreenCallbacks screenCallbacks = (ScreenCallbacks) fourth;
                Hero hero = (Hero) first;
                LazyItemScope dualSlot = (LazyItemScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                dualSlot.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    String title = ResourceStrings.getString2(R.string.ds_shelf_your_channels);
                    boolean changed = composer.changedInstance(homeUiState) | composer.changed(onChannel) | composer.changed(screenCallbacks) | composer.changedInstance(hero);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        CaptureLambda captureLambda = new CaptureLambda(homeUiState, onChannel, screenCallbacks, hero, (byte) 5);
                        composer.updateRememberedValue(captureLambda);
                        cached = captureLambda;
                    }
                    SettingsComponents2.showIconButton(title, null, null, 0.0f, (ActionCallback3) cached, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 5 body. The title comes from mediaShelf.c when that is non-null. Otherwise the
            // genre d picks a genre string, and when d is null the shelf type a picks a type
            // string. For example, c null with genre COMEDY gives ds_genre_comedy, and c and d
            // both null with type ordinal 4 give ds_shelf_new_episodes.
            case 5: {
                MediaShelf mediaShelf = (MediaShelf) second;
                Set set = (Set) third;
                ScreenCallbacks screenCallbacks = (ScreenCallbacks) fourth;
                Function2 onOpen = (Function2) first;
                LazyItemScope dualSlot = (LazyItemScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                dualSlot.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    String shelfTitle = mediaShelf.c;
                    if (shelfTitle == null) {
                        Genre genre = mediaShelf.d;
                        if (genre != null) {
                            int genreRes;
                            switch (genre) {
                                case NEW:
                                    genreRes = R.string.ds_genre_new;
                                    break;
                                case ACTION:
                                    genreRes = R.string.ds_genre_action;
                                    break;
                                case COMEDY:
                                    genreRes = R.string.ds_genre_comedy;
                                    break;
                                case DRAMA:
                                    genreRes = R.string.ds_genre_drama;
                                    break;
                                case CRIME:
                                    genreRes = R.string.ds_genre_crime;
                                    break;
                                case HORROR:
                                    genreRes = R.string.ds_genre_horror;
                                    break;
                                case SCIFI:
                                    genreRes = R.string.ds_genre_scifi;
                                    break;
                                case ROMANCE:
                                    genreRes = R.string.ds_genre_romance;
                                    break;
                                case KIDS:
                                    genreRes = R.string.ds_genre_kids;
                                    break;
                                case ANIME:
                                    genreRes = R.string.ds_genre_anime;
                                    break;
                                case DOCS:
                                    genreRes = R.string.ds_genre_docs;
                                    break;
                                case REALITY:
                                    genreRes = R.string.ds_genre_reality;
                                    break;
                                case MUSIC:
                                    genreRes = R.string.ds_genre_music;
                                    break;
                                case HOLIDAY:
                                    genreRes = R.string.ds_genre_holiday;
                                    break;
                                case CLASSICS:
                                    genreRes = R.string.ds_genre_classics;
                                    break;
                                case WORLD:
                                    genreRes = R.string.ds_genre_world;
                                    break;
                                case SPORTS:
                                    genreRes = R.string.ds_genre_sports;
                                    break;
                                // A genre outside the listed constants reaches this default, which
                                // returns null from invoke before any shelf is emitted.
                                default:
                                    Unreachable.a();
                                    return null;
                            }
                            shelfTitle = ResourceStrings.getString2(genreRes);
                        } else {
                            shelfTitle = null;
                        }
                        if (shelfTitle == null) {
                            ShelfType shelfType = mediaShelf.a;
                            // getClass throws NullPointerException when the shelf has no title, no
                            // genre and no type, so at least one of the three must be set.
                            shelfType.getClass();
                            int typeRes;
                            switch (shelfType.ordinal()) {
                                case 0:
                                    typeRes = R.string.ds_shelf_continue_watching;
                                    break;
                                case 1:
                                    typeRes = R.string.ds_shelf_your_channels;
                                    break;
                                case 2:
                                    typeRes = R.string.ds_shelf_recent_movies;
                                    break;
                                case 3:
                                    typeRes = R.string.ds_shelf_recent_series;
                                    break;
                                case 4:
                                    typeRes = R.string.ds_shelf_new_episodes;
                                    break;
                                case 5:
                                    typeRes = R.string.ds_shelf_top_rated;
                                    break;
                                case 6:
                                    typeRes = R.string.ds_shelf_more_like_this;
                                    break;
                                case 7:
                                    typeRes = R.string.ds_all;
                                    break;
                                default:
                                    Unreachable.a();
                                    return null;
                            }
                            shelfTitle = ResourceStrings.getString2(typeRes);
                        }
                    }
                    // The content lambda is rebuilt when the shelf, the set, the callbacks or the
                    // open function compares as changed. The resolved title is not part of that
                    // check.
                    boolean changed = composer.changedInstance(mediaShelf) | composer.changedInstance(set) | composer.changed(screenCallbacks) | composer.changed(onOpen);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        CaptureLambda captureLambda = new CaptureLambda(mediaShelf, set, screenCallbacks, onOpen, (byte) 6);
                        composer.updateRememberedValue(captureLambda);
                        cached = captureLambda;
                    }
                    SettingsComponents2.showIconButton(shelfTitle, null, null, 0.0f, (ActionCallback3) cached, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 6 body: a padded column with a title, body text, and a row holding a Send card
            // and a Not now card. The title uses the device name in handoffState.b when present.
            // Otherwise it uses the platform in c, and a null platform falls back to the generic
            // TV title.
            case 6: {
                HandoffState handoffState = (HandoffState) second;
                FocusRequester focusRequester = (FocusRequester) third;
                CoroutineScope2 coroutineScope = (CoroutineScope2) fourth;
                VaultSyncManager vaultSyncManager = (VaultSyncManager) first;
                TransformCallback transformCallback = (TransformCallback) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                transformCallback.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier paddedModifier = MediaUtils.padSymmetric(companion, 36.0f, 28.0f);
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(14.0f), Alignment.Companion.getStart(), composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnLayout);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer hash = hashCode;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // With a device name, the named title is formatted around it, for example
                    // "Living room" inserted into app_handoff_title_named. The platform is then
                    // ignored.
                    String deviceName = handoffState.b;
                    String title;
                    if (deviceName != null) {
                        title = ResourceStrings.getFormattedString(R.string.app_handoff_title_named, deviceName);
                    } else {
                        DevicePlatformHolder platform = handoffState.c;
                        int titleRes;
                        if (platform == null) {
                            titleRes = R.string.app_handoff_title_tv;
                        } else {
                            switch (platform) {
                                case APPLE_TV:
                                    titleRes = R.string.app_handoff_title_apple_tv;
                                    break;
                                case ANDROID_TV:
                                    titleRes = R.string.app_handoff_title_android_tv;
                                    break;
                                case GOOGLE_TV:
                                    titleRes = R.string.app_handoff_title_google_tv;
                                    break;
                                default:
                                    Unreachable.a();
                                    return null;
                            }
                        }
                        title = ResourceStrings.getString2(titleRes);
                    }
                    TextLabel.a(title, TextAlign.d, null, 0L, 0, null, composer, 0, 60);
                    TextLabel.a(SettingsScreens.getStringRes(R.string.app_handoff_body, composer), TextAlign.g, null, ColorTheme.i, 0, null, composer, 0, 52);
                    Modifier rowModifier = MediaUtils.padEachDefault(companion, 0.0f, 6.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getTop(), composer, 6);
                    int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocalMap);
                    // The inner row passes its hash through ExceptionUtils.setHash, while the
                    // outer column boxes the hash and calls updateIfChanged and
                    // invalidateComposition as separate steps.
                    ComposeBridges.updaterSetKeyHash(rowHashCode, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                    String sendLabel = SettingsScreens.getStringRes(R.string.app_handoff_send, composer);
                    // Only the Send card receives the modifier built from focusRequester, and it
                    // is also the only card passed true.
                    Modifier focusModifier = BackgroundModifiers.focusable(companion, focusRequester);
                    boolean sendChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(vaultSyncManager);
                    Object cachedSend = composer.rememberedValue();
                    if (sendChanged || cachedSend == empty) {
                        // The send action captures the coroutine scope and the sync manager and is
                        // rebuilt when h returns true for either one.
                        cachedSend = new HandoffAction(coroutineScope, vaultSyncManager, (byte) 7);
                        composer.updateRememberedValue(cachedSend);
                    }
                    DecoderUtils.PanelCard(sendLabel, (Action) cachedSend, focusModifier, null, true, 0.0f, composer, 24576, 40);
                    String notNowLabel = SettingsScreens.getStringRes(R.string.app_not_now, composer);
                    boolean managerChanged = composer.changedInstance(vaultSyncManager);
                    Object cachedNotNow = composer.rememberedValue();
                    if (managerChanged || cachedNotNow == empty) {
                        // SearchGuideAction is given VaultSyncManager.notNow with a descriptor for
                        // a no-argument void method, bound to the current manager, and it is
                        // rebuilt only when h(vaultSyncManager) returns true.
                        cachedNotNow = new SearchGuideAction(0, vaultSyncManager, VaultSyncManager.class, "notNow", "notNow()V", 0, (byte) 8);
                        composer.updateRememberedValue(cachedNotNow);
                    }
                    DecoderUtils.PanelCard(notNowLabel, (Action) ((FunctionBase) cachedNotNow), null, null, false, 0.0f, composer, 0, 60);
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 7 body: one row per language tag. The fields arrive as first onSelect, second
            // the tag list, third onDismiss and fourth the current tag. Every row's action
            // captures all three of onDismiss, the tag and the current tag, plus onSelect.
            case 7: {
                ArrayList languageTags = (ArrayList) second;
                Action onDismiss = (Action) third;
                String currentTag = (String) fourth;
                ActionCallback3 onSelect = (ActionCallback3) first;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                columnScope.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    // Display names are produced in the first locale of the Configuration read
                    // from CompositionLocals.a. For example, tag "de" under an English locale
                    // yields "German" from Locale.getDisplayName.
                    Locale locale = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);
                    int size = languageTags.size();
                    int i = 0;
                    while (i < size) {
                        Object next = languageTags.get(i);
                        i++;
                        String tag = (String) next;
                        String label;
                        // An empty tag takes both its label and its subtitle from the
                        // composer-based helpers. Any other tag takes its label from
                        // LanguageNames.nativeName and its subtitle from the locale display name.
                        if (tag.length() == 0) {
                            composer.startReplaceGroup(947857892);
                            label = ComposeUtils2.P("", composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(947859010);
                            composer.endReplaceGroup();
                            label = LanguageNames.nativeName(tag);
                        }
                        String subtitle;
                        if (tag.length() == 0) {
                            subtitle = ComposeOutlines.groupedStringResource(composer, 947861028, R.string.settings_language_tv_sub, composer, false);
                        } else {
                            composer.startReplaceGroup(947864873);
                            composer.endReplaceGroup();
                            subtitle = Locale.forLanguageTag(tag).getDisplayName(locale);
                            // The subtitle is set to null when ObjectUtils.q(subtitle, label)
                            // returns true, so the row then shows only the label.
                            if (Intrinsics.areEqual(subtitle, label)) {
                                subtitle = null;
                            }
                        }
                        // The row action is rebuilt when any of its four captured values compares
                        // as changed, including currentTag, so every row's action follows a change
                        // of selection.
                        boolean changed = composer.changed(onDismiss) | composer.changed(tag) | composer.changed(currentTag) | composer.changed(onSelect);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new LanguageAction(onDismiss, tag, currentTag, onSelect);
                            composer.updateRememberedValue(cached);
                        }
                        // tag.equals(currentTag) decides both the BrushFactory modifier and the
                        // check mark. A null currentTag matches no tag, so then no row is marked.
                        SettingsComponents.g(label, (Action) cached, tag.equals(currentTag) ? BrushFactory.a(modifierCompanion) : modifierCompanion, subtitle, tag.equals(currentTag) ? "\u2713" : null, null,
                                false, false, null, null, null, composer, 0, 0, 2016);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 8 body. It always shows the help card, and it shows the phone card only when
            // onPhone is non-null. Each card's modifier comes from AppUtils2.o with the match
            // source, the workspace state and either MatchSource.HELP or MatchSource.PHONE.
            case 8: {
                ActionCallback3 onHelp = (ActionCallback3) second;
                ActionCallback3 onPhone = (ActionCallback3) third;
                MatchSource matchSource = (MatchSource) fourth;
                MatchWorkspaceUiState matchWorkspaceUiState = (MatchWorkspaceUiState) first;
                ButtonRowScope buttonRowScope = (ButtonRowScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                buttonRowScope.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    String helpLabel = SettingsScreens.getStringRes(R.string.sg_how_matching_works, composer);
                    boolean helpChanged = composer.changed(onHelp);
                    Object cachedHelp = composer.rememberedValue();
                    if (helpChanged || cachedHelp == empty) {
                        cachedHelp = new ActionClosure(onHelp, (byte) 2);
                        composer.updateRememberedValue(cachedHelp);
                    }
                    DecoderUtils.PanelCard(helpLabel, (Action) cachedHelp, AppUtils2.o(modifierCompanion, matchSource, matchWorkspaceUiState, MatchSource.HELP), null, false, 0.0f, composer, 0, 56);
                    // A null onPhone skips the phone card entirely, taking a different a0
                    // constant. Both arms close with the p(false) after the if.
                    if (onPhone == null) {
                        composer.startReplaceGroup(-1665780841);
                    } else {
                        composer.startReplaceGroup(-1665780840);
                        String phoneLabel = SettingsScreens.getStringRes(R.string.sg_match_on_phone, composer);
                        boolean phoneChanged = composer.changed(onPhone);
                        Object cachedPhone = composer.rememberedValue();
                        if (phoneChanged || cachedPhone == empty) {
                            cachedPhone = new NavHandler(onPhone, (byte) 29);
                            composer.updateRememberedValue(cachedPhone);
                        }
                        DecoderUtils.PanelCard(phoneLabel, (Action) cachedPhone, AppUtils2.o(modifierCompanion, matchSource, matchWorkspaceUiState, MatchSource.PHONE), null, false, 0.0f, composer, 0, 56);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
                return composeVpnSetup(receiver, composerObj, flags);
            // Kind 10 body: a column with a section title and a scrollable list. With no open
            // setting, the list shows visibleSections, each with its title, current value and an
            // action that opens it. With an open setting, the list area holds PlayerSettingsKt.c
            // for that setting.
            case 10: {
                State openSetting = (MutableState) first;
                PlayerOptionsState playerOptionsState = (PlayerOptionsState) second;
                ActionCallback3 onOptionChange = (ActionCallback3) third;
                State focusedSetting = (MutableState) fourth;
                TransformCallback transformCallback = (TransformCallback) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                transformCallback.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier paddedModifier = MediaUtils.padAll(companion, 20.0f);
                    Arrangement.HorizontalOrVertical arrangementSpacing = ComposeBridges.spacedBy(6.0f);
                    Alignment.Horizontal verticalAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(arrangementSpacing, verticalAlignment, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnLayout);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer hash = hashCode;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    PlayerSetting value = (PlayerSetting) openSetting.getValue();
                    // The title falls back to the player_options string when no setting is open or
                    // when sectionTitle returns null for the open one.
                    String sectionTitle = value != null ? PlayerSettingsKt.sectionTitle(value) : null;
                    if (sectionTitle == null) {
                        sectionTitle = ComposeOutlines.groupedStringResource(composer, 677897304, R.string.player_options, composer, false);
                    } else {
                        composer.startReplaceGroup(677896405);
                        composer.endReplaceGroup();
                    }
                    TextLabel.a(sectionTitle, TextAlign.d, MediaUtils.padEachDefault(companion, 4.0f, 0.0f, 0.0f, 6.0f, 6), 0L, 0, null, composer, 384, 56);
                    Modifier scrollModifier = ScrollModifiers.verticalScroll(ModifierFactory.e(companion, 0.0f, 460.0f, 1), ScrollModifiers.rememberScrollState(composer), 14);
                    MeasurePolicy listLayout = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(5.0f), verticalAlignment, composer, 6);
                    int listHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, listLayout);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, listLocalMap);
                    ComposeBridges.updaterSetKeyHash(listHashCode, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, listMaterialized);
                    composer.startMovableGroup(1509621452, value);
                    if (value == null) {
                        composer.startReplaceGroup(-446327161);
                        ArrayList visibleSections = PlayerSettingsKt.visibleSections(playerOptionsState);
                        int size = visibleSections.size();
                        int i = 0;
                        while (i < size) {
                            Object next = visibleSections.get(i);
                            i++;
                            PlayerSetting playerSetting = (PlayerSetting) next;
                            String settingTitle = PlayerSettingsKt.sectionTitle(playerSetting);
                            String currentValue = PlayerSettingsKt.currentValueLabel(playerSetting, playerOptionsState);
                            // The row whose setting is the same instance as focusedSetting's value
                            // gets the BrushFactory modifier. Every other row uses the plain
                            // companion.
                            Modifier rowModifier = playerSetting == (PlayerSetting) focusedSetting.getValue() ? BrushFactory.a(companion) : companion;
                            // The row action depends only on the setting's ordinal through d, so a
                            // slot keeps its ThemeAction while the same setting occupies it. The
                            // action captures both state holders so it can update focus and the
                            // open setting.
                            boolean changed = composer.changed(playerSetting.ordinal());
                            Object cached = composer.rememberedValue();
                            if (changed || cached == empty) {
                                cached = new ThemeAction(playerSetting, focusedSetting, openSetting, (byte) 17);
                                composer.updateRememberedValue(cached);
                            }
                            AppUtilsKt.ImageLabelBox(settingTitle, (Action) cached, rowModifier, null, false, currentValue, composer, 0, 24);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-445979992);
                        // In the open-setting arm, the change callback from third reaches
                        // PlayerSettingsKt.c together with the options state. The list arm never
                        // uses it.
                        PlayerSettingsKt.c(value, playerOptionsState, onOptionChange, composer, 0);
                        composer.endReplaceGroup();
                    }
                    ExceptionUtils.endNode(composer, false, true, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 11 body. It shows the playback options section only on the PLAYBACK page with
            // both the state and the view model present. The handler is a ProfileSource bound to
            // PlaybackSettingsViewModel.onEvent taking a PlaybackSettingsEvent.
            case 11: {
                PlaybackSettingsState playbackSettingsState = (PlaybackSettingsState) second;
                PlaybackSettingsViewModel playbackSettingsViewModel = (PlaybackSettingsViewModel) third;
                StringState stringState = (StringState) fourth;
                State settingsPage = (MutableState) first;
                TransformCallback transformCallback = (TransformCallback) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                transformCallback.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    // The || chain short-circuits. On any other page the two nullable fields are
                    // not inspected and only the empty a0 arm runs.
                    if ((SettingsPage) settingsPage.getValue() != SettingsPage.PLAYBACK || playbackSettingsState == null || playbackSettingsViewModel == null) {
                        composer.startReplaceGroup(-1132315861);
                    } else {
                        composer.startReplaceGroup(1210397904);
                        boolean changed = composer.changedInstance(playbackSettingsViewModel);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new ProfileSource(1, playbackSettingsViewModel, PlaybackSettingsViewModel.class, "onEvent",
                                    "onEvent(Lcom/tordavex/core/presentation/vm/PlaybackSettingsEvent;)V", 0, (byte) 2);
                            composer.updateRememberedValue(cached);
                        }
                        PlaybackSettingsBuilder.selectedOptionSection(playbackSettingsState, (ActionCallback3) ((FunctionBase) cached), true, stringState, composer, 384);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
                return composeRecentlyAdded(receiver, composerObj, flags);
            case 13:
                return composeProfiles(receiver, composerObj, flags);
            case 14:
                return applyOptionalModifier(receiver, composerObj, flags);
            // Default body, reached by every kind not matched above. For an UNLINKED device it
            // shows a done message and a Close entry. Otherwise it shows AppUtils2.w when
            // removalState.f is true, a status message when the type is non-null, and then wipe,
            // keep and cancel entries.
            default: {
                Modifier2 removalState = (Modifier2) second;
                DeviceSummary deviceSummary = (DeviceSummary) third;
                Action onClose = (Action) fourth;
                ActionCallback3 onRemove = (ActionCallback3) first;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int changedFlags = ((Integer) flags).intValue();
                columnScope.getClass();
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    DeviceType deviceType = removalState.w;
                    Modifier.Companion companion = Modifier.Companion;
                    // deviceSummary.e selects the removed wording in every message here and the
                    // unlinked wording when false. The same choice applies to the wipe and keep
                    // labels below.
                    if (deviceType == DeviceType.UNLINKED) {
                        composer.startReplaceGroup(1923062145);
                        String doneMessage = SettingsScreens.getStringRes(deviceSummary.e ? R.string.settings_tvs_removed_done
                                : R.string.settings_tvs_unlinked_done, composer);
                        AppUtils2.q(0, 0, ColorTheme.j, composer, doneMessage);
                        SettingsComponents.g(SettingsScreens.getStringRes(R.string.settings_close, composer), onClose, BrushFactory.a(MediaUtils.padEachDefault(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13)),
                                null, null, null, false, false, null, null, null, composer, 0, 0, 2040);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1923407950);
                        if (removalState.f) {
                            composer.startReplaceGroup(-1739070129);
                            AppUtils2.w(null, 20.0f, 0L, composer, 48, 5);
                        } else {
                            composer.startReplaceGroup(1923421032);
                        }
                        composer.endReplaceGroup();
                        if (deviceType == null) {
                            composer.startReplaceGroup(1923454852);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1923454853);
                            // Ordinal 1 picks the last-device message and 2 the offline message.
                            // Any other non-null type picks the generic failure message. Each
                            // choice passes its own constant to HashMixer.h together with the
                            // resource.
                            int typeOrdinal = deviceType.ordinal();
                            int groupKey;
                            int messageRes;
                            if (typeOrdinal != 1) {
                                if (typeOrdinal != 2) {
                                    groupKey = -1889095608;
                                    messageRes = R.string.settings_tvs_failed;
                                } else {
                                    groupKey = -1889098231;
                                    messageRes = R.string.settings_tvs_offline;
                                }
                            } else {
                                groupKey = -1889101491;
                                messageRes = R.string.settings_tvs_last_device;
                            }
                            String message = ComposeOutlines.groupedStringResource(composer, groupKey, messageRes, composer, false);
                            AppUtils2.q(0, 0, SettingsComponents.b, composer, message);
                            composer.endReplaceGroup();
                        }
                        String wipeLabel = SettingsScreens.getStringRes(deviceSummary.e ? R.string.settings_tvs_remove_wipe
                                : R.string.settings_tvs_unlink_wipe, composer);
                        Modifier wipeModifier = BrushFactory.a(companion);
                        ShapeStyle shapeStyle = ShapeStyles.CIRCLE;
                        String wipeSubtitle = SettingsScreens.getStringRes(R.string.settings_tvs_wipe_sub, composer);
                        boolean wipeChanged = composer.changed(onRemove);
                        Object cachedWipe = composer.rememberedValue();
                        if (wipeChanged || cachedWipe == empty) {
                            // Wipe and keep both wrap onRemove in a SaveLambda, tagged 24 for wipe
                            // and 25 for keep. Each is rebuilt when f(onRemove) returns true, so
                            // they always share the current callback.
                            cachedWipe = new SaveLambda(onRemove, (byte) 24);
                            composer.updateRememberedValue(cachedWipe);
                        }
                        SettingsComponents.g(wipeLabel, (Action) cachedWipe, wipeModifier, wipeSubtitle, null, null, false, true, shapeStyle, null, null, composer, 12582912, 0, 1648);
                        String keepLabel = SettingsScreens.getStringRes(deviceSummary.e ? R.string.settings_tvs_remove_keep
                                : R.string.settings_tvs_unlink_keep, composer);
                        boolean keepChanged = composer.changed(onRemove);
                        Object cachedKeep = composer.rememberedValue();
                        if (keepChanged || cachedKeep == empty) {
                            cachedKeep = new SaveLambda(onRemove, (byte) 25);
                            composer.updateRememberedValue(cachedKeep);
                        }
                        SettingsComponents.g(keepLabel, (Action) cachedKeep, null, SettingsScreens.getStringRes(R.string.settings_tvs_keep_sub, composer), null, null, false,
                                false, null, null, null, composer, 0, 0, 2036);
                        // Cancel calls onClose directly without a wrapper, the same action used by
                        // the Close entry for an unlinked device.
                        SettingsComponents.g(SettingsScreens.getStringRes(R.string.settings_cancel, composer), onClose, null, null, null, null, false, false, null,
                                null, null, composer, 0, 0, 2044);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 2 constructor. The parameter named first comes last and holds the click action,
     * matching how the kind 2 branch reads the fields.
     */
    public ScreenLambda(Function2 second, BoxScope third, ChannelResolver fourth, Action first) {
        kind = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Generic constructor. The first three arguments fill second, third and fourth, and the fourth
     * argument fills first. So kind 12 is built as (set, recentlyAddedState, screenCallbacks,
     * onOpen, (byte) 12). b is stored unchecked, so a value outside 0 to 14 selects the default
     * removal branch.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = obj4;
    }
}
