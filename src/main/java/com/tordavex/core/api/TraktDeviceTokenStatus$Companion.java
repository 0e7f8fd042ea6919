/*
 * Returns the DeviceTokenStatus serializer by reading the value held in its lazyDescriptor.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import unnamed.DeviceTokenStatus;

public final class TraktDeviceTokenStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) DeviceTokenStatus.lazyDescriptor.getValue();
    }
}
