/*
 * Returns TraktScrobbleAction's serializer, read from the cachedSerializer holder on each call.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.TraktScrobbleAction;

public final class TraktScrobbleAction$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TraktScrobbleAction.cachedSerializer.getValue();
    }
}
