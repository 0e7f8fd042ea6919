/*
 * How an unlinked device leaves: WIPE clears its local data, KEEP leaves it in place. Sent in
 * UnlinkDeviceRequest and handed back to the unlinked device in AuthTokens.unlinked. The serializer,
 * kept in a lazy holder that UnlinkMode$Companion reads, maps the constants to "wipe" and "keep".
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

public enum UnlinkMode {
    WIPE, KEEP;

    public static final UnlinkMode$Companion Companion = new UnlinkMode$Companion();

    public static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.UnlinkMode", values(),
            new String[]{"wipe", "keep"}, new Annotation[][]{null, null}));
}
