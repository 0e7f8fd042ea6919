/*
 * Hands out the serializer MatchPriority keeps in its cachedSerializer holder, through getValue.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.MatchPriority;

public final class MatchPriority$Companion {

    public final KSerializer serializer() {
        return (KSerializer) MatchPriority.cachedSerializer.getValue();
    }
}
