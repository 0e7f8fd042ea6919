/*
 * The pieces of the Trakt device-code sign-in that TraktAuthManager names. TraktBackend is the
 * backend route to Trakt it holds as `api`: the device session whose client serves the Trakt
 * device-code, token, refresh and revoke calls (callers show only `session`). AuthState is a
 * profile's Trakt account state as observers see it: ConnectedState with the username (null until
 * it is fetched) or DisconnectedState (Java, with the flag saying the user or a refused refresh
 * ended it). AuthStatus says why a sign-in call failed. requestDeviceCode answers a CodeResult:
 * CodeWrapper (Java) with the DevicePoll to show and poll by, or FailureWrapper with the status.
 * pollDeviceToken answers a PollOutcome: Idle (nothing pending or refused), Expired (timed out),
 * Failed with the status, or LinkResult with the username once tokens are stored.
 */
package unnamed

class TraktBackend(@JvmField val session: DeviceSessionManager)

interface AuthState

/** [entry]: a media server's entry signed in (MediaServerOwner.signIn; SuspendLambdaDispatcher kind 0 reads it). */
data class ConnectedState(@JvmField val username: String?, @JvmField val entry: ServerCredentials? = null) : AuthState, ServerState

enum class AuthStatus { OFFLINE, SERVER, UNAVAILABLE, THROTTLED }

/** A pending device code: when it expires (ms), the poll interval (s), and what the user enters where. */
data class DevicePoll(
    @JvmField val expiresAt: Long,
    @JvmField val interval: Long,
    @JvmField val userCode: String,
    @JvmField val verificationUrl: String,
)

interface CodeResult

data class FailureWrapper(@JvmField val status: AuthStatus) : CodeResult

sealed interface PollOutcome {
    data object Idle : PollOutcome
    data object Expired : PollOutcome
    data class Failed(@JvmField val status: AuthStatus) : PollOutcome
}

data class LinkResult(@JvmField val username: String?) : PollOutcome
