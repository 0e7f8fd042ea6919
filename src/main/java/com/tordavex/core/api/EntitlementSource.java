/*
 * Where the premium entitlement comes from (EntitlementResponse.source). The serializer, kept in a lazy
 * holder that EntitlementSource$Companion reads, maps the constants to their wire names by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum EntitlementSource {
    PLAY, APP_STORE, STRIPE, DEBUG, GRANT, NONE;

    public static final EntitlementSource$Companion Companion = new EntitlementSource$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.EntitlementSource", values(),
            new String[]{"play", "app_store", "stripe", "debug", "grant", "none"},
            new Annotation[][]{null, null, null, null, null, null}));
}
