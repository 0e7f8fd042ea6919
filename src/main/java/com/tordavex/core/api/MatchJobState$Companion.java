/*
 * Hands out the serializer MatchJobState keeps in its cachedSerializer holder, through getValue.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.MatchJobState;

public final class MatchJobState$Companion {

    public final KSerializer serializer() {
        return (KSerializer) MatchJobState.cachedSerializer.getValue();
    }
}
