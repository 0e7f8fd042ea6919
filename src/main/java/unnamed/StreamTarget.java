/*
 * An event sent to the VPN screen's view model (VpnViewModel.onEvent takes one): switching the
 * tunnel on or off (SetEnabled), signing in, importing, opening settings, the account or a link.
 * It has no members; the view model tells the events apart by their class.
 */
package unnamed;

public interface StreamTarget {
}
