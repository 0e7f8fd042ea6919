/*
 * Navigation destination: the diagnostics of one provider. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$ProviderDiagnostics extends NavigationEvent {
    public final String providerId;

    /**
     * providerId is kept unchecked, and null is possible.
     */
    public Dest$ProviderDiagnostics(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Equality looks only at providerId under Objects.equals. Other destination classes carrying
     * the same provider id are rejected by the instanceof test.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$ProviderDiagnostics)) {
            return false;
        }
        Dest$ProviderDiagnostics other = (Dest$ProviderDiagnostics) obj;
        return java.util.Objects.equals(this.providerId, other.providerId);
    }

    /**
     * Hash of providerId alone, 0 when null, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.providerId);
        return result;
    }

    @Override
    public final String toString() {
        // Prints e.g. "ProviderDiagnostics(providerId=p1)".
        return "ProviderDiagnostics(providerId=" + this.providerId + ")";
    }
}
