/*
 * Priority of a matching job: interactive (a user waits for it) or background. The serializer, kept in the lazy cachedSerializer holder that
 * MatchPriority$Companion reads, maps each constant to its lower-case wire name by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

public enum MatchPriority {
    INTERACTIVE, BACKGROUND;

    public static final MatchPriority$Companion Companion = new MatchPriority$Companion();

    public static final kotlin.Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchPriority", values(), new String[]{"interactive", "background"},
            new Annotation[values().length][]));
}
