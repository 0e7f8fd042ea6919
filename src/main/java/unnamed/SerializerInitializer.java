/*
 * R8-merged lambda that builds a serializer on first use, for the lazy serializer slots of the
 * generated serializers; kind picks which one. Kind 11: MatchingSummary.usedBy, a map from guide
 * id to the number of channels using it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerInitializer implements Function0 {
    public final byte kind;

    public SerializerInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            default:
                throw new IllegalStateException("no serializer for kind " + kind);
        }
    }
}
