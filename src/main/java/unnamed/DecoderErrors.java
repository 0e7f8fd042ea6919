/*
 * R8 outline of the serialization plugin's unknown-index throw in generated deserializers.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class DecoderErrors {
    private DecoderErrors() {
    }

    public static void throwBadIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
