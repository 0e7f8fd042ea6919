/*
 * Builds the settings area of a TV app and carries a mixed set of helpers. The composable code
 * follows a fixed pattern: each function opens a restart or replace group on the composer, sets
 * dirty bits from its parameters, and either skips or fetches view models and state. It then
 * closes every group it opened and stores a restarter in the returned scope. showDestination maps
 * a navigation event to a screen: SettingsContent for the settings root, or ScreenScaffold wrapped
 * around a screen-specific lambda. The non-UI helpers are self-contained: query-string parsing,
 * array slot insertion and removal, and UTF-8 decoding and encoding chosen by the instance's
 * variant byte.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.tordavex.app.shell.Dest$AddGuide;
import com.tordavex.app.shell.Dest$AddMediaServer;
import com.tordavex.app.shell.Dest$Diagnostics;
import com.tordavex.app.shell.Dest$EditProvider;
import com.tordavex.app.shell.Dest$GuideDetail;
import com.tordavex.app.shell.Dest$LocalChannels;
import com.tordavex.app.shell.Dest$MediaServerUser;
import com.tordavex.app.shell.Dest$ProfileEdit;
import com.tordavex.app.shell.Dest$ProviderDetail;
import com.tordavex.app.shell.Dest$ProviderDiagnostics;
import com.tordavex.app.shell.Dest$Settings;
import com.tordavex.app.shell.Dest$TraktSettings;
import com.tordavex.core.data.partner.PartnerRepository;
import com.tordavex.direct.R;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.EffectsKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.focus.FocusEventModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds one byte that picks which branch decodeUtf8 and encodeUtf8 run. Every other member is
 * static and does not touch instance state, so those helpers can be called without an instance.
 */
public final class SettingsScreens2 {
    /**
     * Checked by a switch in decodeUtf8 and encodeUtf8: 0 selects the hand-written byte loops, and
     * any other value selects the default branches.
     */
    public final byte variant;

    public SettingsScreens2(byte b) {
        this.variant = b;
    }

    /**
     * Advances start over whitespace as judged by TextHelpers.isWhitespace and stops at end. For
     * example, start 0, end 5 on "  ab " returns 2. If everything up to end is whitespace, it
     * returns end. Together with skipTrailingWhitespace, it trims a slice without allocating a new
     * string.
     */
    public static final int skipLeadingWhitespace(int start, int end, String s) {
        for (; start < end && TextHelpers.isWhitespace(s.charAt(start)); start++) {}
        return start;
    }

    /**
     * Reports whether the VPN is in a transitional or connected state, so callers can treat it as
     * busy. A null vpnController short-circuits to false after closing the group, so screens
     * without a VPN never collect any state.
     */
    public static final boolean isVpnBusy(ChannelList channelList, Composer composer) {
        composer.startReplaceGroup(761327319);
        VpnController controller = channelList.vpnController();
        if (controller != null) {
            // Collecting the connection state here ties the composable to that flow, so the result
            // is recomputed whenever the controller emits a new state.
            VpnConnectionState state = (VpnConnectionState) SnapshotStateKt.collectAsState(controller.connectionState, null, composer, 0, 1).getValue();
            boolean busy;
            // Connected, connecting, authenticating and disconnecting all count as busy. Idle and
            // error states fall through to the inner check and yield false.
            if (!(state instanceof VpnConnectedState) && !(state instanceof VpnConnectingState) && !(state instanceof VpnAuthenticatingState) && !(state instanceof VpnDisconnectingState)) {
                if (!Intrinsics.areEqual(state, VpnIdleState.INSTANCE) && !(state instanceof VpnErrorState)) {
                    WhenGuard.noBranchMatched();
                    return false;
                }
                busy = false;
            } else {
                busy = true;
            }
            // Each returning path closes the replace group opened at the top, so the composer's
            // group stack stays balanced for the caller.
            composer.endReplaceGroup();
            return busy;
        }
        composer.endReplaceGroup();
        return false;
    }

    /**
     * Gives other work a chance to run and then resumes with UnitValue.INSTANCE. It returns
     * SuspendSignal.COROUTINE_SUSPENDED when the continuation has been handed to a dispatcher, and
     * the unit value when it can continue at once. The context is checked with ensureActive before
     * anything is dispatched.
     */
    public static final Object yieldNow(kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.CoroutineContext context = continuation.getContext();
        ObjectUtils.ensureActive(context);
        kotlin.coroutines.Continuation intercepted = ContinuationHelpers.intercepted(continuation);
        kotlinx.coroutines.internal.DispatchedContinuation dispatched;
        // Only a DispatchedCall carries a dispatcher. Any other intercepted continuation leaves
        // dispatched null, and the method returns unit without suspending.
        if (intercepted instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            dispatched = (kotlinx.coroutines.internal.DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatched != null) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = dispatched.dispatcher;
            // When the dispatcher needs to dispatch, the continuation is re-queued on it and the
            // caller suspends, so other queued work runs first.
            if (ContinuationHelpers.isDispatchNeeded(dispatcher, context)) {
                // State and resume mode are set before dispatch because the dispatcher may run the
                // continuation right away, and it must then find the unit result already in place.
                dispatched._state = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(context, dispatched);
                result = suspended;
            } else {
                // The YieldMarker in the context lets the dispatcher report, through
                // dispatcherWasUnconfined, that it treated this as an unconfined dispatch rather
                // than scheduling it.
                kotlinx.coroutines.YieldContext marker = new kotlinx.coroutines.YieldContext();
                kotlin.coroutines.CoroutineContext yieldContext = context.plus(marker);
                dispatched._state = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(yieldContext, dispatched);
                // If the marker was not flagged, the dispatch was accepted normally, so the method
                // falls through to the suspended result.
                if (marker.dispatcherWasUnconfined) {
                    kotlinx.coroutines.EventLoop eventLoop = ThreadEventLoops.current();
                    boolean queueEmpty = eventLoop.isUnconfinedQueueEmpty();
                    // A missing or empty unconfined queue on the current event loop means nothing
                    // else is waiting, so there is nothing to yield to and the method returns
                    // unit.
                    if (queueEmpty) {
                        result = unit;
                    } else if (!eventLoop.isUnconfinedLoopActive()) {
                        // Not yet inside an unconfined loop: run the task and drain the queue here.
                        eventLoop.incrementUseCount(true);
                        try {
                            dispatched.run();
                            while (eventLoop.processUnconfinedEvent()) {}
                        } catch (Throwable e) {
                            try {
                                // A failure from the run or the drain goes to handleFatal. If that
                                // call itself throws, the use count is decremented before
                                // rethrowing, so the loop's counter stays matched with the
                                // increment above.
                                dispatched.handleFatalException$kotlinx_coroutines_core(e);
                            } catch (Throwable fatal) {
                                eventLoop.decrementUseCount(true);
                                throw fatal;
                            }
                        }
                        // This decrement pairs with incrementUseCount(true) on the normal path and
                        // after a handled failure. The task has already run inline, so the caller
                        // continues with unit.
                        eventLoop.decrementUseCount(true);
                        result = unit;
                    } else {
                        // Here the count shows an unconfined loop is already running on this
                        // thread. The continuation is queued with dispatchUnconfined instead of
                        // being run nested, and the caller suspends.
                        dispatched._state = unit;
                        dispatched.resumeMode = 1;
                        eventLoop.dispatchUnconfined(dispatched);
                        result = suspended;
                    }
                } else {
                    result = suspended;
                }
            }
        } else {
            result = unit;
        }
        // Collapses every path into one of two values: the suspension signal, or the shared unit
        // instance.
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Looks up the string resource "google_app_id" in the given package. A null or empty
     * packageName falls back to the package reported by ContextHelpers.resourcePackageName. It
     * returns null when the resource is absent.
     */
    public static String getGoogleAppId(Context context, String packageName) {
        SharedHelpers.checkNotNull(context);
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? ContextHelpers.resourcePackageName(context) : packageName);
        // Resources.getIdentifier returns 0 when no resource with that name and type exists, so no
        // lookup is attempted.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Treats keys and values as parallel arrays and returns the value paired with the first key
     * equal to key. Two nulls count as equal. Only the first min(keys.length, values.length) pairs
     * are scanned, so extra entries in the longer array are ignored. With keys {"a","b"} and
     * values {"1"}, "b" returns null.
     */
    public static String lookupMapped(String key, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null || key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Shows a settings screen with no tab badges (EmptyEntries.INSTANCE) around the given slot
     * content, which is wrapped in a SwitchLambda. When the composer allows skipping, the body is
     * not recomposed. The restart scope gets a ScopeLambda that calls back in with the same tab,
     * content and changed bits.
     */
    public static final void ScreenScaffold(SettingsTab settingsTab, androidx.compose.runtime.internal.ComposableLambda slotContent, Composer composer, int changed) {
        composer.startRestartGroup(1325457176);
        // The second argument is false only when the masked bits equal 18, which is the pattern
        // that lets the composer skip. Any other pattern forces execution.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            androidx.compose.runtime.internal.ComposableLambda body = ComposeOutlines.rememberComposableLambda(-1749129680, new ScaffoldBody(slotContent, (byte) 18), composer);
            AppUtils.ShowSettingsScreen(settingsTab, EmptyEntries.INSTANCE, null, null, false, false, null, body, composer, 12583350, 120);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing in this group can be invalidated on its own. Otherwise the
        // lambda stored in block is what the composer runs to recompose only this call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeLambda(changed, settingsTab, slotContent, (byte) 4));
        }
    }

    /**
     * Builds the settings root. It keeps three saved states across recreation: the selected tab, a
     * sub-page and a partner dialog. It then obtains the guides, playback, devices, Trakt,
     * parental-PIN, VPN and profiles view models and collects their UI state. That state is folded
     * into tab badges, and ShowSettingsScreen gets two content lambdas. While a partner dialog is
     * set and a partner repository exists, only the dialog is composed.
     */
    public static final void SettingsContent(StateHolder2 stateHolder, long accent, ChannelList channelList, SettingsDispatcher dispatcher, Composer composer, int changed) {
        composer.startRestartGroup(-1839995025);
        int dirtyPartial;
        // Builds dirty bits per parameter in 3-bit slots. When the caller did not already settle a
        // slot, the composer is asked whether the argument changed, and 4 or 2 is ORed in for
        // stateHolder, 32 or 16 for accent, 256 or 128 for channelList, and 2048 or 1024 for
        // dispatcher.
        if ((changed & 6) == 0) {
            dirtyPartial = (composer.changed(stateHolder) ? 4 : 2) | changed;
        } else {
            dirtyPartial = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyPartial |= composer.changed(accent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyPartial |= composer.changedInstance(channelList) ? 256 : 128;
        }
        // The dispatcher slot is folded in last. When the caller already settled bits 0xc00,
        // dirtyPartial is used unchanged.
        int dirty = (changed & 0xc00) == 0 ? dirtyPartial | (composer.changedInstance(dispatcher) ? 2048 : 1024) : dirtyPartial;
        ScopeUpdateScope scope;
        SettingsContentRestarter restarter;
        // Execution can be skipped only when bit 0 is clear and the slot bits under mask 0x493 all
        // show the unchanged pattern (1170). Any changed parameter forces a full pass.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object[] noInputs = new Object[0];
            // Each factory is created once and stored in the composer's slot, so rememberSaveable
            // gets the same initializer on every pass. The three InitialStateFactory variants 0, 1
            // and 2 seed the tab, the sub-page and the dialog.
            Object tabFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tabFactory == empty) {
                tabFactory = new InitialStateFactory((byte) 0);
                composer.updateRememberedValue(tabFactory);
            }
            // rememberSaveable with an empty input array keeps these values for the life of this
            // call site and restores them after process or activity recreation, so the chosen tab
            // survives rotation.
            MutableState tabState = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) tabFactory, composer, 48);
            Object[] noSubPageInputs = new Object[0];
            Object subPageFactory = composer.rememberedValue();
            if (subPageFactory == empty) {
                subPageFactory = new InitialStateFactory((byte) 1);
                composer.updateRememberedValue(subPageFactory);
            }
            MutableState subPageState = (MutableState) RememberSaveableKt.rememberSaveable(noSubPageInputs, (Function0) subPageFactory, composer, 48);
            Object[] noDialogInputs = new Object[0];
            Object dialogFactory = composer.rememberedValue();
            if (dialogFactory == empty) {
                dialogFactory = new InitialStateFactory((byte) 2);
                composer.updateRememberedValue(dialogFactory);
            }
            MutableState dialogState = (MutableState) RememberSaveableKt.rememberSaveable(noDialogInputs, (Function0) dialogFactory, composer, 48);
            PartnerRepository partner = channelList.partnerRepository();
            // A non-null dialog in the saved state means a partner dialog is open. The two
            // replace-group keys keep the dialog and no-dialog branches as separate groups.
            PartnerDialog dialog = (PartnerDialog) dialogState.getValue();
            if (dialog == null) {
                composer.startReplaceGroup(1376473094);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1376473095);
                // With both a dialog and a partner repository, the whole screen is replaced by the
                // dialog. The dismiss action is remembered and rebuilt only when dialogState
                // changes.
                if (partner != null) {
                    composer.startReplaceGroup(2011675508);
                    boolean dialogChanged = composer.changed(dialogState);
                    Object dismiss = composer.rememberedValue();
                    if (dialogChanged || dismiss == empty) {
                        dismiss = new DialogDismisser(dialogState, (byte) 9);
                        composer.updateRememberedValue(dismiss);
                    }
                    // Both groups opened above must be closed before endRestartGroup, which is why
                    // there are two endGroup calls here.
                    PartnerDialogs.show(dialog, partner, (Action) dismiss, composer, 0);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    // This early return still registers a restarter, tagged 1 instead of 0, so the
                    // dialog recomposes when its inputs change.
                    scope = composer.endRestartGroup();
                    if (scope != null) {
                        restarter = new SettingsContentRestarter(stateHolder, accent, channelList, dispatcher, changed, (byte) 1);
                        scope.updateScope(restarter);
                        return;
                    }
                    return;
                }
                composer.startReplaceGroup(2011742778);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // The dispatcher's generic fields hold typed objects for this screen: thread holds the
            // database actions, listeners holds the channel processor (possibly null), and
            // looperHandler holds the playback prefs.
            DbActions dbActions = (DbActions) dispatcher.thread;
            ChannelProcessor channelProcessor = (ChannelProcessor) dispatcher.listeners;
            State sourcesState = SnapshotStateKt.collectAsState(dbActions.channelUiState, null, composer, 0, 1);
            GuidesViewModel guidesViewModel = obtainGuidesViewModel(channelList, composer);
            State guidesState = SnapshotStateKt.collectAsState(guidesViewModel.uiState, null, composer, 0, 1);
            State guideAddState = SnapshotStateKt.collectAsState(guidesViewModel.addFlow, null, composer, 0, 1);
            PlaybackSettingsPrefs playbackSettingsPrefs = (PlaybackSettingsPrefs) dispatcher.looperHandler;
            PlaybackSettingsViewModel playbackViewModel;
            // Without playback prefs, there is no playback view model, and the engine state
            // further down stays null. The empty replace group keeps the group structure matching
            // the other branch.
            if (playbackSettingsPrefs == null) {
                composer.startReplaceGroup(1376825130);
                composer.endReplaceGroup();
                playbackViewModel = null;
            } else {
                composer.startReplaceGroup(1376825131);
                // The initializer is rebuilt whenever the prefs or the dispatcher instance
                // changes, so a new view model factory sees the current objects.
                boolean playbackInputsChanged = composer.changedInstance(playbackSettingsPrefs) | composer.changedInstance(dispatcher);
                Object playbackInit = composer.rememberedValue();
                if (playbackInputsChanged || playbackInit == empty) {
                    playbackInit = new ComponentFactory(playbackSettingsPrefs, dispatcher, (byte) 22);
                    composer.updateRememberedValue(playbackInit);
                }
                Callback playbackInitializer = (Callback) playbackInit;
                ViewModelOwner playbackOwner = LocalOwnerAccess.current(composer);
                // A view model needs a store owner from the composition. Without one, the problem
                // is reported and composition of this screen stops here.
                if (playbackOwner == null) {
                    IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // View models are fetched by string key from the owner, so repeated passes get the
                // same instance. The initializer callback is used only when the owner has none
                // under that key yet.
                playbackViewModel = (PlaybackSettingsViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(PlaybackSettingsViewModel.class), playbackOwner, "playback-settings", ComposeSupport.viewModelFactory(PlaybackSettingsViewModel.class, new DefaultFactory((byte) 1), playbackInitializer),
                        ContextHelpers.defaultCreationExtras(playbackOwner), composer);
                composer.endReplaceGroup();
            }
            kotlinx.coroutines.flow.StateFlow engineFlow;
            if (playbackViewModel != null) {
                engineFlow = playbackViewModel.engineState;
            } else {
                engineFlow = null;
            }
            State engineState;
            // The engine state is collected only when a playback view model exists. Otherwise
            // engine stays null, and the badge and content lambdas receive null.
            if (engineFlow == null) {
                composer.startReplaceGroup(1377025762);
                composer.endReplaceGroup();
                engineState = null;
            } else {
                composer.startReplaceGroup(1291346175);
                engineState = SnapshotStateKt.collectAsState(engineFlow, null, composer, 0, 1);
                composer.endReplaceGroup();
            }
            PlaybackSettingsState engine;
            if (engineState != null) {
                engine = (PlaybackSettingsState) engineState.getValue();
            } else {
                engine = null;
            }
            // The devices initializer is keyed on the channelList instance alone, so replacing the
            // channel list rebuilds the factory.
            boolean devicesInputChanged = composer.changedInstance(channelList);
            Object devicesInit = composer.rememberedValue();
            if (devicesInputChanged || devicesInit == empty) {
                devicesInit = new ComponentFactory(channelList, (byte) 18);
                composer.updateRememberedValue(devicesInit);
            }
            Callback devicesInitializer = (Callback) devicesInit;
            ViewModelOwner devicesOwner = LocalOwnerAccess.current(composer);
            if (devicesOwner == null) {
                IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            DevicesViewModel devicesViewModel = (DevicesViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(DevicesViewModel.class), devicesOwner, "devices", ComposeSupport.viewModelFactory(DevicesViewModel.class, new DefaultFactory((byte) 1), devicesInitializer), ContextHelpers.defaultCreationExtras(devicesOwner), composer);
            State devicesState = SnapshotStateKt.collectAsState(devicesViewModel.uiState, null, composer, 0, 1);
            // The focus manager is read from the focus-owner local, so the content lambda can move
            // or clear focus.
            ThemeState focusManager = new ThemeState((FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager()));
            // The Trakt view model comes from the shared helper with key "trakt", so this screen
            // and the Trakt settings destination share one instance.
            State traktState = SnapshotStateKt.collectAsState(obtainTraktViewModel(channelList, composer).statusState, null, composer, 0, 1);
            boolean parentalInputChanged = composer.changedInstance(channelList);
            Object parentalInit = composer.rememberedValue();
            if (parentalInputChanged || parentalInit == empty) {
                parentalInit = new ComponentFactory(channelList, (byte) 19);
                composer.updateRememberedValue(parentalInit);
            }
            Callback parentalInitializer = (Callback) parentalInit;
            ViewModelOwner parentalOwner = LocalOwnerAccess.current(composer);
            if (parentalOwner == null) {
                IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The PIN view model is stored under the key "parental". Its state feeds both the
            // badges and the content lambdas.
            PinViewModel pinViewModel = (PinViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(PinViewModel.class), parentalOwner, "parental", ComposeSupport.viewModelFactory(PinViewModel.class, new DefaultFactory((byte) 1), parentalInitializer),
                    ContextHelpers.defaultCreationExtras(parentalOwner), composer);
            State parentalState = SnapshotStateKt.collectAsState(pinViewModel.getState(), null, composer, 0, 1);
            // ParcelUtils.rememberEffect runs for the channel processor only while the Providers
            // tab is selected. Leaving the tab drops the group, which ends that effect.
            if ((SettingsTab) tabState.getValue() == SettingsTab.PROVIDERS) {
                composer.startReplaceGroup(1291365230);
                if (channelProcessor == null) {
                    composer.startReplaceGroup(1377616467);
                } else {
                    composer.startReplaceGroup(1377616468);
                    CompanionEffects.rememberEffect(channelProcessor, composer, 0);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1377646259);
            }
            composer.endReplaceGroup();
            kotlinx.coroutines.flow.StateFlow statusFlow;
            // The processor's status flow is collected only when a processor exists. Otherwise
            // partnerStatus stays null.
            if (channelProcessor != null) {
                statusFlow = channelProcessor.statusFlow;
            } else {
                statusFlow = null;
            }
            State processorState;
            if (statusFlow == null) {
                composer.startReplaceGroup(1377689410);
                composer.endReplaceGroup();
                processorState = null;
            } else {
                composer.startReplaceGroup(1291367583);
                processorState = SnapshotStateKt.collectAsState(statusFlow, null, composer, 0, 1);
                composer.endReplaceGroup();
            }
            ManagerState managerState;
            PartnerStatus partnerStatus;
            if (processorState != null && (managerState = (ManagerState) processorState.getValue()) != null) {
                // Converts the manager's status to PartnerStatusKind by constant name through
                // Enum.valueOf. Both enums must therefore have a constant with the same name, or
                // valueOf throws IllegalArgumentException.
                partnerStatus = new PartnerStatus(managerState.enabled, PartnerStatusKind.valueOf(managerState.status.name()), managerState.url, managerState.phones);
            } else {
                partnerStatus = null;
            }
            // The VPN initializer depends on both the Android context and the channel list, so a
            // change in either rebuilds it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean vpnInputsChanged = composer.changedInstance(context) | composer.changedInstance(channelList);
            Object vpnInit = composer.rememberedValue();
            if (vpnInputsChanged || vpnInit == empty) {
                vpnInit = new ComponentFactory(context, channelList, (byte) 24);
                composer.updateRememberedValue(vpnInit);
            }
            Callback vpnInitializer = (Callback) vpnInit;
            ViewModelOwner vpnOwner = LocalOwnerAccess.current(composer);
            if (vpnOwner == null) {
                IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            VpnViewModel vpnViewModel = (VpnViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(VpnViewModel.class), vpnOwner, "vpn", ComposeSupport.viewModelFactory(VpnViewModel.class, new DefaultFactory((byte) 1), vpnInitializer), ContextHelpers.defaultCreationExtras(vpnOwner), composer);
            State vpnState = SnapshotStateKt.collectAsState(vpnViewModel.getPublicUiState(), null, composer, 0, 1);
            // The profiles view model is also fetched by shared helper, under the key "profiles",
            // which gives the same instance that the ProfileEdit destination uses.
            ViewModelState profilesViewModel = obtainProfilesViewModel(channelList, composer);
            State profilesState = SnapshotStateKt.collectAsState(profilesViewModel.state, null, composer, 0, 1);
            // The holder's current string value keys the effect below, so the effect reruns each
            // time the value changes.
            String currentValue = (String) stateHolder.settingsSection.getValue();
            // (dirty & 0xe) == 4 means the stateHolder argument itself changed. The sync lambda is
            // also rebuilt when either saved state object changes.
            boolean tabInputsChanged = (dirty & 0xe) == 4 | composer.changed(tabState) | composer.changed(subPageState);
            Object tabSync = composer.rememberedValue();
            if (tabInputsChanged || tabSync == empty) {
                tabSync = new SettingsSectionSync(stateHolder, tabState, subPageState, null, (byte) 14);
                composer.updateRememberedValue(tabSync);
            }
            // Runs the ActionSuspendLambda as an effect keyed on currentValue, so an outside value
            // written to the state holder can move the tab and sub-page states.
            EffectsKt.LaunchedEffect(currentValue, (Function2) tabSync, composer, 0);
            boolean syncInputChanged = composer.changedInstance(channelList);
            Object syncWork = composer.rememberedValue();
            if (syncInputChanged || syncWork == empty) {
                syncWork = new SyncLambda(channelList, null, (byte) 15);
                composer.updateRememberedValue(syncWork);
            }
            // The flags passed on move dirty bits 7–9 down to 4–6 and set the lowest slot to 6, in
            // the callee's parameter layout.
            MutableState syncState = IntervalStates.rememberInterval(channelList, (Continuation2Lambda) syncWork, composer, dirty >> 3 & 0x70 | 6);
            // Counts sources whose type is MEDIA_SERVER. When the list is empty, the count stays 0
            // and iteration is skipped.
            List sources = ((SourcesUiState) sourcesState.getValue()).sources;
            int mediaServerCount;
            if (sources != null && sources.isEmpty()) {
                mediaServerCount = 0;
            } else {
                Iterator iterator = sources.iterator();
                mediaServerCount = 0;
                while (iterator.hasNext()) {
                    // The increment is checked for wrapping past Integer.MAX_VALUE, and a wrap
                    // goes to throwCountOverflow.
                    if (((SourceSummary) iterator.next()).sourceType == ServerType.MEDIA_SERVER && ++mediaServerCount < 0) {
                        AppUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Badges count non-media-server sources apart from media servers. For example, 5
            // sources of which 2 are media servers pass 3 and 2. The guide count comes from the
            // guides list size, and the remaining arguments are passed as collected.
            GenreIndex tabBadges = Dates.createIndex(((SourcesUiState) sourcesState.getValue()).sources.size() - mediaServerCount, ((GuidesUiState) guidesState.getValue()).guides.size(), engine,
                    ((DevicesUiState) devicesState.getValue()).devices, (TraktUiState) traktState.getValue(), (ParentalState) parentalState.getValue(), dispatcher.released, (String) dispatcher.pendingQueue,
                    (VpnState) vpnState.getValue(), (ViewState) profilesState.getValue(), mediaServerCount);
            // A movable group keyed by the current tab holds the remembered nav text state, so
            // that state belongs to the selected tab value.
            composer.startMovableGroup(1291401012, (SettingsTab) tabState.getValue());
            StringState navState = DatabaseHelpers.rememberTextState(composer);
            composer.endReplaceGroup();
            List emptyItems = EmptyLists.items;
            Context languageContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            languageContext.getClass();
            // Reads the saved language tag with Context.MODE_PRIVATE (0). A missing key or a
            // stored null both give "".
            SharedPreferences sharedPreferences = languageContext.getSharedPreferences("verso_language", 0);
            String languageTag = "";
            String string = sharedPreferences.getString("tag", "");
            if (string != null) {
                languageTag = string;
            }
            // The back action is rebuilt whenever either saved state object changes, so it always
            // writes to the current states.
            SettingsTab currentTab = (SettingsTab) tabState.getValue();
            boolean backInputsChanged = composer.changed(tabState) | composer.changed(subPageState);
            Object onBack = composer.rememberedValue();
            if (backInputsChanged || onBack == empty) {
                onBack = new ValueSetter(tabState, subPageState, (byte) 2);
                composer.updateRememberedValue(onBack);
            }
            // Besides the tab and badges, the screen gets two flags: one true when no sub-page is
            // open, one true when the nav state has a current entry. It also gets two remembered
            // content lambdas that carry every collected state, so they read fresh values on each
            // pass.
            AppUtils.ShowSettingsScreen(currentTab, tabBadges, (Callback) onBack, null, (String) subPageState.getValue() == null, navState.current() != null,
                    ComposeOutlines.rememberComposableLambda(372825809,
                    new SettingsScreenContent2(engine, playbackViewModel, navState, accent, devicesViewModel, focusManager, pinViewModel, dispatcher, vpnViewModel, partnerStatus, languageTag, tabState,
                    (MutableState) devicesState, (MutableState) parentalState, (MutableState) vpnState), composer),
                    ComposeOutlines.rememberComposableLambda(-1759349929,
                    new SettingsScreenContent(accent, subPageState, stateHolder, guidesViewModel, (MutableState) guideAddState, dispatcher, partnerStatus, engine, playbackViewModel, navState, vpnViewModel,
                    devicesViewModel, profilesViewModel, pinViewModel, channelList, languageTag, dialogState, tabState, (MutableState) sourcesState, (MutableState) guidesState, syncState, (MutableState) vpnState, (MutableState) devicesState, (MutableState) traktState,
                    (MutableState) profilesState, (MutableState) parentalState), composer), composer, 14155776, 8);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The normal restarter is tagged 0 and replays the original changed bits, not the computed
        // dirty bits.
        restarter = new SettingsContentRestarter(stateHolder, accent, channelList, dispatcher, changed, (byte) 0);
        scope.updateScope(restarter);
    }

    /**
     * Composes the screen for one navigation event and returns whether the event was handled.
     * Known destinations return true. Any other event closes its groups and returns false, so the
     * caller can route it elsewhere. Most destinations sit under the Providers tab through
     * ScreenScaffold. Trakt uses the Account tab, profile editing the Profiles tab, and
     * Diagnostics the General tab.
     */
    public static final boolean showDestination(NavigationEvent navigationEvent, StateHolder2 stateHolder, long accent, ChannelList channelList, SettingsDispatcher dispatcher, Composer composer, int changed) {
        composer.startReplaceGroup(1062787902);
        if (navigationEvent.equals(Dest$Settings.INSTANCE)) {
            composer.startReplaceGroup(-863037501);
            // Shifting changed by 3 drops the navigationEvent slot, and the mask 0x1ffe keeps the
            // next four slots with bit 0 cleared. That puts stateHolder, accent, channelList and
            // dispatcher in the slots SettingsContent expects.
            SettingsContent(stateHolder, accent, channelList, dispatcher, composer, changed >> 3 & 0x1ffe);
            composer.endReplaceGroup();
        } else {
            boolean isProviderDetail = navigationEvent instanceof Dest$ProviderDetail;
            SettingsTab settingsTab = SettingsTab.PROVIDERS;
            // Every Providers-tab destination passes 54 as changed to ScreenScaffold, and the
            // branches differ only in the lambda that builds the body.
            if (isProviderDetail) {
                composer.startReplaceGroup(-863032546);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1914181636, new ContentLambda(dispatcher, navigationEvent, channelList, accent, stateHolder), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent instanceof Dest$MediaServerUser) {
                composer.startReplaceGroup(-862946505);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1769771941, new LambdaSwitch(channelList, navigationEvent, dispatcher, stateHolder, (byte) 20), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent instanceof Dest$EditProvider) {
                composer.startReplaceGroup(-862896474);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1625362246, new ProviderFormLambda(navigationEvent, channelList, stateHolder, (byte) 21), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent instanceof Dest$ProviderDiagnostics) {
                composer.startReplaceGroup(-862876588);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1480952551, new DetailScreenLambda(dispatcher, navigationEvent, channelList, accent), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent instanceof Dest$GuideDetail) {
                composer.startReplaceGroup(-862859571);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1336542856, new DetailScreenLambda(channelList, accent, stateHolder, navigationEvent), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent.equals(Dest$AddGuide.INSTANCE)) {
                composer.startReplaceGroup(-862845082);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1192133161, new ScopeLambda(channelList, stateHolder, (byte) 5), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent.equals(Dest$LocalChannels.INSTANCE)) {
                composer.startReplaceGroup(-862834668);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-1047723466, new LocalChannelsLambda(channelList, (byte) 2), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent.equals(Dest$AddMediaServer.INSTANCE)) {
                composer.startReplaceGroup(-862825053);
                ScreenScaffold(settingsTab, ComposeOutlines.rememberComposableLambda(-903313771, new ProviderFormLambda(channelList, dispatcher, stateHolder, (byte) 20), composer), composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent.equals(Dest$TraktSettings.INSTANCE)) {
                composer.startReplaceGroup(-862793962);
                androidx.compose.runtime.internal.ComposableLambda traktContent = ComposeOutlines.rememberComposableLambda(-758904076, new TraktLambda(channelList, accent), composer);
                // Trakt settings is the one scaffolded destination placed under the Account tab.
                ScreenScaffold(SettingsTab.ACCOUNT, traktContent, composer, 54);
                composer.endReplaceGroup();
            } else if (navigationEvent.equals(Dest$ProfileEdit.INSTANCE)) {
                // Profile editing is composed directly with ShowSettingsScreen instead of
                // ScreenScaffold, because it needs its own top bar and a back handler.
                composer.startReplaceGroup(-976581504);
                ViewModelState profilesViewModel = obtainProfilesViewModel(channelList, composer);
                State profileState = SnapshotStateKt.collectAsState(profilesViewModel.state, null, composer, 0, 1);
                Boolean noProfile = ((ViewState) profileState.getValue()).activeProfile == null;
                // stateHolder is the second slot (bits 4–6). It counts as changed either when the
                // caller flagged it as changed (bits equal 32), or when the caller left it
                // undecided and the composer reports a change.
                boolean effectInputsChanged = composer.changed(profileState) | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(stateHolder) || (changed & 0x30) == 32);
                Object effect = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (effectInputsChanged || effect == empty) {
                    effect = new ProfileEditExit(stateHolder, profileState, null, (byte) 25);
                    composer.updateRememberedValue(effect);
                }
                // The SuspendWorker effect is keyed on whether an editing profile is missing, so
                // it reruns when editing starts or ends, with the state holder and the profile
                // state.
                EffectsKt.LaunchedEffect(noProfile, (Function2) effect, composer, 0);
                ProfileState profileSession = ((ViewState) profileState.getValue()).activeProfile;
                // With no profile being edited, nothing is drawn. Both open groups are closed, and
                // the event still counts as handled.
                if (profileSession == null) {
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    return true;
                }
                StringState navState = DatabaseHelpers.rememberTextState(composer);
                boolean canGoBack = navState.current() != null;
                androidx.compose.runtime.internal.ComposableLambda topBar = ComposeOutlines.rememberComposableLambda(1655117855, new ProfileTopBarLambda(profileSession, navState, profilesViewModel, (byte) 13), composer);
                androidx.compose.runtime.internal.ComposableLambda body = ComposeOutlines.rememberComposableLambda(632129113, new ProfileTopBarLambda(profileSession, navState, profilesViewModel, profileState, (byte) 13), composer);
                // The back arrow is shown only while the nav state has a current entry. The top
                // bar and body lambdas both get the same nav state and view model.
                AppUtils.ShowSettingsScreen(SettingsTab.PROFILES, EmptyEntries.INSTANCE, null, null, false, canGoBack, topBar, body, composer, 14156214, 24);
                boolean atRoot = navState.current() == null;
                boolean viewModelChanged = composer.changedInstance(profilesViewModel);
                Object onBack = composer.rememberedValue();
                if (viewModelChanged || onBack == empty) {
                    onBack = new ProfileEditorAction(profilesViewModel, (byte) 9);
                    composer.updateRememberedValue(onBack);
                }
                // The back handler gets atRoot, true when the nav state has no current entry, and
                // an action that targets the profiles view model.
                BackHandlerKt.BackHandler(atRoot, (Function0) onBack, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                // Diagnostics is the last known destination. Anything else closes the branch group
                // and the outer group before returning false.
                if (!navigationEvent.equals(Dest$Diagnostics.INSTANCE)) {
                    composer.startReplaceGroup(-975455336);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    return false;
                }
                composer.startReplaceGroup(-862763343);
                androidx.compose.runtime.internal.ComposableLambda diagnosticsContent = ComposeOutlines.rememberComposableLambda(1364476387, new DiagnosticsLambda(channelList, dispatcher, accent), composer);
                ScreenScaffold(SettingsTab.GENERAL, diagnosticsContent, composer, 54);
                composer.endReplaceGroup();
            }
        }
        composer.endReplaceGroup();
        return true;
    }

    /**
     * Emits one layout node with the default policy and the given modifier, for an element with no
     * children. The composer creates a new node while inserting and reuses the existing one
     * otherwise. Then it writes the policy, the locals, the materialized modifier and the compound
     * key hash.
     */
    public static final void emitLayoutNode(Composer composer, Modifier modifier) {
        LayoutNodeFactory layoutNodeFactory = LayoutNodeFactory.DEFAULT;
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        // startNode must be matched by endGroup(true) at the end. The boolean marks the group
        // being closed as a node group.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        // The property writes take effect on the node that was just created or reused, so they
        // must run between startNode and endGroup.
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, layoutNodeFactory);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        ComposeBridges.updaterReconcile(composer);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
        Integer keyHashValue = keyHash;
        AppUtilsKt.setNodeProperty(CompositionKeys.SET_KEY_HASH, composer, keyHashValue);
        composer.endNode();
    }

    /**
     * Text field with a label above it, built as a column that holds a label and a focusable box
     * wrapping a basic text field. Bits in defaults mark omitted arguments: 8 for modifier, 0x10
     * placeholder, 0x20 password, 0x40 keyboardType, 0x80 onDone, 0x100 emphasized. Focus is split
     * between the outer box and the inner field. An editing flag links the two, and key and IME
     * handlers call back into it.
     */
    public static final void LabeledTextField(String label, String value, Callback onValueChange, Modifier modifier, String placeholder, boolean password, int keyboardType, Action onDone,
            boolean emphasized, Composer composer, int changed, int defaults) {
        // The three required arguments are dereferenced here, so a null label, value or callback
        // fails with NullPointerException before any group is opened.
        label.getClass();
        value.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(-540300922);
        // Dirty bits for the first three parameters are always computed from the composer, unlike
        // the optional ones, which may be settled by the caller or by defaults.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16) | (composer.changedInstance(onValueChange) ? 256 : 128);
        // For each omitted optional argument, both bits of its slot are set, so the argument never
        // forces a recomposition.
        int modifierDefault = defaults & 8;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifierArg = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifierArg = modifier;
        }
        int placeholderDefault = defaults & 0x10;
        if (placeholderDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(placeholder) ? 16384 : 8192;
        }
        int passwordDefault = defaults & 0x20;
        if (passwordDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(password) ? 131072 : 65536;
        }
        int keyboardDefault = defaults & 0x40;
        if (keyboardDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(keyboardType) ? 1048576 : 524288;
        }
        int onDoneDefault = defaults & 0x80;
        if (onDoneDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onDone) ? 8388608 : 4194304;
        }
        int emphasizedDefault = defaults & 0x100;
        if (emphasizedDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(emphasized) ? 67108864 : 33554432;
        }
        String placeholderArg;
        Action onDoneArg;
        // Defaults are applied only on the executing path. The skip path keeps the incoming
        // placeholder and onDone, which the restarter then replays.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // When omitted, modifier becomes BaseModifier.INSTANCE, placeholder "", password
            // false, keyboardType 1, onDone null and emphasized false.
            if (modifierDefault != 0) {
                modifierArg = base;
            }
            String placeholderText = placeholderDefault != 0 ? "" : placeholder;
            if (passwordDefault != 0) {
                password = false;
            }
            if (keyboardDefault != 0) {
                keyboardType = 1;
            }
            if (onDoneDefault != 0) {
                onDoneArg = null;
            } else {
                onDoneArg = onDone;
            }
            if (emphasizedDefault != 0) {
                emphasized = false;
            }
            // Two focus requesters are remembered: boxFocus for the outer focusable box,
            // fieldFocus for the inner text field. A requester is created only when the slot still
            // holds the empty marker.
            Object rememberedBoxFocus = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            FocusRequester boxFocus = (FocusRequester) (rememberedBoxFocus == empty ? ComposeSupport.createFocusRequester(composer) : rememberedBoxFocus);
            TextStyle style = emphasized ? TextStyles.bodyStrong : TextStyles.body;
            Object rememberedFieldFocus = composer.rememberedValue();
            FocusRequester fieldFocus = (FocusRequester) (rememberedFieldFocus == empty ? ComposeSupport.createFocusRequester(composer) : rememberedFieldFocus);
            SoftwareKeyboardController keyboard = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            FocusManager focusMover = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            // Three boolean states start false: editing, whether the box has focus, and whether
            // the field has focus. The control is treated as focused when either the box or the
            // field has focus.
            Object editingSlot = composer.rememberedValue();
            if (editingSlot == empty) {
                editingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(editingSlot);
            }
            MutableState editing = (MutableState) editingSlot;
            Object boxFocusedSlot = composer.rememberedValue();
            if (boxFocusedSlot == empty) {
                boxFocusedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(boxFocusedSlot);
            }
            MutableState boxFocused = (MutableState) boxFocusedSlot;
            Object fieldFocusedSlot = composer.rememberedValue();
            if (fieldFocusedSlot == empty) {
                fieldFocusedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(fieldFocusedSlot);
            }
            MutableState fieldFocused = (MutableState) fieldFocusedSlot;
            boolean focused = (Boolean) boxFocused.getValue() || (Boolean) fieldFocused.getValue();
            Boolean editingValue = ((Boolean) editing.getValue()).booleanValue();
            boolean keyboardChanged = composer.changed(keyboard);
            Object focusEffect = composer.rememberedValue();
            if (keyboardChanged || focusEffect == empty) {
                focusEffect = new FocusEffect(fieldFocus, keyboard, editing, null, (byte) 1);
                composer.updateRememberedValue(focusEffect);
            }
            // The FocusEffect reruns each time the editing value flips, using fieldFocus, the
            // keyboard and the editing state.
            EffectsKt.LaunchedEffect(editingValue, (Function2) focusEffect, composer, 0);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = UiHelpers.rememberSubcompositionKeyed(composer, modifierArg);
            Stage.constructor.getClass();
            // Opens the column node. Its children, the label and the box, are emitted before the
            // matching endGroup(true) at the bottom of the executing branch.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = CompositionKeys.SET_POLICY;
            AppUtilsKt.setNodeProperty(setPolicy, composer, column);
            Function2 setLocals = CompositionKeys.SET_LOCALS;
            AppUtilsKt.setNodeProperty(setLocals, composer, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            Function2 setKeyHash = CompositionKeys.SET_KEY_HASH;
            AppUtilsKt.setNodeProperty(setKeyHash, composer, columnKeyHashValue);
            AppUtilsKt.invalidateComposition(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            AppUtilsKt.setNodeProperty(setModifier, composer, columnModifier);
            TextStyle labelStyle = TextStyles.label;
            long labelColor = Palette.SECONDARY_TEXT;
            // The label is drawn with the secondary text color and 4 units of bottom padding. Its
            // dirty slot is reused so the label text can skip recomposition.
            TextLabel.Text(label, labelStyle, ComposeBridges.padding(base, 0.0F, 0.0F, 0.0F, 4.0F, 7), labelColor, 0, null, composer, dirty & 0xe | 0x180, 48);
            Modifier boxModifier = FocusRequesterModifierKt.focusRequester(base, boxFocus);
            Object boxFocusListener = composer.rememberedValue();
            if (boxFocusListener == empty) {
                boxFocusListener = new FocusFlagUpdater(boxFocused, (byte) 24);
                composer.updateRememberedValue(boxFocusListener);
            }
            Modifier boxWithFocusListener = FocusChangedModifierKt.onFocusChanged(boxModifier, (Function1) boxFocusListener);
            Object boxKeyListener = composer.rememberedValue();
            if (boxKeyListener == empty) {
                boxKeyListener = new KeyFlagHandler(editing, (byte) 1);
                composer.updateRememberedValue(boxKeyListener);
            }
            // The box is made focusable with a key listener over the editing flag, so a key press
            // on the focused box can start editing without the field taking focus first.
            Modifier boxFinal = FocusableKt.focusable(KeyInputModifierKt.onKeyEvent(boxWithFocusListener, (Function1) boxKeyListener), true, null);
            MeasurePolicy box = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxFinal);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, box);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, boxLocals);
            // The box node uses the shared constructor and setters like the column. Its key hash
            // is written through applyCompositeKeyHash.
            ComposeBridges.updaterSetKeyHash(boxKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            ComposeBridges.updaterSet(setModifier, composer, boxMaterialized);
            TextStyle fieldStyle = ComposeBridges.withColor(style, Palette.PRIMARY_TEXT);
            SolidColor cursorBrush = ComposeBridges.solidColor(Palette.ACCENT);
            // A password field masks its text with PasswordTransform. Other fields use no
            // transformation.
            VisualTransformation transform = password ? new PasswordVisualTransformation() : VisualTransformation.Companion.getNone();
            // Password fields force their own keyboard type; the IME action depends on whether a done handler exists.
            int effectiveKeyboardType = password ? 7 : keyboardType;
            int imeAction = onDoneArg == null ? 6 : 7;
            KeyboardConfig keyboardConfig = new KeyboardConfig(effectiveKeyboardType, imeAction, 113);
            // (dirty & 0x1c00000) == 8388608 means onDone itself changed, so the done handler is
            // rebuilt to capture the new callback.
            boolean doneInputsChanged = composer.changed(keyboard) | composer.changedInstance(focusMover) | (dirty & 0x1c00000) == 8388608;
            Object doneHandler = composer.rememberedValue();
            if (doneInputsChanged || doneHandler == empty) {
                doneHandler = new DoneActionHandler(onDoneArg, keyboard, boxFocus, focusMover, editing, (byte) 12);
                composer.updateRememberedValue(doneHandler);
            }
            boolean nextInputsChanged = composer.changed(keyboard) | composer.changedInstance(focusMover);
            Object nextHandler = composer.rememberedValue();
            if (nextInputsChanged || nextHandler == empty) {
                nextHandler = new NextActionHandler(keyboard, boxFocus, focusMover, editing, (byte) 17);
                composer.updateRememberedValue(nextHandler);
            }
            // The done and next handlers both get the keyboard, the box requester, the focus mover
            // and the editing flag, so finishing input can hide the keyboard and return focus to
            // the box.
            KeyboardHandlers keyboardHandlers = new KeyboardHandlers((Callback) doneHandler, (Callback) nextHandler, 58);
            Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(base, 1.0F), fieldFocus);
            Object fieldFocusEvents = composer.rememberedValue();
            if (fieldFocusEvents == empty) {
                fieldFocusEvents = new FocusFlagUpdater(editing, (byte) 25);
                composer.updateRememberedValue(fieldFocusEvents);
            }
            // The field's focus listeners are stacked: onFocusEvent updates the editing flag, and
            // onFocusChanged records field focus through a ValueSetter holding fieldFocused and
            // editing.
            Modifier fieldWithFocusEvents = FocusEventModifierKt.onFocusEvent(fieldModifier, (Function1) fieldFocusEvents);
            Object fieldFocusListener = composer.rememberedValue();
            if (fieldFocusListener == empty) {
                fieldFocusListener = new ValueSetter(fieldFocused, editing, (byte) 3);
                composer.updateRememberedValue(fieldFocusListener);
            }
            Modifier fieldWithFocusListener = FocusChangedModifierKt.onFocusChanged(fieldWithFocusEvents, (Function1) fieldFocusListener);
            boolean previewInputsChanged = composer.changed(keyboard) | composer.changedInstance(focusMover);
            Object previewHandler = composer.rememberedValue();
            if (previewInputsChanged || previewHandler == empty) {
                previewHandler = new FieldKeyHandler(keyboard, boxFocus, focusMover, editing, (byte) 0);
                composer.updateRememberedValue(previewHandler);
            }
            Callback previewKeyHandler = (Callback) previewHandler;
            // Two key handlers are attached: one in a PreviewKeyElement and one through onKey.
            // They share their inputs and differ only in their tag byte.
            Modifier fieldWithPreview = fieldWithFocusListener.then(new PreviewKeyElement(previewKeyHandler));
            boolean keyInputsChanged = composer.changed(keyboard) | composer.changedInstance(focusMover);
            Object keyHandler = composer.rememberedValue();
            if (keyInputsChanged || keyHandler == empty) {
                keyHandler = new FieldKeyHandler(keyboard, boxFocus, focusMover, editing, (byte) 1);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier fieldFinal = KeyInputModifierKt.onKeyEvent(fieldWithPreview, (Function1) keyHandler);
            placeholderArg = placeholderText;
            // The decoration lambda captures the focused state and the resolved placeholder text,
            // so the placeholder and emphasis update with focus.
            androidx.compose.runtime.internal.ComposableLambda decoration = ComposeOutlines.rememberComposableLambda(-356274753, new PlaceholderLambda(emphasized, focused, value, placeholderText, style), composer);
            int shifted = dirty >> 3;
            // The flags shift dirty by 3 so that the value and onValueChange slots line up with
            // basicTextField's first two parameters.
            TextFields.basicTextField(value, onValueChange, fieldFinal, false, fieldStyle, keyboardConfig, keyboardHandlers, true, 0, 0, transform, null, cursorBrush, decoration, composer,
                    shifted & 0xe | 0x6000000 | shifted & 0x70, 13848);
            // The two endGroup(true) calls close the box node and then the column node, in reverse
            // order of opening.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            placeholderArg = placeholder;
            onDoneArg = onDone;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter gets the original changed and defaults values plus the resolved
            // modifier, placeholder and onDone, so a recomposition applies the same defaults
            // again.
            scope.updateScope(new LabeledTextFieldRestarter(label, value, onValueChange, modifierArg, placeholderArg, password, keyboardType, onDoneArg, emphasized, changed, defaults));
        }
    }

    /**
     * Ends text editing: clears the editing flag, hides the keyboard if one is present, and sends
     * focus back to the given requester. Only when moveFocus is true does it also ask the focus
     * mover to move focus on, using direction 6.
     */
    public static final void finishEditing(SoftwareKeyboardController keyboard, FocusRequester focusRequester, FocusManager focusMover, MutableState editing, boolean moveFocus) {
        editing.setValue(Boolean.FALSE);
        if (keyboard != null) {
            keyboard.hide();
        }
        // Focus is requested after editing is cleared, so the handlers on the requested element
        // see editing as false.
        ComposeBridges.requestFocus(focusRequester);
        if (moveFocus) {
            ComposeBridges.moveFocus(focusMover, 6);
        }
    }

    /**
     * Adds the pair found in s between start and end to builder, trimming whitespace from the name
     * and the value. equalsIndex is -1 when the segment has no '='. A segment whose name is empty
     * after trimming adds nothing. For example, " a = b " adds name "a" with value "b", and "=x"
     * is dropped.
     */
    public static final void appendQueryPair(io.ktor.http.ParametersBuilder builder, String s, int start, int equalsIndex, int end) {
        // Without '=', the whole trimmed segment is a name, and it is added through appendAll with
        // EmptyValues.INSTANCE, so "flag" is kept with no value.
        if (equalsIndex == -1) {
            int nameStart = skipLeadingWhitespace(start, end, s);
            int nameEnd = skipTrailingWhitespace(nameStart, end, s);
            if (nameEnd > nameStart) {
                builder.appendAll(s.substring(nameStart, nameEnd), EmptyValues.INSTANCE);
                return;
            }
        } else {
            int nameStart = skipLeadingWhitespace(start, equalsIndex, s);
            int nameEnd = skipTrailingWhitespace(nameStart, equalsIndex, s);
            if (nameEnd > nameStart) {
                String name = s.substring(nameStart, nameEnd);
                // Only the first '=' splits the segment, so "k=a=b" gives name "k" and value
                // "a=b". The value may trim to "", which is still added.
                int valueStart = skipLeadingWhitespace(equalsIndex + 1, end, s);
                builder.append(name, s.substring(valueStart, skipTrailingWhitespace(valueStart, end, s)));
            }
        }
    }

    /**
     * Throws NullPointerException with the given message when o is null, and does nothing
     * otherwise.
     */
    public static void requireNotNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Walks up from view through its parents and returns the first SavedStateOwner stored under
     * the view_tree_saved_state_registry_owner tag. It returns null when the chain ends without
     * one.
     */
    public static final androidx.savedstate.SavedStateRegistryOwner findSavedStateOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            androidx.savedstate.SavedStateRegistryOwner owner;
            if (tag instanceof androidx.savedstate.SavedStateRegistryOwner) {
                owner = (androidx.savedstate.SavedStateRegistryOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // Parents come from SharedHelpers.parentOf. A parent that is not a View, such as the
            // root's parent, ends the walk.
            ViewParent parent = SharedHelpers.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Casts o to a QueueSegment unless it is the CLOSED_SEGMENT marker, in which case it reports
     * "Does not contain segment". The null return is reached only if the report call returns.
     */
    public static final kotlinx.coroutines.internal.Segment requireSegment(Object o) {
        if (o != UtilityKit.CLOSED_SEGMENT) {
            return (kotlinx.coroutines.internal.Segment) o;
        }
        IllegalStateReporter.report("Does not contain segment");
        return null;
    }

    // Number of rows changed by the last statement on this connection.
    public static final int lastChangeCount(androidx.sqlite.SQLiteConnection connection) {
        // The connection is dereferenced first, so a null connection fails before a statement is
        // prepared.
        connection.getClass();
        // SQLite's changes() is per connection, so this must run on the same connection as the
        // statement whose count is wanted, and before any other write statement runs on it.
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT changes()");
        long count;
        try {
            statement.step();
            count = statement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure, the statement is closed with the original throwable attached, and
                // that throwable then propagates. On success, it is closed with null below.
                Closeables.closeFinally(statement, e);
            }
        }
        // The count is read as a long and narrowed to int on return.
        Closeables.closeFinally(statement, null);
        return (int) count;
    }

    /**
     * Returns the GuidesViewModel stored under the key "guides" in the current view model store
     * owner. Its initializer is remembered and rebuilt only when channelList changes identity.
     * When no owner is provided, the problem is reported and null is returned.
     */
    public static final GuidesViewModel obtainGuidesViewModel(ChannelList channelList, Composer composer) {
        boolean inputChanged = composer.changedInstance(channelList);
        Object initializer = composer.rememberedValue();
        if (inputChanged || initializer == Composer.Companion.getEmpty()) {
            initializer = new ComponentFactory(channelList, (byte) 21);
            composer.updateRememberedValue(initializer);
        }
        Callback callback = (Callback) initializer;
        ViewModelOwner owner = LocalOwnerAccess.current(composer);
        if (owner != null) {
            return (GuidesViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(GuidesViewModel.class), owner, "guides", ComposeSupport.viewModelFactory(GuidesViewModel.class, new DefaultFactory((byte) 1), callback), ContextHelpers.defaultCreationExtras(owner), composer);
        }
        IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }

    /**
     * Takes 5 bits of hash starting at shift, giving an index from 0 to 31. For example, hash 100
     * with shift 5 gives (100 >> 5) & 31 = 3. Because of the mask, the arithmetic shift of a
     * negative hash still yields a value in range.
     */
    public static final int indexAtShift(int hash, int shift) {
        return hash >> shift & 0x1f;
    }

    /**
     * Returns a new array two longer than entries, with key at index and value at index + 1. The
     * elements before index keep their positions, and the ones from index onward move up by two.
     * For example, inserting k, v at 2 into [k0, v0, k1, v1] gives [k0, v0, k, v, k1, v1]. The
     * input array is not modified.
     */
    public static final Object[] insertEntryAtIndex(Object[] entries, int index, Object key, Object value) {
        Object[] result = new Object[entries.length + 2];
        ArrayCopies.copyRangeDefault(0, index, 6, entries, result);
        ArrayCopies.copyRange(index + 2, index, entries.length, entries, result);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    /**
     * Compares by identity against the shared CLOSED_SEGMENT marker, the same check requireSegment
     * makes before casting.
     */
    public static final boolean isClosedSegment(Object o) {
        return o == UtilityKit.CLOSED_SEGMENT;
    }

    // Parses at most 1000 "&"-separated pairs.
    public static io.ktor.http.Parameters parseQueryString(String s) {
        // A null string fails here. An empty string returns the shared EMPTY instance without
        // creating a builder.
        s.getClass();
        if (s.length() - 1 < 0) {
            io.ktor.http.Parameters.Companion.getClass();
            return io.ktor.http.Parameters.Companion.getEmpty();
        }
        io.ktor.http.Parameters.Companion companion = io.ktor.http.Parameters.Companion;
        io.ktor.http.ParametersBuilder builder = io.ktor.http.ParametersKt.ParametersBuilder(8);
        int last = s.length() - 1;
        int count = 0;
        int equalsIndex = -1;
        int start;
        if (last >= 0) {
            int index = 0;
            start = 0;
            equalsIndex = -1;
            while (true) {
                // The limit is checked before each character. Once 1000 '&' separators have been
                // handled, the pairs built so far are returned and the rest of s is ignored.
                if (count == 1000) {
                    return builder.build();
                }
                char charAt = s.charAt(index);
                if (charAt != '&') {
                    // Only the first '=' in the current segment is recorded. The position is reset
                    // to -1 after each '&', so every segment finds its own.
                    if (charAt == '=' && equalsIndex == -1) {
                        equalsIndex = index;
                    }
                } else {
                    // Each '&' closes the segment that began at start. For example, "a=1&b" adds
                    // "a"="1" at index 3, and the final append below adds the name-only "b". An
                    // empty segment from "&&" trims to nothing and is skipped.
                    appendQueryPair(builder, s, start, equalsIndex, index);
                    start = index + 1;
                    count++;
                    equalsIndex = -1;
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        } else {
            start = 0;
        }
        // The text after the last '&' is added here, unless the limit was reached. That includes a
        // string with no '&' at all, such as "x=1".
        if (count != 1000) {
            appendQueryPair(builder, s, start, equalsIndex, s.length());
        }
        return builder.build();
    }

    /**
     * Returns the profiles ViewModelState stored under the key "profiles", with the same
     * remembered-initializer and missing-owner handling as obtainGuidesViewModel.
     */
    public static final ViewModelState obtainProfilesViewModel(ChannelList channelList, Composer composer) {
        boolean inputChanged = composer.changedInstance(channelList);
        Object initializer = composer.rememberedValue();
        if (inputChanged || initializer == Composer.Companion.getEmpty()) {
            initializer = new ComponentFactory(channelList, (byte) 16);
            composer.updateRememberedValue(initializer);
        }
        Callback callback = (Callback) initializer;
        ViewModelOwner owner = LocalOwnerAccess.current(composer);
        if (owner != null) {
            return (ViewModelState) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(ViewModelState.class), owner, "profiles", ComposeSupport.viewModelFactory(ViewModelState.class, new DefaultFactory((byte) 1), callback), ContextHelpers.defaultCreationExtras(owner), composer);
        }
        IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }

    /**
     * Reads everything the source can supply and decodes it with charset. Bit 1 of defaults
     * replaces charset with DefaultCharsets.UTF_8, even when the caller passed one.
     */
    public static String readAllText(okio.Buffer source, Charset charset, int defaults) {
        // The charset is resolved from defaults before the null checks below, so an omitted
        // charset never fails them.
        if ((defaults & 1) != 0) {
            charset = DefaultCharsets.UTF_8;
        }
        source.getClass();
        charset.getClass();
        // Keep requesting larger amounts until the source is exhausted.
        for (long byteCount = 1L; source.request(byteCount); byteCount *= 2L) {}
        // After the loop, source.size bytes are decoded in one call. The doubling means a source
        // of n bytes takes about log2(n) request calls.
        return SharedHelpers.readString(source, source.size(), charset);
    }

    /**
     * Builds a DeviceInfo once per call site and returns the remembered instance afterwards. It
     * holds the app version name, "MANUFACTURER MODEL", "RELEASE (API n)" and the ActivityManager
     * memory class.
     */
    public static final DeviceFacts rememberDeviceInfo(Composer composer) {
        try {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = composer.rememberedValue();
            // The package lookup and the Build reads run only on the first pass, when the slot
            // still holds the empty marker.
            if (remembered == Composer.Companion.getEmpty()) {
                ActivityManager systemService = context.getSystemService(ActivityManager.class);
                String versionName;
                // A null versionName becomes "". The OS string is built like "13 (API 33)".
                DeviceFacts info = new DeviceFacts((versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                        == null ? "" : versionName, Strings.concat(Build.MANUFACTURER, " ", Build.MODEL),
                        Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", systemService.getMemoryClass());
                composer.updateRememberedValue(info);
                remembered = info;
            }
            return (DeviceFacts) remembered;
        } catch (Throwable thrown) {
            // PackageManager.NameNotFoundException is checked. sneakyThrow rethrows it, or any
            // other failure, as it is without wrapping, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final Object[] removeEntryAtIndex(int index, Object[] entries) {
        Object[] result = new Object[entries.length - 2];
        ArrayCopies.copyRangeDefault(0, index, 6, entries, result);
        ArrayCopies.copyRange(index, index + 2, entries.length, entries, result);
        return result;
    }

    public static final Object[] removeCellAtIndex(int index, Object[] entries) {
        Object[] result = new Object[entries.length - 1];
        ArrayCopies.copyRangeDefault(0, index, 6, entries, result);
        ArrayCopies.copyRange(index, index + 1, entries.length, entries, result);
        return result;
    }

    // Width in the high 32 bits and height in the low 32 bits, both as raw float bits.
    public static final long packedSize(androidx.compose.ui.geometry.Rect bounds) {
        // Width and height are plain differences, so a rectangle from 10 to 110 across and 20 to
        // 70 down packs 100f and 50f.
        float width = bounds.getRight() - bounds.getLeft();
        float height = bounds.getBottom() - bounds.getTop();
        long widthBits = Float.floatToRawIntBits(width);
        // The height bits are masked to 32 bits before the OR. Without the mask, a negative height
        // would sign-extend and overwrite the width bits.
        return Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
    }

    /**
     * Returns the TraktViewModel stored under the key "trakt", with the same
     * remembered-initializer and missing-owner handling as the other obtain helpers.
     */
    public static final TraktViewModel obtainTraktViewModel(ChannelList channelList, Composer composer) {
        boolean inputChanged = composer.changedInstance(channelList);
        Object initializer = composer.rememberedValue();
        if (inputChanged || initializer == Composer.Companion.getEmpty()) {
            initializer = new ComponentFactory(channelList, (byte) 20);
            composer.updateRememberedValue(initializer);
        }
        Callback callback = (Callback) initializer;
        ViewModelOwner owner = LocalOwnerAccess.current(composer);
        if (owner != null) {
            return (TraktViewModel) ArrayOfCharEncoder.obtainBrowseVm(KClassLookup.of(TraktViewModel.class), owner, "trakt", ComposeSupport.viewModelFactory(TraktViewModel.class, new DefaultFactory((byte) 1), callback), ContextHelpers.defaultCreationExtras(owner), composer);
        }
        IllegalStateReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }

    /**
     * Moves end back over whitespace but never past start. For example, start 0, end 5 on "ab  c"
     * returns 5, and "ab   " returns 2. Callers pass the result of skipLeadingWhitespace as start
     * so the trimmed range is never inverted.
     */
    public static final int skipTrailingWhitespace(int start, int end, String s) {
        for (; end > start && TextHelpers.isWhitespace(s.charAt(end - 1)); end--) {}
        return end;
    }

    /**
     * Decodes size bytes of UTF-8 starting at index into a String, and throws
     * Utf8Exception.malformed() for invalid sequences. Variant 0 does the decoding by hand,
     * including range and overlong checks. Other variants use the JDK decoder and verify the
     * result afterwards.
     */
    public final String decodeUtf8(byte[] bytes, int index, int size) throws Utf8Exception {
        switch (this.variant) {
            case 0:
                {
                    // OR-ing the three values lets a single sign test catch a negative index, a
                    // negative size, or a range past the end. For example, length 10, index 8,
                    // size 5 gives 10 - 8 - 5 = -3, which throws.
                    if ((index | size | bytes.length - index - size) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                                Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
                    }
                    int limit = index + size;
                    char[] chars = new char[size];
                    int count = 0;
                    // This fast path copies ASCII bytes straight across until the first byte with
                    // the high bit set. The chars array is sized to size, which is enough because
                    // each byte yields at most one char, except that a four-byte sequence yields
                    // two.
                    while (index < limit) {
                        byte b = bytes[index];
                        if (b < 0) {
                            break;
                        }
                        index++;
                        chars[count] = (char) b;
                        count++;
                    }
                    while (index < limit) {
                        int next = index + 1;
                        byte b = bytes[index];
                        // When an ASCII byte shows up inside multi-byte text, the inner loop
                        // copies the whole following ASCII run at once before returning to the
                        // general decoder.
                        if (b >= 0) {
                            int out = count + 1;
                            chars[count] = (char) b;
                            while (next < limit) {
                                byte b1 = bytes[next];
                                if (b1 < 0) {
                                    break;
                                }
                                next++;
                                chars[out] = (char) b1;
                                out++;
                            }
                            count = out;
                            index = next;
                            continue;
                        }
                        // Signed bytes below -32 are 0x80–0xDF. Rejecting b < -62 excludes
                        // continuation bytes and the overlong leads 0xC0 and 0xC1, so only
                        // 0xC2–0xDF start a two-byte sequence.
                        if (b < -32) {
                            if (next >= limit) {
                                throw Utf8Exception.malformed();
                            }
                            index += 2;
                            byte b1 = bytes[next];
                            int out = count + 1;
                            // index has already moved past both bytes, but a rejected sequence
                            // throws before any char is written.
                            if (b < -62 || Dates.isContinuation(b1)) {
                                throw Utf8Exception.malformed();
                            }
                            // Joins 5 lead bits with 6 continuation bits. For example, 0xC3 0xA9
                            // gives (0x03 << 6) | 0x29 = 0xE9.
                            chars[count] = (char) (b1 & 0x3f | (b & 0x1f) << 6);
                            count = out;
                            continue;
                        }
                        // Bytes 0xE0–0xEF start three-byte sequences. The limit - 1 test makes
                        // sure both continuation bytes lie within range.
                        if (b < -16) {
                            if (next >= limit - 1) {
                                throw Utf8Exception.malformed();
                            }
                            int third = index + 2;
                            byte b1 = bytes[next];
                            index += 3;
                            byte b2 = bytes[third];
                            int out = count + 1;
                            // Lead 0xE0 (-32) with a second byte below 0xA0 would be overlong.
                            // Lead 0xED (-19) with a second byte of 0xA0 or more would encode a
                            // surrogate. Both cases are rejected along with bad continuation
                            // bytes.
                            if (Dates.isContinuation(b1) || b == -32 && b1 < -96 || b == -19 && b1 >= -96 || Dates.isContinuation(b2)) {
                                throw Utf8Exception.malformed();
                            }
                            // For example, 0xE2 0x82 0xAC gives (0x2 << 12) | (0x02 << 6) | 0x2C =
                            // 0x20AC.
                            chars[count] = (char) ((b1 & 0x3f) << 6 | (b & 0xf) << 12 | b2 & 0x3f);
                            count = out;
                            continue;
                        }
                        // Bytes 0xF0 and above start four-byte sequences, which need three
                        // continuation bytes inside the limit.
                        if (next >= limit - 2) {
                            throw Utf8Exception.malformed();
                        }
                        byte b1 = bytes[next];
                        int fourth = index + 3;
                        byte b2 = bytes[index + 2];
                        index += 4;
                        byte b3 = bytes[fourth];
                        int lowIndex = count + 1;
                        // The shift test on b and b1 rejects leads above 0xF4 and second bytes
                        // that would give an overlong form or a code point above U+10FFFF,
                        // together with the continuation checks.
                        if (Dates.isContinuation(b1) || b1 + 112 + (b << 28) >> 30 != 0 || Dates.isContinuation(b2) || Dates.isContinuation(b3)) {
                            throw Utf8Exception.malformed();
                        }
                        // For example, U+1F600 splits into high 0x7D + 55232 = 0xD83D and low
                        // 0x200 + 56320 = 0xDE00.
                        int codePoint = (b1 & 0x3f) << 12 | (b & 7) << 18 | (b2 & 0x3f) << 6 | b3 & 0x3f;
                        // Split the supplementary code point into a high and a low surrogate.
                        chars[count] = (char) ((codePoint >>> 10) + 55232);
                        chars[lowIndex] = (char) ((codePoint & 0x3ff) + 56320);
                        count += 2;
                    }
                    return new String(chars, 0, count);
                }
            default:
                {
                    Charset charset;
                    String str = new String(bytes, index, size, charset = Utf8Codec.charset);
                    // The check runs only when the decoded text contains U+FFFD. If re-encoding
                    // with the same charset does not reproduce the input slice, the replacement
                    // char stood for malformed input, and decoding fails. A U+FFFD present in
                    // valid input round-trips and is kept.
                    if (str.indexOf(65533) >= 0 && !Arrays.equals(str.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                        throw Utf8Exception.malformed();
                    }
                    return str;
                }
        }
    }

    /**
     * Writes str as UTF-8 into bytes from offset, using at most size bytes, and returns the
     * position just after the last byte written. Running out of room throws
     * ArrayIndexOutOfBoundsException, and a lone surrogate throws UnpairedSurrogateException.
     */
    public final int encodeUtf8(String str, byte[] bytes, int offset, int size) {
        switch (this.variant) {
            case 0:
                {
                    int length = str.length();
                    int limit = size + offset;
                    int index;
                    // The ASCII prefix is written one byte per char. The loop stops at the first
                    // non-ASCII char or when the output limit is reached.
                    for (index = 0; index < length; index++) {
                        int target = index + offset;
                        if (target >= limit) {
                            break;
                        }
                        char charAt = str.charAt(index);
                        if (charAt >= '\u0080') {
                            break;
                        }
                        bytes[target] = (byte) charAt;
                    }
                    int position;
                    // If the whole string was ASCII and fit, the end position is simply offset +
                    // length, and the general loop is skipped.
                    if (index == length) {
                        position = offset + length;
                    } else {
                        position = offset + index;
                        for (; index < length; index++) {
                            char charAt = str.charAt(index);
                            // Each branch checks room before writing. A char that does not fit its
                            // branch falls through to the next, and finally to the error path.
                            if (charAt < '\u0080' && position < limit) {
                                bytes[position] = (byte) charAt;
                                position++;
                            } else if (charAt < '\u0800' && position <= limit - 2) {
                                int second = position + 1;
                                // 0x3C0 truncated to a byte is the 0xC0 lead marker. For example,
                                // 'é' (0xE9) gives 0xC3 then 0xA9.
                                bytes[position] = (byte) (charAt >>> 6 | 0x3c0);
                                position += 2;
                                bytes[second] = (byte) (charAt & 0x3f | 0x80);
                            } else {
                                // This branch is entered for surrogates, or when fewer than three
                                // bytes remain. With at least four bytes free, the second
                                // condition is false, so reaching the inner block means the char
                                // is a surrogate.
                                if (charAt >= '\ud800' && '\udfff' >= charAt || position > limit - 3) {
                                    // A valid high-low pair becomes one four-byte sequence, and
                                    // index skips the low surrogate.
                                    if (position <= limit - 4) {
                                        int nextIndex = index + 1;
                                        if (nextIndex != str.length()) {
                                            char low = str.charAt(nextIndex);
                                            if (Character.isSurrogatePair(charAt, low)) {
                                                int codePoint = Character.toCodePoint(charAt, low);
                                                bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                                bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                                int fourth = position + 3;
                                                bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                                position += 4;
                                                bytes[fourth] = (byte) (codePoint & 0x3f | 0x80);
                                                index = nextIndex;
                                                continue;
                                            }
                                            index = nextIndex;
                                        }
                                        // A surrogate with no valid partner throws with the index
                                        // adjusted one step back.
                                        throw new UnpairedSurrogateException(--index, length);
                                    }
                                    // When space ran out, a surrogate is still checked first, so a
                                    // broken pair reports UnpairedSurrogateException rather than a
                                    // space error.
                                    if ('\ud800' <= charAt && charAt <= '\udfff') {
                                        int nextIndex = index + 1;
                                        if (nextIndex == str.length() || !Character.isSurrogatePair(charAt, str.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateException(index, length);
                                        }
                                    }
                                    // A char that is valid but has no room fails with its value
                                    // and the position it could not be written at.
                                    throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt + " at index "
                                            + position);
                                }
                                // 0x1E0 truncated to a byte is the 0xE0 lead marker. For example,
                                // U+20AC gives 0xE2 0x82 0xAC.
                                bytes[position] = (byte) (charAt >>> 12 | 0x1e0);
                                int third = position + 2;
                                bytes[position + 1] = (byte) (charAt >>> 6 & 0x3f | 0x80);
                                position += 3;
                                bytes[third] = (byte) (charAt & 0x3f | 0x80);
                            }
                        }
                    }
                    return position;
                }
            default:
                {
                    long position = offset;
                    long limit = size + position;
                    int length = str.length();
                    // Every char needs at least one byte, so a string longer than size can never
                    // fit. The second test catches offset + size running past the array. Both fail
                    // before any byte is written.
                    if (length > size || bytes.length - size < offset) {
                        throw new ArrayIndexOutOfBoundsException("Failed writing " + str.charAt(--length) + " at index "
                                + (offset + size));
                    }
                    int index = 0;
                    // The ASCII prefix is written through MemoryAccess.putByte. The upfront length
                    // check guarantees that all of it fits.
                    while (index < length) {
                        char charAt = str.charAt(index);
                        if (charAt >= '\u0080') {
                            break;
                        }
                        MemoryAccess.putByte(bytes, position, (byte) charAt);
                        index++;
                        position += 1L;
                    }
                    if (index != length) {
                        for (; index < length; index++) {
                            char charAt = str.charAt(index);
                            if (charAt < '\u0080' && position < limit) {
                                MemoryAccess.putByte(bytes, position, (byte) charAt);
                                position += 1L;
                            } else if (charAt < '\u0800' && position <= limit - 2L) {
                                long second = position + 1L;
                                MemoryAccess.putByte(bytes, position, (byte) (charAt >>> 6 | 0x3c0));
                                position += 2L;
                                MemoryAccess.putByte(bytes, second, (byte) (charAt & 0x3f | 0x80));
                            } else {
                                // Same cases as variant 0: a surrogate pair gets four bytes if
                                // four are free, a broken pair throws UnpairedSurrogateException,
                                // and lack of room throws ArrayIndexOutOfBoundsException.
                                if (charAt >= '\ud800' && '\udfff' >= charAt || position > limit - 3L) {
                                    int current = index;
                                    if (position <= limit - 4L) {
                                        index = current + 1;
                                        if (index != length) {
                                            char low = str.charAt(index);
                                            if (Character.isSurrogatePair(charAt, low)) {
                                                int codePoint = Character.toCodePoint(charAt, low);
                                                MemoryAccess.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                                                MemoryAccess.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                long fourth = position + 3L;
                                                MemoryAccess.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                position += 4L;
                                                MemoryAccess.putByte(bytes, fourth, (byte) (codePoint & 0x3f | 0x80));
                                                continue;
                                            }
                                        } else {
                                            index = current;
                                        }
                                        throw new UnpairedSurrogateException(--index, length);
                                    }
                                    if ('\ud800' <= charAt && charAt <= '\udfff') {
                                        int nextIndex = current + 1;
                                        if (nextIndex == length || !Character.isSurrogatePair(charAt, str.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateException(current, length);
                                        }
                                    }
                                    throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt + " at index "
                                            + position);
                                }
                                // Three-byte form for a non-surrogate char from U+0800 up, with
                                // the same byte layout as variant 0.
                                MemoryAccess.putByte(bytes, position, (byte) (charAt >>> 12 | 0x1e0));
                                long third = position + 2L;
                                MemoryAccess.putByte(bytes, position + 1L, (byte) (charAt >>> 6 & 0x3f | 0x80));
                                position += 3L;
                                MemoryAccess.putByte(bytes, third, (byte) (charAt & 0x3f | 0x80));
                            }
                        }
                    }
                    // The long position is narrowed to int for the caller. It was bounded by
                    // limit, which is offset + size.
                    return (int) position;
                }
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, is thrown
     * as it is. The RuntimeException return type lets callers write "throw sneakyThrow(e)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The app's logo where a settings page shows it (Logos.heroLogo, in the given modifier). */
    public static void Logo(Composer composer, androidx.compose.ui.Modifier modifier) {
        Logos.heroLogo(modifier, false, composer, 0, 2);
    }
}
