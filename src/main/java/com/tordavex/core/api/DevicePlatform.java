/*
 * The platform of a device linked to the account (DeviceSummary.platform). The first commit names no
 * wire value; the three constants (the switch table in PlatformSwitchMap covers three ordinals) carry
 * lowercase wire names, "android" being the one the app itself registers as. DevicePlatform$Companion
 * reads the serializer from the lazy holder.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum DevicePlatform {
    ANDROID, IOS, WEB;

    public static final DevicePlatform$Companion Companion = new DevicePlatform$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.DevicePlatform", values(),
            new String[]{"android", "ios", "web"},
            new Annotation[][]{null, null, null}));
}
