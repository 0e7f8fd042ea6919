/*
 * Key that names a provider by its id string. Two keys are equal exactly when their ids are equal,
 * and toString gives, for example, "OpenProvider(id=x)".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OpenProvider implements ProviderKey {
    public final String providerId;

    public OpenProvider(String str) {
        this.providerId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenProvider)) {
            return false;
        }
        return Intrinsics.areEqual(this.providerId, ((OpenProvider) obj).providerId);
    }

    public final int hashCode() {
        // A null providerId makes hashCode throw, although equals accepts it through
        // Intrinsics.areEqual.
        return this.providerId.hashCode();
    }

    public final String toString() {
        return ExceptionUtils.join("OpenProvider(id=", this.providerId, ")");
    }
}
