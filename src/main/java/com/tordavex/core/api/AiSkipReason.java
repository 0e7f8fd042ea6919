/*
 * Why the matcher skipped the AI step for an item (MatchResultDto.aiSkipped). The serializer, kept in a lazy
 * holder that AiSkipReason$Companion reads, maps the constants to their snake_case wire names.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum AiSkipReason {
    PREFILTERED, NO_CANDIDATES, QUOTA, BUDGET, UNAVAILABLE;

    public static final AiSkipReason$Companion Companion = new AiSkipReason$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.AiSkipReason", values(),
            new String[]{"prefiltered", "no_candidates", "quota", "budget", "unavailable"},
            new Annotation[][]{null, null, null, null, null}));
}
