/*
 * R8 outline bag of the serialization plugin's error throws. throwUnknownField is what a generated
 * deserialize calls for an element index its descriptor does not have: it throws
 * kotlinx.serialization.UnknownFieldException and never returns.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class SerializerErrors {
    private SerializerErrors() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
