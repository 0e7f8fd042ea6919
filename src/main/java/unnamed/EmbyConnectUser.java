/*
 * Holds a value pair made of a user id and a token, with value equality, a hash and a readable
 * string form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyConnectUser {
    public final String userId;
    public final String token;

    public EmbyConnectUser(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyConnectUser)) {
            return false;
        }
        EmbyConnectUser that = (EmbyConnectUser) obj;
        // Both fields are compared through ObjectUtils.areEqual, so two users are equal only when
        // both id and token match.
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * userId hash + token hash. It calls hashCode on both fields directly, so
        // both must be non-null here.
        int result = this.userId.hashCode();
        int result2 = result * 31;
        return this.token.hashCode() + result2;
    }

    @Override
    public final String toString() {
        String str_userId = this.userId;
        String str_token = this.token;
        // Both fields are printed, including the token, for example EmbyConnectUser(userId=a,
        // token=b).
        return HashHelper.concat5("EmbyConnectUser(userId=", str_userId, ", token=", str_token, ")");
    }
}
