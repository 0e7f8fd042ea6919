/*
 * Returns the DeviceTokenStatus serializer by reading the value held in its lazyDescriptor.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import unnamed.TraktDeviceTokenStatus;

public final class TraktDeviceTokenStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TraktDeviceTokenStatus.lazyDescriptor$delegate.getValue();
    }
}
