/*
 * The kind of title a metadata lookup is for (MetaResolveRequest.type): a movie or a TV series. The
 * serializer, kept in a lazy holder that MediaType$Companion reads, maps them to "movie" and "tv".
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum MediaType {
    MOVIE, TV;

    public static final MediaType$Companion Companion = new MediaType$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MediaType", values(),
            new String[]{"movie", "tv"},
            new Annotation[][]{null, null}));
}
