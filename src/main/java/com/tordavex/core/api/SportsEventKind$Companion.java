/*
 * Exposes the lazily held serializer of EventKind through a companion accessor.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import unnamed.EventKind;

public final class SportsEventKind$Companion {
   public final KSerializer serializer() {
      return (KSerializer)EventKind.DEFAULT_FLOW.getValue();
   }
}
