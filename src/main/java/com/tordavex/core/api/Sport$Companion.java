/*
 * Returns the serializer held in ReaderOptions.cachedSerializer, cast to KSerializer.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.Sport;

public final class Sport$Companion {
    public final KSerializer serializer() {
        return (KSerializer) Sport.cachedSerializer.getValue();
    }
}
