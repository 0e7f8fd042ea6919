/*
 * Value holding a pairing code and its expiry time in milliseconds, equal only when both the code
 * and the expiry match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PairingCode {
    public final String code;
    public final long expiresAtMs;

    /**
     * Expiry comes before code in the parameters; code.getClass() throws NullPointerException on
     * null, so code is never null.
     */
    public PairingCode(long expiresAtMs, String code) {
        code.getClass();
        this.code = code;
        this.expiresAtMs = expiresAtMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairingCode)) {
            return false;
        }
        PairingCode pairingCode = (PairingCode) other;
        if (Intrinsics.areEqual(this.code, pairingCode.code) && this.expiresAtMs == pairingCode.expiresAtMs) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // code is hashed without a null check because the constructor already rejects null.
        return Long.hashCode(this.expiresAtMs) + (this.code.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("PairingCode(code=").append(this.code).append(", expiresAtMs=").append(this.expiresAtMs).append(")").toString();
    }
}
