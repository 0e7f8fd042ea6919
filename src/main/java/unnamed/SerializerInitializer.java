/*
 * R8-merged lambda that builds a serializer on first use, for the lazy serializer slots of the
 * generated serializers; kind picks which one. Kind 11: MatchingSummary.usedBy, a map from guide
 * id to the number of channels using it. Kinds 26, 27, 28: ItemDto's Genres (list of strings),
 * ProviderIds and ImageTags (maps from string to string).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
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
            case 26:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 27:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 28:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            default:
                throw new IllegalStateException("no serializer for kind " + kind);
        }
    }
}
