/*
 * What SuspendLambdaDispatcher's six bodies call, under its names. Kinds 0-2 are MediaServerOwner's
 * sign-in steps: credentials for the server signed in (kind 0, the phone's entry: its user name and
 * password, key and label here; kind 1, a ChildEntryEvent with the same two) sign that user in at the
 * address of the entry the ConnectedState holds (handleEntry); a ChildChangeEvent's changed address
 * signs the ChangeTarget's user in there, or with no target only looks for the server (handleChange),
 * as the first sign-in does. Kind 3 marks a key pending in its owner's pendingKeys before it runs its
 * action; kind 4 runs a guide's download (FetchGuideContinuation: the text at an address with its
 * headers, HttpFetcher.fetch's ValuePair) through HttpFetcher.runRequest; kind 5 hands a content kind
 * and a callback to a MediaRunner. The suspending members take the caller's continuation last, as the
 * compiled calls in the bundle pass it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A media server's user being signed in (BoundFunctionRef's busy check, where the tree names it AuthState: in the
 * build that is Trakt's account state, which ConnectedState also is). The build's sign-in probes and signs in with one
 * call (MediaServerBrowser.addServer), all of it ConnectingState, so nothing sets this state yet.
 */
object ServerAuthState : ServerState

/** An entry's user name (the phone's credentials: kind 0 reads it as key). */
val ServerCredentials.key: String get() = userName

/** An entry's password (kind 0 reads it as label). */
val ServerCredentials.label: String? get() = password

/** A user name ([key]) and password ([label]) given for the server signed in (kind 1). */
data class ChildEntryEvent(@JvmField val key: String, @JvmField val label: String?)

/** The server's address changed to [change] (kind 2). */
data class ChildChangeEvent(@JvmField val change: String)

/** The user to sign in at a changed address (kind 2; none: only the server is looked for). */
data class ChangeTarget(@JvmField val userName: String, @JvmField val password: String?)

/** Signs [user] in with [password] at the address of [entry], the entry signed in (kinds 0 and 1). */
fun MediaServerOwner.handleEntry(entry: ServerCredentials?, user: String, password: String?, continuation: Continuation<Any?>): Any? =
    suspend { signIn(ServerCredentials(entry?.address ?: session as String, user, password ?: ""), true) }
        .startCoroutineUninterceptedOrReturn(continuation)

/** Signs [target]'s user in at [address]; with no target only looks for the server there (kind 2). */
fun MediaServerOwner.handleChange(address: String, target: ChangeTarget?, continuation: Continuation<Any?>): Any? =
    suspend { signIn(ServerCredentials(address, target?.userName ?: "", target?.password ?: ""), target != null) }
        .startCoroutineUninterceptedOrReturn(continuation)

/** The owner of kind 3's pending keys: a key is in the set while the action started for it runs. */
class PendingKeyStore {
    @JvmField val pendingKeys = MutableStateFlow<Set<String?>>(emptySet())
}

/** A guide's download (kind 4): the text at [url] with [headers] through [fetcher], as a ValuePair(text, error). */
class FetchGuideContinuation(
    private val fetcher: HttpFetcher,
    private val url: String?,
    private val headers: Map<String, String>?,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = suspendCoroutineUninterceptedOrReturn { c -> fetcher.fetch(url, headers, c) }
}

/** Runs [request] with [continuation] as its caller and answers its result (kind 4). */
fun HttpFetcher.runRequest(request: suspend () -> Any?, continuation: Continuation<Any?>): Any? =
    request.startCoroutineUninterceptedOrReturn(continuation)

/** Does its work for a content kind (null: every kind) and reports to [callback] (kind 5). */
fun interface MediaRunner {
    fun perform(type: MediaType2?, callback: BiCallback?, continuation: Continuation<Any?>): Any?
}
