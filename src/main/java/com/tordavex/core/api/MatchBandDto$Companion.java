/*
 * Returns the serializer kept in MatchBandDto's cachedSerializer holder, which all callers share.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.MatchBandDto;

public final class MatchBandDto$Companion {
    public final KSerializer serializer() {
        return (KSerializer) MatchBandDto.cachedSerializer.getValue();
    }
}
