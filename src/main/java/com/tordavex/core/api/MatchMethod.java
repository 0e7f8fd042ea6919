/*
 * How the backend matched an item to a guide channel: exact id, name, crowd votes, AI, or not
 * matched. The serializer, kept in the lazy cachedSerializer holder that
 * MatchMethod$Companion reads, maps each constant to its lower-case wire name by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

public enum MatchMethod {
    EXACT_ID, NAME, CROWD, AI, NONE;

    public static final MatchMethod$Companion Companion = new MatchMethod$Companion();

    public static final kotlin.Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchMethod", values(), new String[]{"exact_id", "name", "crowd", "ai", "none"},
            new Annotation[values().length][]));
}
