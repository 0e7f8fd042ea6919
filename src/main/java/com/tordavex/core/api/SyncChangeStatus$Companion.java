/*
 * Returns the SyncChangeStatus serializer held in its cachedSerializer lazy, casting the value on
 * each call.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.SyncChangeStatus;

public final class SyncChangeStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SyncChangeStatus.cachedSerializer.getValue();
    }
}
