/*
 * Names five failure reasons; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum FailureReason2 {
    TOO_LARGE,
    NO_SPACE,
    UNREACHABLE,
    CONNECTION,
    VPN_DOWN
}
