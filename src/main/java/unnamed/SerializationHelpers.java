/*
 * R8-outlined static helpers of the generated serializers. Each member stands for one
 * kotlinx.serialization plugin call and delegates to it.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SerializationHelpers {
    private SerializationHelpers() {
    }

    /** Throws MissingFieldException naming the required elements whose bits are clear in seen. */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
