/*
 * The sport of a competition in the sports schedule (SportsCompetitionDto.sport). The serializer, kept in a
 * lazy holder that Sport$Companion reads, maps the constants to their snake_case wire names by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum Sport {
    SOCCER, AMERICAN_FOOTBALL, BASKETBALL, ICE_HOCKEY, BASEBALL, MMA, BOXING, MOTORSPORT, TENNIS, GOLF, CRICKET, RUGBY, OTHER;

    public static final Sport$Companion Companion = new Sport$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.Sport", values(),
            new String[]{"soccer", "american_football", "basketball", "ice_hockey", "baseball", "mma", "boxing", "motorsport", "tennis", "golf", "cricket", "rugby", "other"},
            new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null}));
}
