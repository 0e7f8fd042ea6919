/*
 * Returns the ApiErrorCode serializer by reading the shared ApiErrorCode.serializer value.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;


public final class ApiErrorCode$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ApiErrorCode.serializer.getValue();
    }
}
