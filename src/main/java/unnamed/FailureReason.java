/*
 * Why a source's or guide's refresh failed, as the settings screens show it (SourceSummary's and
 * GuideSummary's refreshFailure). The constants are the ones the tree names (NetworkErrorMapper
 * maps network errors to five of them, PlaylistSyncManager names INVALID_ADDRESS and FAILED,
 * WorkspaceRepository QUOTA, SourceViewModel MISSING_FIELDS for its add-a-source form). Their declaration
 * order is not in the tree: they stand here in alphabetical order, and nothing in the build reads
 * an ordinal.
 */
package unnamed;

public enum FailureReason {
    CONNECTION,
    FAILED,
    INVALID_ADDRESS,
    /** The add-a-source form sent without its address, or an Xtream panel without user name or password (SourceViewModel). */
    MISSING_FIELDS,
    NO_SPACE,
    QUOTA,
    TOO_LARGE,
    UNREACHABLE,
    VPN_DOWN;

    /** The reason a guide's sync message names ("REASON|detail|time", FailureReport); null for none or an unknown one. */
    public static FailureReason fromName(String message) {
        if (message == null) {
            return null;
        }
        String name = message.split("\\|", -1)[0];
        for (FailureReason reason : values()) {
            if (reason.name().equals(name)) {
                return reason;
            }
        }
        return null;
    }

    /** The reason of a guide refresh's error (GuideRefreshParts' guideFailureReason); null for none. */
    public static FailureReason fromError(Object error) {
        return GuideRefreshPartsKt.guideFailureReason(error);
    }
}
