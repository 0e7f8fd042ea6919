/*
 * Returns the serializer held in ReaderOptions.cachedSerializer, cast to KSerializer.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import unnamed.ReaderOptions;

public final class Sport$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ReaderOptions.cachedSerializer.getValue();
    }
}
