/*
 * Returns the SyncType serializer that SyncTypeSerializers holds lazily.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.SyncType;

public final class SyncType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SyncType.serializer.getValue();
    }
}
