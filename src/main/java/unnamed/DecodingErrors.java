/*
 * R8 outline of the serialization plugin's unknown-index throw in generated deserializers.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class DecodingErrors {
    private DecodingErrors() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
