/*
 * The kind of record a cloud-sync change carries (SyncChange.type, SyncChangeResult.type). The serializer,
 * kept in a lazy holder that SyncType$Companion reads, maps the constants to their wire names by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum SyncType {
    FAVOURITE, PROGRESS, HIDDEN, EPG_MATCH, PROVIDER, GUIDE, WATCHED, STATION_PIN, STATION_SPLIT, STATION_HIDDEN, SETTING, PREFERENCE, VPN, PROFILE, PROFILED;

    public static final SyncType$Companion Companion = new SyncType$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SyncType", values(),
            new String[]{"favourite", "progress", "hidden", "epg_match", "provider", "guide", "watched", "station_pin", "station_split", "station_hidden", "setting", "preference", "vpn", "profile", "profiled"},
            new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}));
}
