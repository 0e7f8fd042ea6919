/*
 * The shell's tab states and their producers (HomeScreenContent's customTabs, renewal, update and
 * profileState; MainContent draws the tab entries they make). Each is a flow built once per container
 * (AppContainer.shellTabs) from the graph's own pieces, and re-read when the tables it rests on change
 * (Room's invalidation tracker):
 * - media-server tabs: MediaServerTabs.selectAvailable over the stored sources (the first two enabled,
 *   not paused media servers), on every change of `source` or `kv` (where the tab switches live);
 * - renewal: the partner's renewal reminder (PartnerRenewalState). The partner branding carries the
 *   renewal lead days (PartnerRenewalDto.leadDays); the source whose account ends first (expiresAtSec,
 *   the panel's exp_date) is the one reminded of: ENDED once it has ended, REMINDER within the lead
 *   days before, none otherwise or without a partner or lead days. daysLeft counts whole days, rounded
 *   up. This reading (which source, how days are counted) is written from the names; the tree holds
 *   no producer;
 * - update: the updater's own state (UpdateManager.stateFlow), none without an update feed;
 * - profile: every profile and the active one's id (PinState), from the profile repository and the
 *   profile session;
 * - plan badge: "Premium" (settings_premium_badge) while premium is on, by the graph's own premium check
 *   (ChannelList.premiumEnabled and the VPN module's EntitlementCache, as RepositoryHub reads it): the
 *   stored entitlement, re-read after each kv write, and once the backend's answer for a device already
 *   signed in (a new install registers nothing for its badge); none otherwise;
 * - VPN banner: the VPN's state line in the settings' words (VpnPageModel.statusLine) while a VPN is set
 *   up and on (switched on, connecting, connected or failed); nothing while none is set up or it is off;
 * - update banner: shown while the update offered is forced (this version no longer works), so it covers
 *   the shell and its one entry (Exit) leaves the app; an offer that is not forced stays the UPDATE entry;
 * - sync dialog: another install's request for the vault's key (VaultSyncManager), asked for every 15
 *   seconds while the shell is drawn and this install holds the key (stored here); dismissed, that
 *   request is not shown again.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tordavex.core.data.partner.PartnerBranding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.tordavex.direct.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** The profile tab's state: every profile and the id of the active one (HomeScreenContent's profileState). */
data class PinState(@JvmField val profiles: List<Profile>, @JvmField val selectedId: String)

class ShellTabStates(private val container: AppContainer, private val clock: () -> Long) {
    private val hub get() = container.repositories

    /** Emits once at once, then after each write to one of [tables]. */
    private fun changes(vararg tables: String): Flow<Unit> =
        container.database.invalidationTracker.createFlow(*tables).map { }.onStart { emit(Unit) }

    /** The media-server tabs, in the order selectAvailable keeps (HomeScreenContent keys them by TabKind.ordered). */
    @JvmField
    val mediaServerTabs: Flow<List<TabPair>> = changes("source", "kv")
        .map { hub.mediaServerTabs.selectAvailable(hub.sources().getSources()) }
        .distinctUntilChanged()

    /** The partner's renewal reminder, or null. */
    @JvmField
    val renewal: Flow<PartnerRenewalState?> = combine(changes("source"), hub.partners.brandingFlow.onStart { hub.partners.refresh() }) { _, branding ->
        renewalOf(branding, hub.sources().getSources(), clock())
    }.distinctUntilChanged()

    /** The partner's account the renewal dialog names (HomeScreenContent's partnerAccount): its name and renewal link. */
    @JvmField
    val partnerAccount: Flow<PartnerAccount?> = hub.partners.brandingFlow.map { it?.let { b -> PartnerAccount(b.name, b.renewalUrl) } }
        .distinctUntilChanged()

    /** The updater's state; null when the app has no update feed (DependencyFactory case 4). */
    @Suppress("UNCHECKED_CAST")
    val update: StateFlow<UpdateState>? get() = (container.updater.value as UpdateManager?)?.stateFlow as StateFlow<UpdateState>?

    /** The PROFILE entry's profile switch (its picker and PIN screen). */
    val profileSwitch: ProfileSwitch by lazy {
        ProfileSwitch(container.orchestrator.profiles(), container.orchestrator.session(), hub.parental, container.mainScope)
    }

    /** Every profile and the active one. */
    @JvmField
    val profiles: Flow<PinState> = combine(
        changes("profile").map { container.orchestrator.profiles().getAll() },
        container.orchestrator.session().profileIdState,
    ) { profiles, selectedId -> PinState(profiles, selectedId) }.distinctUntilChanged()

    /** The plan badge's plan (HomeScreenContent's plan), null while premium is off. */
    @JvmField
    val plan: Flow<PlanInfo?> = flow {
        val entitlements = container.orchestrator.vpn.value.entitlements
        val kv = container.database.getKvDao()
        // Only a device already signed in asks the backend; its answer is stored (a kv write re-reads it below).
        if (kv.get("api.refresh_token") != null) entitlements.fetchAndVerify()
        emitAll(changes("kv").map {
            entitlements.refreshJwks()
            if (container.orchestrator.premiumEnabled && entitlements.isCacheValid) {
                PlanInfo(container.appContext.getString(R.string.settings_premium_badge))
            } else {
                null
            }
        })
    }.distinctUntilChanged { a, b -> a?.label == b?.label }

    /** The VPN banner (HomeScreenContent's vpnBanner): the VPN's line while one is set up and on; the stored state read first. */
    val vpnBanner: VpnStateHolder by lazy {
        val service = container.orchestrator.accountService.value
        val line = flow {
            service.load()
            emitAll(service.state.map(::vpnLine))
        }
        VpnStateHolder(line.stateIn(container.scope, SharingStarted.WhileSubscribed(), null))
    }

    /** Whether the update banner covers the shell: the update offered is forced. */
    fun updateBannerShown(update: UpdateState?): Boolean = update?.info?.forced == true

    /** The sync dialog's request (another install's ask for the vault's key), null while there is none. */
    @JvmField
    val keyRequest: Flow<NetworkClient?> = channelFlow {
        val sync = container.vaultSync.value
        val vault = container.orchestrator.vaultManager
        launch {
            while (true) {
                // Only an install holding the key (stored here: no network) can give it.
                if (vault.unlockVault() != null) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { sync.refreshPendingTransfer(it) }
                }
                delay(15_000L)
            }
        }
        sync.pendingTransfer.collect { send(it as NetworkClient?) }
    }

    /** The sync dialog closed without accepting: its request is dismissed and not shown again. */
    fun dismissKeyRequest() {
        val sync = container.vaultSync.value
        (sync.pendingTransfer.value as NetworkClient?)?.let { sync.dismissedIds.add(it.id) }
        sync.pendingTransfer.value = null
    }

    companion object {
        private const val DAY_MS = 86_400_000L

        /** The renewal rule (see the header): the source ending first, against the partner's lead days. */
        fun renewalOf(branding: PartnerBranding?, sources: List<SourceSummary>, nowMs: Long): PartnerRenewalState? {
            if (branding == null || branding.renewalLeadDays <= 0) return null
            val source = sources.filter { it.expiresAtSec != null }.minByOrNull { it.expiresAtSec!! } ?: return null
            val endsAtSec = source.expiresAtSec!!
            val leftMs = endsAtSec * 1000L - nowMs
            if (leftMs <= 0L) return PartnerRenewalState(source.sourceId, branding.name, ReminderEvent.ENDED, 0L, endsAtSec)
            val daysLeft = (leftMs + DAY_MS - 1) / DAY_MS
            if (daysLeft > branding.renewalLeadDays) return null
            return PartnerRenewalState(source.sourceId, branding.name, ReminderEvent.REMINDER, daysLeft, endsAtSec)
        }
    }
}

/** The VPN banner's line for [status]: none while no VPN is set up or it is off. */
internal fun vpnLine(status: VpnServiceStatus): String? = when (status) {
    VpnServiceStatus.Idle, is VpnServiceStatus.Disabled -> null
    else -> VpnPageModel.statusLine(status)
}
