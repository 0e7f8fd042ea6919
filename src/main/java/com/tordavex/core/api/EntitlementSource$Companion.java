/*
 * Returns the EntitlementSource serializer, which is created once and cached in a lazy delegate on
 * EntitlementSource.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.EntitlementSource;

public final class EntitlementSource$Companion {
   public final KSerializer serializer() {
      return (KSerializer)EntitlementSource.$cachedSerializer$delegate.getValue();
   }
}
