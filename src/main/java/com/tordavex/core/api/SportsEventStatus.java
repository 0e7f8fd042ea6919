/*
 * The state of a sports event (SportsEventDto.status, SCHEDULED when absent). The serializer, kept in a
 * lazy holder that SportsEventStatus$Companion reads, maps the constants to their wire names.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum SportsEventStatus {
    SCHEDULED, LIVE, FINISHED, POSTPONED;

    public static final SportsEventStatus$Companion Companion = new SportsEventStatus$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SportsEventStatus", values(),
            new String[]{"scheduled", "live", "finished", "postponed"},
            new Annotation[][]{null, null, null, null}));
}
