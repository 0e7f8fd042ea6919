/*
 * What Trakt did with a scrobble call (TraktScrobbleResponse.action). The serializer, kept in a lazy holder
 * that TraktScrobbleAction$Companion reads, maps the constants to "start", "pause" and "scrobble".
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum TraktScrobbleAction {
    START, PAUSE, SCROBBLE;

    public static final TraktScrobbleAction$Companion Companion = new TraktScrobbleAction$Companion();

    /** Built on first use; maps each constant, by position, to its wire name. */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.TraktScrobbleAction", values(),
            new String[]{"start", "pause", "scrobble"},
            new Annotation[][]{null, null, null}));
}
