/*
 * The server's verdict on one pushed change (SyncChangeResult.status, and the same verdict per record in
 * VaultRecordResult.status): applied, stale (the server holds a newer value, sent back as current) or
 * rejected. SyncChangeStatus$Companion reads the serializer from the lazy holder.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum SyncChangeStatus {
    APPLIED, STALE, REJECTED;

    public static final SyncChangeStatus$Companion Companion = new SyncChangeStatus$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SyncChangeStatus", values(),
            new String[]{"applied", "stale", "rejected"},
            new Annotation[][]{null, null, null}));
}
