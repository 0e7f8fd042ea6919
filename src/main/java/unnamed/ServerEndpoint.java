/*
 * A value object pairing a base URL with a ServerKind. Both must be non-null, because the getClass
 * calls throw NullPointerException on null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServerEndpoint {
    public final String baseUrl;
    public final ServerKind kind;

    public ServerEndpoint(String str, ServerKind serverKind) {
        str.getClass();
        serverKind.getClass();
        this.baseUrl = str;
        this.kind = serverKind;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerEndpoint)) {
            return false;
        }
        ServerEndpoint serverEndpoint = (ServerEndpoint) obj;
        return Intrinsics.areEqual(this.baseUrl, serverEndpoint.baseUrl) && this.kind == serverEndpoint.kind;
    }

    public final int hashCode() {
        // The hash is the baseUrl hash times 31 plus the kind hash, which matches equals comparing
        // both fields.
        return this.kind.hashCode() + (this.baseUrl.hashCode() * 31);
    }

    public final String toString() {
        return "ServerEndpoint(baseUrl=" + this.baseUrl + ", kind=" + this.kind + ")";
    }
}
