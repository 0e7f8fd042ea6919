/*
 * Returns the AiSkipReason serializer by reading SerializerHolder.serializer through getValue.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import unnamed.SerializerHolder;

public final class AiSkipReason$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SerializerHolder.serializer.getValue();
    }
}
