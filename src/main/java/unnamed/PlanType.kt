/*
 * The plan a VPN server is open to: FREE servers take every account, PAID servers only paying
 * ones. The backend's tier "free" is FREE, any other tier PAID.
 */
package unnamed

enum class PlanType {
    FREE,
    PAID,
}
