/*
 * Holds one update descriptor (a version string, an integer version code, an optional minSdk and a
 * files map) and converts it to and from a kotlinx.serialization structure. The nested $serializer
 * decodes the four elements in any order and records each one it meets in a bit mask. It hands
 * that mask to the five-argument constructor, which rejects input missing version or versionCode
 * and fills defaults for the rest. Encoding always writes the two required fields and leaves out
 * minSdk and files when they hold those defaults, unless the encoder asks for defaults.
 */
package com.tordavex.core.update;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.MapsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;

@Serializable
public final class Version {
    public static final Companion Companion = new Companion();
    /**
     * Serializer slots indexed by descriptor element; only index 3 (files) is filled, because the
     * other elements use fixed serializer instances directly. The files serializer is built on the
     * first getValue() through LazyKt.lazy with LazyThreadSafetyMode.PUBLICATION, and
     * childSerializers, deserialize and serialize all read this same slot.
     */
    public static final Lazy[] serializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, FeedFile.$serializer.INSTANCE))};
    public final String version;
    public final int versionCode;
    /**
     * Null when the decoded input had no minSdk element.
     */
    public final Integer minSdk;
    /**
     * Set to MapsKt.emptyMap() when the input had no files element, which is also the value
     * serialize leaves out.
     */
    public final Map files;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element order fixes the indices 0 to 3 used by every decode and encode call below;
            // the boolean marks an element optional, so only minSdk and files may be absent from
            // input.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.update.Version", $serializer, 4);
            abstractSerialDescriptor.addElement("version", false);
            abstractSerialDescriptor.addElement("versionCode", false);
            abstractSerialDescriptor.addElement("minSdk", true);
            abstractSerialDescriptor.addElement("files", true);
            descriptor = abstractSerialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = Version.serializers;
            // Serializers must appear in descriptor index order; minSdk is wrapped as nullable so
            // an explicit null decodes.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), (KSerializer) serializers[3].getValue()};
        }

        @Override
        public final Version deserialize(Decoder decoder) {
            boolean decoding = true;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Lazy[] serializers = Version.serializers;
            // Primitives start at 0 and references at null; the seen mask, not these values, tells
            // the constructor which elements were actually read.
            int versionCode = 0;
            int seen = 0;
            String version = null;
            Integer minSdk = null;
            Map files = null;
            // Loops until decodeElementIndex returns -1, so elements can arrive in any order; a
            // repeated element overwrites the earlier value while its bit stays set.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        version = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        versionCode = compositeDecoder.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The current value is passed in as the previous one, so a repeated minSdk
                        // element is decoded against it.
                        minSdk = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, minSdk);
                        seen |= 4;
                        break;
                    case 3:
                        files = (Map) compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), files);
                        seen |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 is rejected; the return null runs only if that
                        // call returns.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Example: input with only version and versionCode gives seen = 1|2 = 3, so the
            // constructor accepts it and defaults minSdk to null and files to MapsKt.emptyMap().
            return new Version(seen, version, versionCode, minSdk, files);
        }

        public final void serialize(Encoder encoder, Version version) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Lazy[] serializers = Version.serializers;
            // version and versionCode are always written because decoding requires them.
            compositeEncoder.encodeStringElement(descriptor, 0, version.version);
            compositeEncoder.encodeIntElement(descriptor, 1, version.versionCode);
            // minSdk is written when it is non-null or when the encoder asks for defaults; a null that is
            // left out decodes back to null through the constructor default.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || version.minSdk != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, version.minSdk);
            }
            // files is compared with MapsKt.emptyMap(), the same value the constructor uses for an
            // absent element, so leaving it out still round-trips to an equal Version.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(version.files, MapsKt.emptyMap())) {
                compositeEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), version.files);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Version) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Version)) {
            return false;
        }
        Version version = (Version) other;
        if (!Intrinsics.areEqual(this.version, version.version)) {
            return false;
        }
        if (this.versionCode != version.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minSdk, version.minSdk)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, version.files)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from version's hash times 31 and folds versionCode in through HashMixer.mix. It
        // then adds minSdk's hash (0 when null), multiplies by 31 and adds files' hash. It uses
        // the same four fields as equals, so equal objects hash alike.
        int i = this.version.hashCode() * 31;
        int result = HashMixer.mix(this.versionCode, i, 31);
        Integer minSdk = this.minSdk;
        result = (result + (minSdk == null ? 0 : minSdk.hashCode())) * 31;
        return this.files.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Version(version=");
        stringBuilder.append(this.version);
        stringBuilder.append(", versionCode=");
        stringBuilder.append(this.versionCode);
        stringBuilder.append(", minSdk=");
        stringBuilder.append(this.minSdk);
        stringBuilder.append(", files=");
        stringBuilder.append(this.files);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Decode path: seen carries bit 1 for version, 2 for versionCode, 4 for minSdk and 8 for
     * files. Example: seen = 1 gives 1 & 3 = 1, not 3, so the missing-field error is raised with
     * required mask 3.
     */
    public Version(int seen, String version, int versionCode, Integer minSdk, Map files) {
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Ends construction even if the call above returns, so no field is assigned from
            // incomplete input.
            throw null;
        }
        this.version = version;
        this.versionCode = versionCode;
        // Bits 4 and 8 choose between the decoded value and the default; whether the decoded value
        // is null plays no part.
        if ((seen & 4) == 0) {
            this.minSdk = null;
        } else {
            this.minSdk = minSdk;
        }
        if ((seen & 8) == 0) {
            this.files = MapsKt.emptyMap();
        } else {
            this.files = files;
        }
    }
}
