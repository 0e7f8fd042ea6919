/*
 * R8 outline bag of kotlinx.serialization serializer factories. singletonSerializer is the
 * serializer of a Kotlin object (R8 specialised the library's ObjectSerializer for the one object
 * that uses it and dropped its constant serial-name argument): the serial name is the object's
 * class name with nested classes joined by dots, as the serialization plugin names a nested object
 * (LocationChoice$Automatic -> com.tordavex.core.vpn.LocationChoice.Automatic).
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SerializerFactories {
    private SerializerFactories() {
    }

    public static KSerializer singletonSerializer(Object instance, Annotation[] annotations) {
        return new ObjectSerializer(instance.getClass().getName().replace('$', '.'), instance, annotations);
    }
}
