/*
 * Runs one of seven small suspending lookups on a StationRepository2, chosen by caseIndex. Cases 0
 * to 2 load through the Trakt client of the session's account, case 3 reads the VPN account's
 * location, case 4 loads preferences, case 5 lists the ids of enabled media-server sources, and
 * the default case maps a geolocation to a country code. Every case has a single suspension point,
 * so the started flag alone tells a first run from a resumption. invoke builds a fresh copy with
 * create and runs it; on resumption the suspended call's result arrives as o and is either
 * returned directly or processed further.
 */
package unnamed

import com.tordavex.core.data.trakt.TraktAuthManager as TraktClient
import com.tordavex.core.vpn.CustomPeer
import kotlin.Function1 as SuspendFunction1
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import unnamed.ChannelList as StationRepository2
import unnamed.MediaSourceRow as SourceEntry
import unnamed.ResultChecks as ResultKt
import unnamed.SuspendMarker as CoroutineSingletons
import com.tordavex.core.vpn.VpnAccount
import java.util.ArrayList

/**
 * caseIndex picks the lookup. Any value above 5 selects the default branch in invokeSuspend.
 */
class AccountQueries(val repository: StationRepository2, completion: Continuation?, val caseIndex: Byte) : SuspendLambdaBase(1, completion), SuspendFunction1<Any?, Any?>, EditionPreference {
    /**
     * Set just before the suspending call; once it is true, the next invokeSuspend treats o as
     * that call's result.
     */
    var started = false

    override fun invoke(o: Any?): Any? {
        val done = Unit
        val completion = o as Continuation
        return (create(completion) as AccountQueries).invokeSuspend(done)
    }

    /** The station repository's preferred edition (kind 6, DependencyProvider's station branch): this lookup's result. */
    override suspend fun preferred(): String? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { invoke(it) } as String?

    /**
     * Each copy keeps the same repository and case, and any index above 5 becomes 6, which still
     * selects the default branch.
     */
    override fun create(completion: Continuation): kotlin.coroutines.Continuation<Unit> {
        return when (caseIndex.toInt()) {
            0 -> AccountQueries(repository, completion, 0)
            1 -> AccountQueries(repository, completion, 1)
            2 -> AccountQueries(repository, completion, 2)
            3 -> AccountQueries(repository, completion, 3)
            4 -> AccountQueries(repository, completion, 4)
            5 -> AccountQueries(repository, completion, 5)
            else -> AccountQueries(repository, completion, 6)
        }
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val o: Any? = resumed.getOrThrow()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseIndex.toInt()) {
            0 -> {
                var result = o
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // Cases 0, 1 and 2 run identical steps: resolve the Trakt client for the
                    // session's account id and load from it. The case index is the only
                    // difference.
                    val trakt = repository.traktRepository()
                    val client: TraktClient = trakt.clientFor(trakt.session.accountId()).client
                    started = true
                    result = client.load(this)
                    if (result === suspended) {
                        // A suspended result is passed back unchanged so the caller waits; any
                        // other value is the loaded result, returned as it is.
                        result = suspended
                    }
                }
                result
            }
            1 -> {
                var result = o
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val trakt = repository.traktRepository()
                    val client: TraktClient = trakt.clientFor(trakt.session.accountId()).client
                    started = true
                    result = client.load(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                result
            }
            2 -> {
                var result = o
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val trakt = repository.traktRepository()
                    val client: TraktClient = trakt.clientFor(trakt.session.accountId()).client
                    started = true
                    result = client.load(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                result
            }
            3 -> {
                var result = o
                if (started) {
                    if (!started) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val vpn = repository.vpnService()
                    // Without a VPN service the lookup returns null at once and never suspends.
                    if (vpn == null) {
                        return null
                    }
                    started = true
                    result = vpn.accountStore.load(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Null is returned when there is no account or the account has no details;
                // otherwise the result is the details' location.
                val account = result as VpnAccount?
                if (account != null) {
                    val details = account.details
                    if (details != null) {
                        return details.location
                    }
                }
                null
            }
            4 -> {
                var result = o
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The loaded preferences are returned unchanged, either at once or on
                    // resumption.
                    val prefs = repository.preferences()
                    started = true
                    result = prefs.load(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                result
            }
            5 -> {
                var result = o
                if (started) {
                    if (!started) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val sources = repository.sourceRepository()
                    started = true
                    result = sources.getAll(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Only sources of type MEDIA_SERVER that are not disabled are kept, and only their
                // ids are returned, in the repository's order. An empty repository gives an empty
                // list.
                val iterable = result as Iterable<*>
                val list = ArrayList<Any?>()
                for (item in iterable) {
                    val entry = item as SourceEntry
                    if (entry.type == ServerType.MEDIA_SERVER && !entry.disabled) {
                        list.add(item)
                    }
                }
                val ids = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(list, 10))
                val size = list.size
                var i = 0
                while (i < size) {
                    val item = list[i]
                    i++
                    ids.add((item as SourceEntry).id)
                }
                ids
            }
            else -> {
                var result = o
                if (started) {
                    if (!started) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // After a possible suspension the locator's result is read as a nullable
                    // GeoLocation.
                    val locator = repository.locationService()
                    started = true
                    result = locator.locate(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val location = result as GeoLocation?
                if (location != null) {
                    if (GeoLocation.canadaCodes.contains(location.code)) {
                        return "CA"
                    }
                    return "US"
                }
                null
            }
        }
    }
}

/** The lambdas' completion as the coroutine machinery hands it in (any result type). */
private typealias Continuation = kotlin.coroutines.Continuation<*>

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun AccountQueries.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

/** The active profile's Trakt accounts: the orchestrator's per-profile Trakt groups (RepositoryHub.traktGroups). */
private fun StationRepository2.traktRepository(): TraktAccounts =
    TraktAccounts(checkNotNull(traktGroups) { "the Trakt groups are set by AppContainer" }.value, session())

/** The Trakt groups with the session whose profile picks one. */
private class TraktAccounts(private val groups: PageCacheRegistry, val session: ProfileSelector) {
    /** The profile's Trakt group, whose sign-in is the client the lookups load through. */
    fun clientFor(accountId: String): TraktAccountClient = TraktAccountClient(groups.getEntry(accountId).auth)
}

private class TraktAccountClient(val client: TraktClient)

/** The session's account: the active profile. */
private fun ProfileSelector.accountId(): String = currentProfileId()

/** The profile's stored Trakt sign-in, with the lambda as the call's continuation. */
private fun TraktClient.load(completion: kotlin.coroutines.Continuation<Any?>): Any? =
    suspend { loadAccount() }.startCoroutineUninterceptedOrReturn(completion)

/** The VPN, only while its premium entitlement holds (VpnModule.vpnEnabled); otherwise none. */
private fun StationRepository2.vpnService(): VpnModule? = vpn.value.takeIf { it.vpnEnabled.value }

private val VpnModule.accountStore: VpnAccountStore get() = accountService.accountStore

private fun VpnAccountStore.load(completion: kotlin.coroutines.Continuation<Any?>): Any? =
    suspend { loadAccount() }.startCoroutineUninterceptedOrReturn(completion)

/** The account's own server: a custom WireGuard peer (provider accounts have none). */
private val com.tordavex.core.vpn.VpnAccount.details: CustomPeer? get() = customPeer

/** Where the peer is: its host. */
private val CustomPeer.location: String get() = host

/** The player preferences (the first of the orchestrator's player settings handlers). */
private fun StationRepository2.preferences(): PlayerPreferences =
    (playerSettings() as List<*>).filterIsInstance<PlayerPreferences>().first()

/** The stored player settings, with the lambda as the call's continuation. */
private fun PlayerPreferences.load(completion: kotlin.coroutines.Continuation<Any?>): Any? =
    suspend { settings.first() }.startCoroutineUninterceptedOrReturn(completion)

/** The sources as the lookup lists them (their kind and whether their account is disabled). */
private fun StationRepository2.sourceRepository(): MediaSourceRows = MediaSourceRows(database)

private fun MediaSourceRows.getAll(completion: kotlin.coroutines.Continuation<Any?>): Any? =
    suspend { getAll() }.startCoroutineUninterceptedOrReturn(completion)

/** The device's location: the region of its time zone, else its locale's (the orchestrator's region provider). */
private fun StationRepository2.locationService(): DeviceLocator = DeviceLocator(region)

private fun DeviceLocator.locate(completion: kotlin.coroutines.Continuation<Any?>): Any? =
    suspend { locate() }.startCoroutineUninterceptedOrReturn(completion)
