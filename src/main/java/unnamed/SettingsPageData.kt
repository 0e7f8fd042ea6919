/*
 * What the settings pages' composables (SettingsScreens) draw, as they read it: a source's detail
 * page (SourceAccount: the account facts of one source; SourceStats: its counts, media-server
 * switches and quality; SourceFailure: why its last refresh stopped), the partner of an Xtream
 * source (PartnerAccount: name and renewal link), a media server's profiles (ProfileSummary), and
 * the refresh failure reasons the page tells apart besides HttpStatus (UnreadableReason: the
 * provider's answer could not be read; StoppedReason/StoppedReasonAlt: the refresh was stopped in
 * one SyncScope). The tree holds none of these classes: each field is named and typed as the page
 * reads it (SettingsScreens.showAccountDetails/showProfiles/showPartnerAccount); the repositories'
 * own rows (SourceSummary, FailureInfo) are other shapes of the same facts.
 */
package unnamed

/** The part of a source's refresh a stopped refresh names (settings_stopped_account/live/movies/series, in that order). */
enum class SyncScope { ACCOUNT, LIVE, MOVIES, SERIES }

/** The provider answered something that could not be read. */
object UnreadableReason : LoadFailure

/** A refresh stopped in its scope (the page treats both forms alike). */
class StoppedReason : LoadFailure

object StoppedReasonAlt : LoadFailure

/** Why the source's last refresh failed: where (null when not known) and the reason. */
class SourceFailure(@JvmField val scope: SyncScope?, @JvmField val reason: LoadFailure)

/** One source as its detail page shows it (createdAt and expiresAt in seconds, as the provider gives them). */
class SourceAccount(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val type: ServerType,
    @JvmField val accountStatus: String?,
    @JvmField val trial: Boolean?,
    @JvmField val createdAt: Long?,
    @JvmField val expiresAt: Long?,
    @JvmField val maxConnections: Int?,
    @JvmField val activeConnections: Int?,
    @JvmField val refreshState: String?,
    @JvmField val lastFailure: SourceFailure?,
    @JvmField val lastSyncAt: Long?,
    @JvmField val paused: Boolean,
)

/** The label of the connection a media server is reached through (shown beside the type). */
class ConnectionSource(@JvmField val label: String)

/** A media server's quality choice: a fixed bitrate, the bitrate learned from playback, the picture height (null = auto). */
class QualitySettings(
    @JvmField val fixedBitrate: Long?,
    @JvmField val learnedBitrate: Long?,
    @JvmField val pictureHeight: Int?,
)

/** A media server's profile (user) as the detail page lists it. */
class ProfileSummary(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val kids: Boolean,
    @JvmField val signedIn: Boolean,
    @JvmField val account: String?,
)

/** The counts and per-source switches the detail page shows; a null switch is a row the source does not offer. */
class SourceStats(
    @JvmField val channelCount: Int,
    @JvmField val movieCount: Int,
    @JvmField val seriesCount: Int,
    @JvmField val connection: ConnectionSource?,
    @JvmField val profiles: List<ProfileSummary>,
    @JvmField val showAsTab: Boolean?,
    @JvmField val tabFull: Boolean,
    @JvmField val useVpn: Boolean?,
    @JvmField val quality: QualitySettings?,
    @JvmField val sendToTrakt: Boolean?,
)

/** The partner an Xtream source came through: its name and, when it offers one, the renewal page. */
class PartnerAccount(@JvmField val name: String, @JvmField val renewUrl: String?)

/** What the Trakt section's buttons ask of its callback (besides ScrobbleToggled and SyncHistoryToggled). */
enum class TraktCommand { CONNECT, CANCEL, SYNC_NOW, DISCONNECT }

/*
 * The Trakt section's account states besides ConnectedState and DisconnectedState (TraktSignIn):
 * AuthIdle (a sign-in is starting: a spinner), DeviceCodeState (the device code to enter, with its
 * address and expiry) and ErrorState (why the last attempt failed: a connection problem, a refused
 * or expired sign-in, or signed out).
 */
object AuthIdle : AuthState

class DeviceCodeState(@JvmField val code: DevicePoll) : AuthState

class ErrorState(
    @JvmField val connectionError: AuthStatus?,
    @JvmField val authError: ExpiryStatus?,
    @JvmField val signedOut: Boolean,
) : AuthState

/**
 * Which illustration SettingsScreens.showStatusGraph shows (ordinal 0 to 6 = TaskDispatcher2's
 * scenes 10, 8, 14, 13, 9, 12, 11). The tree names no constants: they are named after what each
 * scene draws.
 */
enum class StatusGraphKind { GLOBE, STAGE, RAINBOW, RECORD, DISCS, REEL, CURTAIN }
