/*
 * Returns the serializer kept in HealthStatus's cachedSerializer holder, which all callers share.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.HealthStatus;

public final class HealthStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) HealthStatus.cachedSerializer.getValue();
    }
}
