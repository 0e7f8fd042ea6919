/*
 * Navigation destination: the detail screen of one provider. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$ProviderDetail extends NavigationEvent {
    public final String providerId;

    /**
     * providerId is stored as given, and null is accepted.
     */
    public Dest$ProviderDetail(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Compares providerId with Objects.equals. A Dest$EditProvider or Dest$ProviderDiagnostics for
     * the same provider never equals this, because instanceof admits only this class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$ProviderDetail)) {
            return false;
        }
        Dest$ProviderDetail other = (Dest$ProviderDetail) obj;
        return java.util.Objects.equals(this.providerId, other.providerId);
    }

    /**
     * The hash is Objects.hashCode(providerId), 0 for null.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.providerId);
        return result;
    }

    @Override
    public final String toString() {
        return "ProviderDetail(providerId=" + this.providerId + ")";
    }
}
