/*
 * Returns UnlinkMode's serializer by reading its shared lazy holder on each call.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;


public final class UnlinkMode$Companion {
    public final KSerializer serializer() {
        return (KSerializer) UnlinkMode.serializerLazy.getValue();
    }
}
