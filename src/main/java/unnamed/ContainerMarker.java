/*
 * The lazily built list serializers of DeviceProfileDto's five profile lists (the plugin's
 * `lazy { ArrayListSerializer(X.serializer()) }` lambdas, merged by R8 into one class keyed by
 * kind): 19 direct-play, 20 transcoding, 21 codec, 22 subtitle profiles, 23 container profiles.
 * The tree holds no ContainerProfile DTO and the app only ever sends an empty list there, so its
 * elements are read as plain JSON objects.
 */
package unnamed;

import com.tordavex.core.mediaserver.CodecProfileDto;
import com.tordavex.core.mediaserver.DirectPlayProfileDto;
import com.tordavex.core.mediaserver.SubtitleProfileDto;
import com.tordavex.core.mediaserver.TranscodingProfileDto;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class ContainerMarker implements Function0<KSerializer<?>> {
    private final byte kind;

    public ContainerMarker(byte kind) {
        this.kind = kind;
    }

    @Override
    public KSerializer<?> invoke() {
        switch (kind) {
            case 19:
                return new ArrayListSerializer(DirectPlayProfileDto.Companion.serializer());
            case 20:
                return new ArrayListSerializer(TranscodingProfileDto.Companion.serializer());
            case 21:
                return new ArrayListSerializer(CodecProfileDto.Companion.serializer());
            case 22:
                return new ArrayListSerializer(SubtitleProfileDto.Companion.serializer());
            case 23:
                return new ArrayListSerializer(JsonObjectSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("no list serializer of kind " + kind);
        }
    }
}
