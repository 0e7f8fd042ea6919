/*
 * Holds two strings, path and background, and two ints, width and height, and converts them
 * through the nested $serializer. Every field is required: deserialize records each decoded index
 * as a mask bit, and the constructor refuses any mask short of all four. serialize writes all four
 * fields unconditionally. The constructor takes width and height before path and background,
 * unlike the descriptor's order, so positional arguments need care.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class StationLogoDto {
    public static final Companion Companion = new Companion();
    public final String background;
    public final int height;
    public final String path;
    public final int width;

    /**
     * introduced0 carries bit 0 for path, bit 1 for background, bit 2 for width and bit 3 for
     * height. All four set gives 15.
     */
    public StationLogoDto(int introduced0, int width, int height, String path, String background) {
        // Any missing field fails. Without width the mask is 1|2|8 = 11, and 11 & 15 = 11 differs
        // from 15, so p05.w is called, followed by throw null if it returns.
        if ((introduced0 & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(introduced0, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.path = path;
        this.background = background;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StationLogoDto)) return false;
        StationLogoDto dto = (StationLogoDto) other;
        if (!Intrinsics.areEqual(this.path, dto.path)) return false;
        if (!Intrinsics.areEqual(this.background, dto.background)) return false;
        if (this.width != dto.width) return false;
        return this.height == dto.height;
    }

    @Override
    public final int hashCode() {
        // path.hashCode() is called directly, so hashing requires a non-null path.
        int result = 31 * this.path.hashCode();
        // Mixes in background, then width, then adds height last. These are the same four fields
        // that equals compares.
        return HashMixer.mixInt(this.width, HashHelper.mixString(result, 31, this.background), 31) + this.height;
    }

    @Override
    public final String toString() {
        return "StationLogoDto(path=" + this.path + ", background=" + this.background + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private final SerialDescriptor descriptor;

        private $serializer() {
            // The indices path 0, background 1, width 2 and height 3 fix the mask bits, the switch
            // cases and the childSerializers order. No field is marked optional.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.StationLogoDto", this, 4);
            serialDesc.addElement("path", false);
            serialDesc.addElement("background", false);
            serialDesc.addElement("width", false);
            serialDesc.addElement("height", false);
            this.descriptor = serialDesc;
        }

        @Override
        public final StationLogoDto deserialize(Decoder decoder) {
            int mask = 0;
            decoder.getClass();
            String path = null;
            String background = null;
            // w and h start at 0, but they only reach an instance when their mask bits are set,
            // because the constructor requires all four.
            int w = 0;
            int h = 0;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder decoder0 = decoder.beginStructure(desc);

            boolean cont = true;
            while (cont) {
                // -1 ends the loop. Fields may arrive in any order, and a repeated index
                // overwrites the earlier value.
                int idx = decoder0.decodeElementIndex(desc);
                switch (idx) {
                    case -1:
                        cont = false;
                        break;
                    case 0:
                        path = decoder0.decodeStringElement(desc, 0);
                        mask |= 0x1;
                        break;
                    case 1:
                        background = decoder0.decodeStringElement(desc, 1);
                        mask |= 0x2;
                        break;
                    case 2:
                        w = decoder0.decodeIntElement(desc, 2);
                        mask |= 0x4;
                        break;
                    case 3:
                        h = decoder0.decodeIntElement(desc, 3);
                        mask |= 0x8;
                        break;
                    default:
                        // Unknown indices go to CodecModuleFactory.throwUnknownField. If that call
                        // returns, null is returned and decoder0.b is skipped.
                        throw new UnknownFieldException(idx);
                }
            }
            decoder0.endStructure(desc);
            // The arguments follow the constructor's order (width, height, path, background), not
            // the decoding order.
            return new StationLogoDto(mask, w, h, path, background);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer strSerializer = StringSerializer.INSTANCE;
            KSerializer intSerializer = IntSerializer.INSTANCE;
            // Two string slots come first, then two int slots, matching descriptor indices 0 to 3.
            return new KSerializer[]{strSerializer, strSerializer, intSerializer, intSerializer};
        }

        public final void serialize(Encoder encoder, StationLogoDto obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder encoder0 = encoder.beginStructure(desc);
            // There are no optional fields, so every value is written each time.
            encoder0.encodeStringElement(desc, 0, obj.path);
            encoder0.encodeStringElement(desc, 1, obj.background);
            // o takes the index first and the descriptor last, which is the reverse of C's
            // argument order.
            encoder0.encodeIntElement(desc, 2, obj.width);
            encoder0.encodeIntElement(desc, 3, obj.height);
            encoder0.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (StationLogoDto) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
