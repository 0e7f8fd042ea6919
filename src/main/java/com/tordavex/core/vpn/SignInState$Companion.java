/*
 * Builds the sealed serializer for SignInState and registers the Mullvad, Nord and Pia subclasses,
 * so an encoded value can carry which variant it is.
 */
package com.tordavex.core.vpn;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;
import com.tordavex.core.vpn.SignInState;

public final class SignInState$Companion {
    public static final SignInState$Companion INSTANCE = new SignInState$Companion();

    public final KSerializer serializer() {
        // Subclasses and serializers pair up by array position, so a new variant must go into the
        // same slot of both arrays.
        return new SealedClassSerializer("com.tordavex.core.vpn.SignInState", Reflection.getOrCreateKotlinClass(SignInState.class), new KClass[]{Reflection.getOrCreateKotlinClass(SignInState$Mullvad.class), Reflection.getOrCreateKotlinClass(SignInState$Nord.class), Reflection.getOrCreateKotlinClass(SignInState$Pia.class)}, new KSerializer[]{SignInState$Mullvad.$serializer.INSTANCE, SignInState$Nord.$serializer.INSTANCE, SignInState$Pia.$serializer.INSTANCE}, new Annotation[0]);
    }
}
