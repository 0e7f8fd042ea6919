/*
 * Returns the DevicePlatform serializer by reading DevicePlatform.serializerLazy through getValue.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;

import com.tordavex.core.api.DevicePlatform;

public final class DevicePlatform$Companion {

	public final KSerializer serializer() {
		return (KSerializer) DevicePlatform.serializerLazy.getValue();
	}
}
