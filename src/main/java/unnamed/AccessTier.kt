/*
 * The plan of a stored VPN account: UNKNOWN until the provider's servers tell, then FREE or PAID.
 * A FREE account only gets the servers open to free plans. Stored accounts serialize it by constant
 * name under the serial name com.tordavex.core.vpn.VpnPlan; an account stored without a plan reads
 * back as UNKNOWN.
 */
package unnamed

enum class AccessTier {
    UNKNOWN,
    FREE,
    PAID,
}
