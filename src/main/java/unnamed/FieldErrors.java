/*
 * R8 outline of the serialization plugin's missing-field throw: reports which required elements
 * of a descriptor were not seen while decoding.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FieldErrors {
    private FieldErrors() {
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
