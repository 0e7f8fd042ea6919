/*
 * The state of the settings sections' rows SettingsHome draws (the settings root, SettingsScreens2,
 * hands its Profiles, Parental controls, Account, Player and General tabs to them): the profiles on
 * this TV from the profile repository with the active one, and the parental PIN through the first
 * commit's PinViewModel. Adding a profile is Premium's, as the first commit's profiles section has it; it stores "New profile" (settings_profile_new) as a standard
 * profile; a kids profile is refused until a PIN is set (settings_profile_kids_needs_pin), and any
 * new profile past ProfileRepository.MAX_PROFILES (settings_profile_limit). Choosing a profile goes
 * through the shell's profile switch (AppContainer.profilePicker), which asks for the PIN when a
 * kids profile is left. The general rows: the updater's state and check (UpdateManager) and the player
 * engine preference (EngineModePrefs); the account's devices (DevicesViewModel); premium (the backend's
 * entitlement, never granted here), the paywall's plans, and a partner code; the recovery key the vault keeps (its dialog);
 * the VPN (VpnPageModel, opened by its row). Built once per composition of the page, its work on the graph's scope.
 */
package unnamed

import com.tordavex.core.playback.EnginePreference
import com.tordavex.core.presentation.vm.ProfilePickerEvent
import com.tordavex.direct.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsHomeModel(private val graph: AppContainer) {
    private val scope = graph.scope
    private val repository get() = graph.repositories.profileRepository()

    /** The profiles on this TV, in their order. */
    @JvmField val profiles = MutableStateFlow<List<Profile>>(emptyList())

    /** The active profile's key (the profile session's). */
    @JvmField val activeProfile: StateFlow<String> = graph.orchestrator.session().profileIdState

    /** The last refusal of the page, as a string resource (0: none). */
    @JvmField val notice = MutableStateFlow(0)

    /** Whether the PIN pad (Change PIN) is open. */
    @JvmField val pinOpen = MutableStateFlow(false)

    /** The parental PIN's view model (the first commit's PinViewModel over the graph's ParentalControl). */
    @JvmField val pin = PinViewModel(graph.repositories.parental)

    /** The updater (UpdateManager, DependencyFactory 4). */
    @JvmField val updater = graph.updater.value as UpdateManager

    /** The player engine preference (EngineModePrefs' engine_mode, which PlaybackViewModel reads when it plays); AUTO while none is stored. */
    @JvmField val engine = MutableStateFlow(EnginePreference.AUTO)

    private val engineModes = graph.lineupRepository.value as EngineModePrefs

    /** The account's devices and the pairing code, over the graph's device session. */
    @JvmField val devices = DevicesViewModel(graph.orchestrator.apiHandle, scope, DependencyProvider(graph.orchestrator, 22).invoke() as DeviceLinker)

    /**
     * The vault's page (ProfileOwner over the device session and the graph's vault): whether this device is signed in and
     * the recovery code the vault still keeps, as ProfileStateUpdater reads them; and whether the recovery key dialog is open.
     */
    @JvmField val vaultPage = ProfileOwner(graph.orchestrator.apiHandle, graph.orchestrator.vaultManager)
    @JvmField val recoveryOpen = MutableStateFlow(false)

    /** Whether the new recovery key dialog ("Make a new recovery key") is open. */
    @JvmField val newRecoveryOpen = MutableStateFlow(false)

    /**
     * The sync lock dialog ("Unlock sync", while this install's vault waits for its key): whether it is open, whether its
     * recovery key field is shown (the dialog's AccountDialogEvent.UNLOCK_SYNC), the key typed, and the answer to the last try
     * (a string resource, 0 none).
     */
    @JvmField val unlockOpen = MutableStateFlow(false)
    @JvmField val unlockEntry = MutableStateFlow(false)
    @JvmField val unlockCode = MutableStateFlow("")
    @JvmField val unlockNotice = MutableStateFlow(0)

    /** Whether the delete dialog ("Delete my data") is open. */
    @JvmField val deleteOpen = MutableStateFlow(false)

    /** Whether premium is on: the backend's entitlement verified and active now (EntitlementCache), read when the page opens. */
    @JvmField val premium = MutableStateFlow(false)

    /** The paywall's plans (the plan provider's), null while it is closed. */
    @JvmField val plans = MutableStateFlow<List<SubscriptionPlan>?>(null)

    /** Whether the VPN rows are open (the "VPN" row), and their model, built when first opened. */
    @JvmField val vpnOpen = MutableStateFlow(false)
    val vpn: VpnPageModel by lazy { VpnPageModel(graph) }

    /** The partner code typed, and the answer to the last one (a string resource, 0 none). */
    @JvmField val partnerCode = MutableStateFlow("")
    @JvmField val partnerNotice = MutableStateFlow(0)

    init {
        reload()
        scope.launch {
            val entitlements = EntitlementCache(graph.database, graph.orchestrator.apiHandle, DefaultTokenVerifier()) { System.currentTimeMillis() }
            premium.value = entitlements.fetchAndVerify() && entitlements.isCacheValid
            // The link section's facts: premium, and sync locked while this install's vault waits for its key.
            graph.orchestrator.vaultManager.status.collect { vault -> devices.accountFacts(premium.value, vault) }
        }
        scope.launch {
            engineModes.engineModeFlow.collect { name -> engine.value = EnginePreference.entries.find { it.name == name } ?: EnginePreference.AUTO }
        }
        scope.launch {
            val parental = graph.repositories.parental
            parental.allLocked()
            // Once the set PIN was given, the pad asks for the new one.
            parental.lockState.collect { lock ->
                if (pinOpen.value && lock.unlocked && pin.state.value.mode == PinMode.UNLOCK) pin.onAction(PinAction.Clear)
            }
        }
    }

    private fun reload() {
        scope.launch { profiles.value = repository.getAll() }
    }

    /**
     * Adds a profile named "New profile" (with Premium); a kids one only once a PIN is set. The profile editor's view model
     * ([editor]) read the profiles when it was made: it reads them again (its SyncEvent work) before the page lists the new one,
     * so that the new one's "Edit" opens it in the editor.
     */
    fun addProfile(newName: String, kids: Boolean, editor: ViewModelState) {
        scope.launch {
            // Premium's only (the page offers it only then).
            if (!premium.value) return@launch
            if (kids && !graph.repositories.parental.allLocked().enabled) {
                notice.value = R.string.settings_profile_kids_needs_pin
                return@launch
            }
            val kind = if (kids) SyncPriority.KIDS else SyncPriority.STANDARD
            val created = repository.create(newName, SyncOption.MOON, SyncMode.SKY, kind)
            notice.value = if (created == null) R.string.settings_profile_limit else 0
            if (created != null) ProfileEditorWork(editor, null, null, 10).invoke(this)
            reload()
        }
    }

    /** Makes the profile active through the shell's profile switch (the PIN first when a kids profile is left). */
    fun choose(key: String) {
        graph.profilePicker.value.onEvent(ProfilePickerEvent.Select(key))
    }

    /** Opens the PIN pad on a new PIN (typed twice; the set one first, while the profiles are locked), or closes it. */
    /** Opens or closes the recovery key dialog ("Save your recovery key"); opening reads the code the vault keeps. */
    fun openRecovery(open: Boolean) {
        recoveryOpen.value = open
        if (open) readRecovery()
    }

    /** "I've saved it" (the dialog's SignalB): the vault forgets the code, so it is shown no more (the row goes). */
    fun recoverySaved() {
        scope.launch {
            graph.orchestrator.vaultManager.clearRecovery()
            readRecovery()
        }
    }

    /** Opens or closes the new recovery key dialog (nothing made yet). */
    fun openNewRecovery(open: Boolean) {
        newRecoveryOpen.value = open
        devices.newRecoveryFacts(null, false, false)
    }

    /**
     * "Make a new key" (the dialog's AccountDialogEvent.NEW_RECOVERY_KEY): the vault makes a fresh recovery code, which the
     * server takes in place of the old one (VaultManager.recoverVault); the dialog then shows it, or says making it failed.
     */
    fun makeNewRecovery() {
        devices.newRecoveryFacts(null, true, false)
        scope.launch {
            val vault = graph.orchestrator.vaultManager
            val made = vault.recoverVault(graph.orchestrator.apiHandle)
            devices.newRecoveryFacts(if (made) vault.loadRecovery() else null, false, !made)
        }
    }

    /** Opens or closes the sync lock dialog (its field hidden again, nothing typed). */
    fun openUnlock(open: Boolean) {
        unlockOpen.value = open
        unlockEntry.value = false
        unlockCode.value = ""
        unlockNotice.value = 0
    }

    /** The dialog's UNLOCK_SYNC: the recovery key is asked for. */
    fun askRecoveryKey() {
        unlockEntry.value = true
    }

    /**
     * The recovery key typed is redeemed: the backend finds the vault's account by the key's verifier and moves this device
     * into it (its new session stored) with the vault key wrapped under the key, which the vault opens (VaultManager.unwrapEpoch,
     * rolled forward to the server's epoch) and keeps; the vault is then unlocked here. A key that is no key, that the backend
     * does not know, or that does not open the wrapped key is refused (nothing stored): "That code isn't valid".
     */
    fun unlockSync() {
        val recovery = RecoveryCode.parse(unlockCode.value)
        if (recovery == null) {
            unlockNotice.value = R.string.settings_join_invalid_code
            return
        }
        unlockNotice.value = 0
        scope.launch {
            val session = graph.orchestrator.apiHandle
            val vault = graph.orchestrator.vaultManager
            val redeemed = session.withAuthRetry { session.api.redeemRecovery(it, recovery.verifier(vault.crypto)) }
            val opened = redeemed is ApiSuccess && run {
                session.storeSession(redeemed.value.tokens, redeemed.value.deviceId)
                vault.unwrapEpoch(session, recovery, redeemed.value.wrappedKey, redeemed.value.wrappedEpoch, redeemed.value.info) &&
                    vault.unlockVault() != null
            }
            unlockNotice.value = when {
                opened -> 0
                redeemed is ApiFailure && redeemed.error is ExceptionError -> R.string.settings_tvs_offline
                else -> R.string.settings_join_invalid_code
            }
            if (opened) unlockEntry.value = false
        }
    }

    /** Opens the delete dialog (asked: its explanation and buttons) or closes it (not started). */
    fun openDelete(open: Boolean) {
        deleteOpen.value = open
        devices.deleteFacts(if (open) DeleteStatus.ASKED else DeleteStatus.IDLE)
    }

    /**
     * The dialog's Delete (AccountDialogEvent.DELETE_ACCOUNT): the backend deletes the account with its synced data and
     * profiles (DELETE /v1/account); this install then forgets its session (DeviceSessionManager.clearSession: the next
     * call registers it anew). No answer is OFFLINE, a refusal FAILED.
     */
    fun deleteAccount() {
        devices.deleteFacts(DeleteStatus.DELETING)
        scope.launch {
            val session = graph.orchestrator.apiHandle
            val result = session.withAuthRetry { session.api.deleteAccount(it) }
            if (result is ApiSuccess) session.clearSession()
            devices.deleteFacts(when {
                result is ApiSuccess -> DeleteStatus.DELETED
                result is ApiFailure && result.error is ExceptionError -> DeleteStatus.OFFLINE
                else -> DeleteStatus.FAILED
            })
        }
    }

    private fun readRecovery() {
        devices.recoveryFacts(null, true)
        scope.launch {
            ProfileStateUpdater(vaultPage).run()
            devices.recoveryFacts(vaultPage.stateFlow.value.recovery, false)
        }
    }

    fun changePin(open: Boolean) {
        if (open) {
            val lock = graph.repositories.parental.lockState.value
            pin.onAction(if (lock.enabled && !lock.unlocked) PinAction.Unlock else PinAction.Clear)
        }
        pinOpen.value = open
    }

    /** A digit key of the PIN pad: the PIN as it now stands, with the digit added. */
    fun digit(d: Char) {
        pin.onAction(PinAction.Digits(pin.state.value.pin + d))
    }

    /** The player engine row: the next of Automatic, ExoPlayer (MEDIA3) and MPV, stored. */
    fun nextEngine() {
        val next = EnginePreference.entries[(engine.value.ordinal + 1) % EnginePreference.entries.size]
        scope.launch { engineModes.saveEngineMode(next) }
    }

    /** The update row: with a release held, its install; else the general screen's update item (UpdateManager.dismiss), which checks when nothing was checked yet. */
    fun update() {
        if ((updater.stateFlow.value as UpdateState).info != null) updater.startInstall() else updater.dismiss()
    }

    /** The update's state, for the page. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(): StateFlow<UpdateState> = updater.stateFlow as StateFlow<UpdateState>

    /** See Premium: the paywall lists the plans the plan provider offers (the billing stand-in's, or SubscriptionRepository's built-in ones). */
    fun seePremium(provider: PlanProvider) {
        scope.launch { plans.value = provider.loadAvailablePlans().toList() }
    }

    /** The partner code typed is redeemed; a branded app shows its partner's account, else the onboarding's words for the refusal. */
    fun redeemPartner() {
        scope.launch {
            partnerNotice.value = when (graph.repositories.partners.redeemCode(partnerCode.value)) {
                AvailabilityStatus.BRANDED -> 0
                AvailabilityStatus.NOT_FOUND -> R.string.onboarding_code_not_found
                AvailabilityStatus.OFFLINE -> R.string.onboarding_code_offline
                else -> R.string.onboarding_code_invalid
            }
        }
    }
}
