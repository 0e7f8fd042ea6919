/*
 * Where pairing with a partner stands: Linked (with the url the user opens), Pending (with the
 * code still to be confirmed), None (no pairing session) or Unknown (no answer could be had).
 */
package unnamed

sealed interface LinkStatus {
    data class Linked(val url: String) : LinkStatus

    data class Pending(val code: String) : LinkStatus

    data object None : LinkStatus

    data object Unknown : LinkStatus
}
