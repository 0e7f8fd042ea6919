/*
 * One signed-in media-server session: the server's endpoint (base URL and kind), the server id,
 * and the user's id, name and access token that requests to that server carry. A value object:
 * equal when all five parts are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StreamCandidate {
    public final ServerEndpoint endpoint;
    public final String serverId;
    public final String userId;
    public final String userName;
    public final String apiKey;

    public StreamCandidate(ServerEndpoint endpoint, String serverId, String userId, String userName, String apiKey) {
        this.endpoint = endpoint;
        this.serverId = serverId;
        this.userId = userId;
        this.userName = userName;
        this.apiKey = apiKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamCandidate)) {
            return false;
        }
        StreamCandidate other = (StreamCandidate) obj;
        return Intrinsics.areEqual(this.endpoint, other.endpoint) && Intrinsics.areEqual(this.serverId, other.serverId)
                && Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.userName, other.userName)
                && Intrinsics.areEqual(this.apiKey, other.apiKey);
    }

    public final int hashCode() {
        int result = this.endpoint.hashCode();
        result = 31 * result + this.serverId.hashCode();
        result = 31 * result + this.userId.hashCode();
        result = 31 * result + this.userName.hashCode();
        return 31 * result + this.apiKey.hashCode();
    }

    public final String toString() {
        return "StreamCandidate(endpoint=" + this.endpoint + ", serverId=" + this.serverId + ", userId=" + this.userId
                + ", userName=" + this.userName + ", apiKey=" + this.apiKey + ")";
    }
}
