/*
 * Returns MediaKind's shared cachedSerializer value, cast to KSerializer.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.MediaType;

public final class MediaType$Companion {

    public final KSerializer serializer() {
        return (KSerializer) MediaType.cachedSerializer.getValue();
    }
}
