/*
 * Navigation destination: the edit screen of one provider. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$EditProvider extends NavigationEvent {
    public final String providerId;

    public Dest$EditProvider(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Equality rests only on providerId, compared with Objects.equals, so two instances with null
     * ids are equal. A Dest$ProviderDetail holding the same id is never equal, because the
     * instanceof test admits only this class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$EditProvider)) {
            return false;
        }
        Dest$EditProvider other = (Dest$EditProvider) obj;
        return java.util.Objects.equals(this.providerId, other.providerId);
    }

    /**
     * The hash is Objects.hashCode(providerId), which is 0 for null, so equal instances always
     * hash alike.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.providerId);
        return result;
    }

    @Override
    public final String toString() {
        return "EditProvider(providerId=" + this.providerId + ")";
    }
}
