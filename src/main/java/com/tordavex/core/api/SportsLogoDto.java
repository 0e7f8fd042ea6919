/*
 * Defines an immutable logo record with two strings (path, background) and two ints (width,
 * height), plus its kotlinx.serialization serializer. Decoding records each element it reads and
 * sets one bit per index. The constructor then throws unless all four bits are present. Encoding
 * always writes all four elements in index order, because none of them has a default.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ToStringSupport;

@Serializable
public final class SportsLogoDto {
    public static final Companion Companion = new Companion();
    public final String path;
    public final String background;
    public final int width;
    public final int height;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Assigned in the static block before the descriptor is built, because the descriptor
         * constructor receives this instance.
         */
        public static final SportsLogoDto.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Slots 0 and 1 hold the string serializer and slots 2 and 3 the int serializer,
            // mirroring the descriptor's element order.
            KSerializer[] serializers = new KSerializer[4];
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            serializers[3] = serializers[2] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final SportsLogoDto deserialize(Decoder decoder) {
            int index = 0;
            int width = 0;
            int height = 0;
            Object path = null;
            Object background = null;
            // One bit per element index. Input carrying only path, background and width yields 7,
            // which fails the constructor check.
            int seen = 0;
            boolean reading = true;

            SerialDescriptor descriptor = SportsLogoDto.$serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);

            while (reading) {

                index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    // Each break leaves only the switch, so the loop keeps reading until the
                    // decoder reports -1.
                    case 0:
                        path = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        background = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        width = composite.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        height = composite.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    // Indices above 3 go to throwUnknownField, and the return keeps the method
                    // from building a DTO after it.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // The constructor takes width and height before path and background, which differs
            // from field order. Keep this order when editing the call.
            return new SportsLogoDto(seen, width, height, (String) path, (String) background);
        }

        public final void serialize(Encoder encoder, SportsLogoDto value) {
            SerialDescriptor descriptor = SportsLogoDto.$serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, value.path);
            composite.encodeStringElement(descriptor, 1, value.background);
            composite.encodeIntElement(descriptor, 2, value.width);
            composite.encodeIntElement(descriptor, 3, value.height);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SportsLogoDto) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            // The instance is created before the descriptor because the descriptor is constructed
            // with it.
            SportsLogoDto.$serializer serializer = new SportsLogoDto.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor tmpDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SportsLogoDto", serializer, 4);
            // Every element is flagged non-optional, so an absent one is caught by the
            // constructor's mask check instead of being defaulted.
            tmpDescriptor.addElement("path", false);
            tmpDescriptor.addElement("background", false);
            tmpDescriptor.addElement("width", false);
            tmpDescriptor.addElement("height", false);
            descriptor = tmpDescriptor;
        }
    }

    /**
     * Argument order is mask, width, height, path, background. When the mask check passes, all
     * four values are copied unchanged.
     */
    public SportsLogoDto(int seen, int width, int height, String path, String background) {
        // all four elements are required
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, SportsLogoDto.$serializer.INSTANCE.getDescriptor());
            // If the missing-field helper ever returned, this statement would still throw, so no
            // partly filled logo is created.
            throw null;
        } else {
            this.path = path;
            this.background = background;
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public final String toString() {
        return DataClassSupport.startToString("SportsLogoDto(path=", this.path, ", background=", this.background, ", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Combines path, background, width and height in that order with multiplier 31, covering
        // the same fields equals checks.
        int hash = HashHelper.hashString(this.path.hashCode() * 31, 31, this.background);
        int withWidth = ToStringSupport.hashInt(this.width, hash, 31);
        return Integer.hashCode(this.height) + withWidth;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true. Otherwise path and background must be equal under
        // areEqual and width and height must match exactly.
        if (this != other) {
            if (other instanceof SportsLogoDto) {
                if (Intrinsics.areEqual(this.path, ((SportsLogoDto) other).path)) {
                    if (Intrinsics.areEqual(this.background, ((SportsLogoDto) other).background)) {
                        if (this.width == ((SportsLogoDto) other).width) {
                            if (this.height == ((SportsLogoDto) other).height) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }
}
