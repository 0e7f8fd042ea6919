/*
 * Builds the polymorphic serializer for LocationChoice, naming Automatic, City and Country as its
 * variants. Each call creates a new SealedSerializer. The class array and the serializer array
 * pair up by position, so a new variant must go into both at the same index. Automatic is handled
 * by a SingletonSerializer over its single INSTANCE.
 */
package com.tordavex.core.vpn;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;
import com.tordavex.core.vpn.LocationChoice;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;
import unnamed.SerializerFactories;

public final class LocationChoice$Companion {
    public static final LocationChoice$Companion INSTANCE = new LocationChoice$Companion();

    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(LocationChoice.class);
        KClass automaticClass = Reflection.getOrCreateKotlinClass(LocationChoice$Automatic.class);
        KClass[] subclasses = new KClass[]{automaticClass, Reflection.getOrCreateKotlinClass(LocationChoice$City.class), Reflection.getOrCreateKotlinClass(LocationChoice$Country.class)};
        return new SealedClassSerializer("com.tordavex.core.vpn.LocationChoice", baseClass, subclasses, new KSerializer[]{SerializerFactories.singletonSerializer(LocationChoice$Automatic.INSTANCE, new Annotation[0]), LocationChoice$City.$serializer.INSTANCE, LocationChoice$Country.$serializer.INSTANCE}, new Annotation[0]);
    }
}
