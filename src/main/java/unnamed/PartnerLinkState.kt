/*
 * Where pairing with a partner stands: Linked (with the url the user opens), Pending (with the
 * code still to be confirmed), None (no pairing session) or Unknown (no answer could be had).
 * PartnerRepository names it LinkStatus (an import alias): the tree's other LinkStatus is the pairing
 * code's outcome on the account page (LinkSettingsSection, an enum).
 */
package unnamed

sealed interface PartnerLinkState {
    data class Linked(val url: String) : PartnerLinkState

    data class Pending(val code: String) : PartnerLinkState

    data object None : PartnerLinkState

    data object Unknown : PartnerLinkState
}
