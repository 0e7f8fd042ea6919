/*
 * Singleton location choice that carries no data. Equality is by type alone, hashCode is a fixed
 * constant and toString gives "Automatic".
 */
package com.tordavex.core.vpn;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.tordavex.core.vpn.LocationChoice;
import kotlinx.serialization.Serializable;
import unnamed.SerializerFactories;
import kotlin.LazyKt;

@Serializable
public final class LocationChoice$Automatic implements LocationChoice {
    public static final LocationChoice$Automatic INSTANCE = new LocationChoice$Automatic();
    public static final Lazy serializerDelegate;

    static {
        // The serializer is created on the first serializer() call through UiUtils.createProcessor
        // with LazyMode.PUBLICATION, then reused.
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> SerializerFactories.singletonSerializer(INSTANCE, new Annotation[0]));
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public String toString() {
        return "Automatic";
    }

    @Override
    public int hashCode() {
        return 1542625474;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LocationChoice$Automatic;
    }
}
