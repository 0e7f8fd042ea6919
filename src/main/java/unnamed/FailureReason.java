/*
 * Why a source's or guide's refresh failed, as the settings screens show it (SourceSummary's and
 * GuideSummary's refreshFailure). The constants are the ones the tree names (NetworkErrorMapper
 * maps network errors to five of them, PlaylistSyncManager names INVALID_ADDRESS and FAILED,
 * WorkspaceRepository QUOTA). Their declaration
 * order is not in the tree: they stand here in alphabetical order, and nothing in the build reads
 * an ordinal.
 */
package unnamed;

public enum FailureReason {
    CONNECTION,
    FAILED,
    INVALID_ADDRESS,
    NO_SPACE,
    QUOTA,
    TOO_LARGE,
    UNREACHABLE,
    VPN_DOWN
}
