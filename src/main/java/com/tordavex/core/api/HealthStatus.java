/*
 * The backend health reported by HealthResponse.status. The first commit names no wire value; the
 * constants carry lowercase wire names. HealthStatus$Companion reads the serializer from the lazy holder.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum HealthStatus {
    OK, DEGRADED, DOWN;

    public static final HealthStatus$Companion Companion = new HealthStatus$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.HealthStatus", values(),
            new String[]{"ok", "degraded", "down"},
            new Annotation[][]{null, null, null}));
}
