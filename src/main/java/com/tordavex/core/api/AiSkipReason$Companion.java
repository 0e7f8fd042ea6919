/*
 * Returns the AiSkipReason serializer by reading SerializerHolder.serializer through getValue.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.AiSkipReason;

public final class AiSkipReason$Companion {
    public final KSerializer serializer() {
        return (KSerializer) AiSkipReason.serializer.getValue();
    }
}
