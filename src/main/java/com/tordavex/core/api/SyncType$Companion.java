/*
 * Returns the SyncType serializer that SyncTypeSerializers holds lazily.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import unnamed.SyncTypeSerializers;

public final class SyncType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SyncTypeSerializers.serializer.getValue();
    }
}
