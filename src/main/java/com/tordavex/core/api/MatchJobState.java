/*
 * The state of a server-side matching job as the backend reports it (queued, running, completed,
 * failed). The serializer, kept in the lazy cachedSerializer holder that
 * MatchJobState$Companion reads, maps each constant to its lower-case wire name by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

public enum MatchJobState {
    QUEUED, RUNNING, COMPLETED, FAILED;

    public static final MatchJobState$Companion Companion = new MatchJobState$Companion();

    public static final kotlin.Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchJobState", values(), new String[]{"queued", "running", "completed", "failed"},
            new Annotation[values().length][]));
}
