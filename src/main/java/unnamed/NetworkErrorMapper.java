/*
 * Translates error values into FailureReason: mapNetworkError matches a fixed set of error
 * singletons and types, and fromErrorName parses a name first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorMapper {
    public static FailureReason mapNetworkError(NavigationTarget error) {
        if (error instanceof RangeTooLargeError) {
            return FailureReason.TOO_LARGE;
        }
        if (Intrinsics.areEqual(error, NoSpaceError.a)) {
            return FailureReason.NO_SPACE;
        }
        if (Intrinsics.areEqual(error, NoError.a)) {
            return FailureReason.UNREACHABLE;
        }
        // ConnectionLostError and any ConnectionFailure both give CONNECTION; VpnDownError gives
        // VPN_DOWN, and every other error yields null.
        if (!Intrinsics.areEqual(error, ConnectionLostError.a) && !(error instanceof ConnectionFailure)) {
            if (Intrinsics.areEqual(error, VpnDownError.a)) {
                return FailureReason.VPN_DOWN;
            }
            return null;
        }
        return FailureReason.CONNECTION;
    }

    public static FailureReason fromErrorName(String str) {
        FailureKind failureKind;
        FailureInfo.Companion.getClass();
        // A reason is returned only when the parsed info's kind is a ReasonKind; an unparsable
        // name or any other kind yields null.
        FailureInfo a = SourceKindParser.a(str);
        if (a != null) {
            failureKind = a.a;
        } else {
            failureKind = null;
        }
        ReasonKind reasonKind = failureKind instanceof ReasonKind ? (ReasonKind) failureKind : null;
        if (reasonKind != null) {
            return reasonKind.a;
        }
        return null;
    }
}
