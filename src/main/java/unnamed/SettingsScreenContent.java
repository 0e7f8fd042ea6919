/*
 * Renders the settings content as a composable lambda. screenState's SettingsScreenType ordinal (0
 * to 6) picks one section: providers, playback, VPN, devices and account, profiles, parental
 * controls or the main settings screen. Each section opens its own keyed group, reads the state
 * values it needs, and keeps its callbacks in the composer's remembered slots, rebuilding a
 * callback only when a captured input changed or its slot is still empty. When the composer
 * reports that no recomposition is needed, the whole group is skipped.
 */
package unnamed;

import android.os.Build;
import com.tordavex.core.data.partner.PartnerBranding;
import com.tordavex.core.data.partner.PartnerRepository;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SettingsScreenContent implements ChannelResolver {
   public final long sessionId;
   public final MutableState contentKey;
   public final StateHolder2 profileKey;
   public final SettingsStore settingsStore;
   public final State pinState;
   public final SettingsDispatcher parentalStore;
   public final ToastHost toastHost;
   public final PlaybackSettingsState playbackSettingsViewModel;
   public final PlaybackSettingsStore playbackSettingsStore;
   public final StringState navigator;
   public final VpnViewModel vpnViewModel;
   public final DevicesViewModel devicesViewModel;
   public final ViewModelState profilesViewModel;
   public final PinViewModel parentalViewModel;
   public final ChannelList partnerSession;
   public final String language;
   public final MutableState audioState;
   public final MutableState screenState;
   public final MutableState playbackState;
   public final MutableState settingsState;
   public final State subtitleLoader;
   public final MutableState vpnState;
   public final MutableState devicesState;
   public final MutableState deviceInfoState;
   public final MutableState profilesState;
   public final MutableState parentalState;

   /**
    * invoke is called by the composer with composerArg and a bit mask changedArg. scope is not
    * read.
    */
   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // shouldRecompose gets bit 0 of changed and whether bits 0 and 4 differ from exactly 16. For
      // example, changed = 16 gives (16 & 17) = 16, so the second argument is false.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         // An ordinal outside 0 to 6 reaches the default branch and throws.
         switch (((SettingsScreenType) this.screenState.getValue()).ordinal()) {
            case 0: {
               // Each section uses a distinct group key, so switching screenState makes the
               // composer treat the old section's slots as a different group.
               composer.startReplaceGroup(1481836055);
               ProvidersUiState providers = (ProvidersUiState) this.playbackState.getValue();
               GuidesUiState settings = (GuidesUiState) this.settingsState.getValue();
               // The non-short-circuit | makes every changed call run on each pass, so the
               // composer records each comparison in the same order every time.
               boolean invalid = composer.changed(this.contentKey) | composer.changed(this.profileKey) | composer.changedInstance(this.settingsStore) | composer.changed(this.pinState) | composer.changedInstance(this.parentalStore);
               Object dispatch = composer.rememberedValue();
               // ComposerDefaults.empty means nothing is remembered yet. Either way the new lambda
               // is stored, so later passes reuse the same instance until an input changes.
               if (invalid || dispatch == Composer.Companion.getEmpty()) {
                  SettingsActions lambda = new SettingsActions(this.settingsStore, this.parentalStore, this.profileKey, this.contentKey, this.pinState, (byte) 9);
                  composer.updateRememberedValue(lambda);
                  dispatch = lambda;
               }

               // State values are read here during composition, so changes to them trigger this
               // content again.
               SettingsSections.ProvidersContent(providers, settings, this.sessionId, (ActionCallback3) dispatch, (String) this.contentKey.getValue(), (String) this.subtitleLoader.getValue(), (Boolean) this.pinState.getValue(), this.toastHost, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 1: {
               composer.startReplaceGroup(1481869226);

               PlaybackSettingsState playbackSettings = this.playbackSettingsViewModel;
               PlaybackSettingsStore store;
               // Playback renders only when both the view model and the store are non-null;
               // otherwise an empty group with a different key is opened.
               if (playbackSettings != null && (store = this.playbackSettingsStore) != null) {
                  composer.startReplaceGroup(1481870590);

                  boolean storeChanged = composer.changedInstance(store);
                  Object onEvent = composer.rememberedValue();
                  if (storeChanged || onEvent == Composer.Companion.getEmpty()) {
                     // Function-reference object bound to this store's onEvent; it is rebuilt only
                     // when the store instance changes.
                     onEvent = new ProfileSource(1, store, PlaybackSettingsStore.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/PlaybackSettingsEvent;)V", 0, (byte) 10);
                     composer.updateRememberedValue(onEvent);
                  }

                  // The header and rows stand in the other tabs' scrolling column (their margins beside the rail).
                  SettingsHome.openColumn(androidx.compose.ui.Modifier.Companion, composer);
                  // The flag passed here is true on API level 30 and above.
                  PlaybackSettingsBuilder.playbackSettings(playbackSettings, (ActionCallback3) (FunctionBase) onEvent, Build.VERSION.SDK_INT >= 30, this.navigator, composer, 0);
                  composer.endNode();
               } else {
                  composer.startReplaceGroup(-1306583733);
               }

               // The first endGroup closes whichever inner group was opened above; the second
               // closes the case group.
               composer.endReplaceGroup();
               composer.endReplaceGroup();
               break;
            }
            case 2: {
               composer.startReplaceGroup(1481874164);

               VpnState vpn = (VpnState) this.vpnState.getValue();
               boolean viewModelChanged = composer.changedInstance(this.vpnViewModel);
               Object onEvent = composer.rememberedValue();
               if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                  // Function-reference object bound to vpnViewModel's onEvent, rebuilt only when
                  // that view model instance changes.
                  onEvent = new ProfileSource(1, this.vpnViewModel, VpnViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/VpnEvent;)V", 0, (byte) 11);
                  composer.updateRememberedValue(onEvent);
               }

               ActionCallback3 eventCallback = (ActionCallback3) (FunctionBase) onEvent;
               // The navigation action captures only profileKey and contentKey, so only those two
               // invalidate it.
               boolean invalid = composer.changed(this.contentKey) | composer.changed(this.profileKey);
               Object navigation = composer.rememberedValue();
               if (invalid || navigation == Composer.Companion.getEmpty()) {
                  navigation = new NavigationAction(this.profileKey, this.contentKey, (byte) 0);
                  composer.updateRememberedValue(navigation);
               }

               SettingsSections.VpnSettingsContent(vpn, this.sessionId, eventCallback, this.navigator, (Action) navigation, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 3: {
               composer.startReplaceGroup(1481878520);

               DevicesUiState devices = (DevicesUiState) this.devicesState.getValue();
               TraktUiState deviceInfo = (TraktUiState) this.deviceInfoState.getValue();
               String contentValue = (String) this.contentKey.getValue();
               boolean invalid = composer.changed(this.contentKey) | composer.changed(this.profileKey);
               // rememberedValue reads slots in call order, so these three remember blocks must
               // keep their order. Each NavigationAction kind (1 and 2) gets its own slot.
               Object firstNavigation = composer.rememberedValue();
               if (invalid || firstNavigation == Composer.Companion.getEmpty()) {
                  firstNavigation = new NavigationAction(this.profileKey, this.contentKey, (byte) 1);
                  composer.updateRememberedValue(firstNavigation);
               }

               Action firstAction = (Action) firstNavigation;
               boolean secondInvalid = composer.changed(this.contentKey) | composer.changed(this.profileKey);
               Object secondNavigation = composer.rememberedValue();
               if (secondInvalid || secondNavigation == Composer.Companion.getEmpty()) {
                  secondNavigation = new NavigationAction(this.profileKey, this.contentKey, (byte) 2);
                  composer.updateRememberedValue(secondNavigation);
               }

               Action secondAction = (Action) secondNavigation;
               boolean viewModelChanged = composer.changedInstance(this.devicesViewModel);
               Object onEvent = composer.rememberedValue();
               if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                  // Function-reference object bound to devicesViewModel's onEvent, rebuilt only
                  // when that instance changes.
                  onEvent = new ProfileSource(1, this.devicesViewModel, DevicesViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/DevicesEvent;)V", 0, (byte) 12);
                  composer.updateRememberedValue(onEvent);
               }

               SettingsSections.AccountSettingsSection(devices, deviceInfo, this.sessionId, this.navigator, contentValue, firstAction, secondAction, (ActionCallback3) (FunctionBase) onEvent, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 4: {
               composer.startReplaceGroup(1481886370);

               ProfilesState profiles = (ProfilesState) this.profilesState.getValue();
               String contentValue = (String) this.contentKey.getValue();
               ViewModelState profilesViewModel = this.profilesViewModel;
               boolean viewModelChanged = composer.changedInstance(profilesViewModel);
               Object onEvent = composer.rememberedValue();
               if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                  onEvent = new ProfileSource(1, profilesViewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/ProfilesEvent;)V", 0, (byte) 13);
                  composer.updateRememberedValue(onEvent);
               }

               ActionCallback3 eventCallback = (ActionCallback3) (FunctionBase) onEvent;
               // The profiles action captures both view models and both keys, so a change to any
               // of them rebuilds it.
               boolean invalid = composer.changedInstance(profilesViewModel) | composer.changed(this.contentKey) | composer.changed(this.profileKey) | composer.changedInstance(this.parentalViewModel);
               Object profilesAction = composer.rememberedValue();
               if (invalid || profilesAction == Composer.Companion.getEmpty()) {
                  ProfilesAction action = new ProfilesAction(profilesViewModel, this.parentalViewModel, this.profileKey, this.contentKey, (byte) 15);
                  composer.updateRememberedValue(action);
                  profilesAction = action;
               }

               SettingsSections.showProfiles(profiles, this.navigator, contentValue, eventCallback, (ActionCallback3) profilesAction, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 5: {
               composer.startReplaceGroup(1481904944);

               ParentalState parental = (ParentalState) this.parentalState.getValue();
               PinViewModel parentalViewModel = this.parentalViewModel;
               boolean viewModelChanged = composer.changedInstance(parentalViewModel);
               Object onEvent = composer.rememberedValue();
               if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                  // Function-reference object bound to parentalViewModel's onEvent, rebuilt only
                  // when that instance changes.
                  onEvent = new ProfileSource(1, parentalViewModel, PinViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/ParentalEvent;)V", 0, (byte) 9);
                  composer.updateRememberedValue(onEvent);
               }

               ParentalSettingsScreens.ParentalContent(parental, this.sessionId, (ActionCallback3) (FunctionBase) onEvent, this.navigator, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 6: {
               composer.startReplaceGroup(1481908836);

               boolean hasPartnerBranding = true;
               boolean released = this.parentalStore.released;
               DeviceFacts devices = DeviceFactsSupport.rememberDeviceFacts(composer);
               String queue = (String) this.parentalStore.pendingQueue;
               String contentValue = (String) this.contentKey.getValue();
               Object lock = this.parentalStore.lock;
               // The device status flow exists only when parentalStore holds a lock, which is read
               // as an UpdateManager.
               kotlinx.coroutines.flow.StateFlow flow = lock != null ? (kotlinx.coroutines.flow.StateFlow) ((UpdateManager) lock).getStateFlowView() : null;
               State deviceStatusHolder;
               // Both branches open a group with a different key, so the state remembered by
               // rememberValueState is kept apart from the empty case when the flow appears or
               // disappears.
               if (flow == null) {
                  composer.startReplaceGroup(-1305389862);
                  composer.endReplaceGroup();
                  deviceStatusHolder = null;
               } else {
                  composer.startReplaceGroup(1481911303);
                  deviceStatusHolder = SettingsScreens.rememberValueState(flow, composer, 0);
                  composer.endReplaceGroup();
               }

               // deviceStatus stays null whenever there is no flow to observe.
               UpdateState deviceStatus = deviceStatusHolder != null ? (UpdateState) deviceStatusHolder.getValue() : null;
               ChannelList partnerSession = this.partnerSession;
               // Partner branding is flagged as absent whenever the session has no partner
               // repository.
               if (partnerSession.partnerRepository() == null) {
                  hasPartnerBranding = false;
               }

               PartnerRepository repository = partnerSession.partnerRepository();
               kotlinx.coroutines.flow.StateFlow brandingFlow = repository != null ? repository.getBrandingFlow() : null;
               State brandingHolder;
               // Same keyed-group split as for the device status flow, so the branding state slot
               // is tied to whether brandingFlow exists.
               if (brandingFlow == null) {
                  composer.startReplaceGroup(-1305260902);
                  composer.endReplaceGroup();
                  brandingHolder = null;
               } else {
                  composer.startReplaceGroup(1481915463);
                  brandingHolder = SettingsScreens.rememberValueState(brandingFlow, composer, 0);
                  composer.endReplaceGroup();
               }

               PartnerBranding branding = brandingHolder != null ? (PartnerBranding) brandingHolder.getValue() : null;
               // This dispatch captures navigator and audioState as well as the store and the
               // keys, so each of them takes part in invalidation.
               boolean invalid = composer.changed(this.navigator) | composer.changedInstance(this.parentalStore) | composer.changed(this.contentKey) | composer.changed(this.profileKey) | composer.changed(this.audioState);
               Object dispatch = composer.rememberedValue();
               if (invalid || dispatch == Composer.Companion.getEmpty()) {
                  SettingsActions lambda = new SettingsActions(this.navigator, this.parentalStore, this.profileKey, this.contentKey, this.audioState, (byte) 10);
                  composer.updateRememberedValue(lambda);
                  dispatch = lambda;
               }

               ComposeViewUtils.SettingsScreen(released, devices, queue, contentValue, deviceStatus, hasPartnerBranding, branding, this.language, this.navigator, (ActionCallback3) dispatch, composer, 0, 0);
               composer.endReplaceGroup();
               break;
            }
            default:
               // Unknown screen types fail here rather than rendering nothing.
               throw ComposeOutlines.groupedNoWhenBranch(composer, 1481836368, false);
         }
      } else {
         // Nothing changed, so the composer keeps the previous output of this group.
         composer.skipToGroupEnd();
      }

      // Returns the shared UnitMarker instance as the lambda's result.
      return UnitMarker.INSTANCE;
   }

   public SettingsScreenContent(long sessionId, MutableState contentKey, StateHolder2 profileKey, SettingsStore settingsStore, MutableState pinState, SettingsDispatcher parentalStore, ToastHost toastHost, PlaybackSettingsState playbackSettingsViewModel, PlaybackSettingsStore playbackSettingsStore, StringState navigator, VpnViewModel vpnViewModel, DevicesViewModel devicesViewModel, ViewModelState profilesViewModel, PinViewModel parentalViewModel, ChannelList partnerSession, String language, MutableState audioState, MutableState screenState, MutableState playbackState, MutableState settingsState, MutableState subtitleLoader, MutableState vpnState, MutableState devicesState, MutableState deviceInfoState, MutableState profilesState, MutableState parentalState) {
      this.sessionId = sessionId;
      this.contentKey = contentKey;
      this.profileKey = profileKey;
      this.settingsStore = settingsStore;
      this.pinState = pinState;
      this.parentalStore = parentalStore;
      this.toastHost = toastHost;
      this.playbackSettingsViewModel = playbackSettingsViewModel;
      this.playbackSettingsStore = playbackSettingsStore;
      this.navigator = navigator;
      this.vpnViewModel = vpnViewModel;
      this.devicesViewModel = devicesViewModel;
      this.profilesViewModel = profilesViewModel;
      this.parentalViewModel = parentalViewModel;
      this.partnerSession = partnerSession;
      this.language = language;
      this.audioState = audioState;
      this.screenState = screenState;
      this.playbackState = playbackState;
      this.settingsState = settingsState;
      this.subtitleLoader = subtitleLoader;
      this.vpnState = vpnState;
      this.devicesState = devicesState;
      this.deviceInfoState = deviceInfoState;
      this.profilesState = profilesState;
      this.parentalState = parentalState;
   }
}
