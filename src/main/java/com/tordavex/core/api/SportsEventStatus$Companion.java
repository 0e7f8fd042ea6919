/*
 * Exposes the lazily held serializer of SessionState through a companion accessor.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.SportsEventStatus;

public final class SportsEventStatus$Companion {
   public final KSerializer serializer() {
      return (KSerializer)SportsEventStatus.lazySerializer.getValue();
   }
}
