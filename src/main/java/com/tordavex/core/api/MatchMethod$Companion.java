/*
 * Hands out the serializer MatchMethod keeps in its cachedSerializer holder, through getValue.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.MatchMethod;

public final class MatchMethod$Companion {

    public final KSerializer serializer() {
        return (KSerializer) MatchMethod.cachedSerializer.getValue();
    }
}
