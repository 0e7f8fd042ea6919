/*
 * Confidence band of a backend match: applied automatically, shown for review, offered as a
 * suggestion, or none. The serializer, kept in the lazy cachedSerializer holder that
 * MatchBandDto$Companion reads, maps each constant to its lower-case wire name by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

public enum MatchBandDto {
    AUTO, REVIEW, SUGGEST, NONE;

    public static final MatchBandDto$Companion Companion = new MatchBandDto$Companion();

    public static final kotlin.Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchBandDto", values(), new String[]{"auto", "review", "suggest", "none"},
            new Annotation[values().length][]));
}
