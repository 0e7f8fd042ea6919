/*
 * A download's errors, as NetworkErrorMapper maps them to the FailureReason the settings screens
 * show: a body over the size cap, no space left, the server not reached (NoError), the connection
 * lost, the VPN down, and any other connection failure. The tree types them as NavigationTarget.
 * ReasonKind is the failure kind of a stored failure that names its reason.
 */
package unnamed

/** The body is larger than [limit] bytes (RangeDownloader's cap). */
class RangeTooLargeError(@JvmField val limit: Long) : NavigationTarget

/** No space is left for the download. */
class NoSpaceError private constructor() : NavigationTarget {
    companion object {
        @JvmField
        val a = NoSpaceError()
    }
}

/** The server could not be reached. */
class NoError private constructor() : NavigationTarget {
    companion object {
        @JvmField
        val a = NoError()
    }
}

/** The connection broke off during the download. */
class ConnectionLostError private constructor() : NavigationTarget {
    companion object {
        @JvmField
        val a = ConnectionLostError()
    }
}

/** The VPN the download goes through is down. */
class VpnDownError private constructor() : NavigationTarget {
    companion object {
        @JvmField
        val a = VpnDownError()
    }
}

/** Any other failure of the connection. */
class ConnectionFailure : NavigationTarget

/** A failure whose kind is the reason it names. */
class ReasonKind(@JvmField val a: FailureReason) : FailureKind
