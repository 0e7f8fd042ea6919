/*
 * Models one profile condition: a comparison name, the property it applies to, the value compared
 * against and an isRequired flag, keyed Condition, Property, Value and IsRequired. The nested
 * $serializer always writes the three strings and writes the flag only conditionally. It reads all
 * four back in any order while recording a bitmask. The int-taking constructor requires the three
 * string bits and sets isRequired to false when its bit is missing, which matches serialize
 * leaving out a false flag. The two-argument constructor builds a condition with a fixed
 * comparison name.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.ExceptionUtils;

@Serializable
public final class ConditionDto {
    public static final Companion Companion = new Companion();
    public final String condition;
    public final boolean isRequired;
    public final String property;
    public final String value;

    /**
     * Bits 1, 2 and 4 cover condition, property and value and must all be set (i & 7 == 7); bit 8
     * marks isRequired. For example, i = 7 gives isRequired = false whatever was passed, i = 15
     * keeps the passed flag, and i = 11 fails because bit 4 (value) is clear.
     */
    public ConditionDto(int i, String condition, String property, String value, boolean isRequired) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.condition = condition;
        this.property = property;
        this.value = value;
        if ((i & 8) == 0) {
            this.isRequired = false;
        } else {
            this.isRequired = isRequired;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConditionDto)) {
            return false;
        }
        ConditionDto conditionDto = (ConditionDto) obj;
        if (!Intrinsics.areEqual(this.condition, conditionDto.condition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.property, conditionDto.property)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, conditionDto.value)) {
            return false;
        }
        // The string fields go through ObjectUtils.areEqual, while the primitive flag is compared
        // directly with ==.
        return this.isRequired == conditionDto.isRequired;
    }

    @Override
    public final int hashCode() {
        // Chains condition, property and value through HashHelper.mixHash, then adds
        // Boolean.hashCode, which is 1231 for true and 1237 for false. Two conditions that differ
        // only in the flag therefore get hashes 6 apart.
        int c = HashHelper.mixHash(HashHelper.mixHash(this.condition.hashCode() * 31, 31, this.property), 31, this.value);
        return Boolean.hashCode(this.isRequired) + c;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ExceptionUtils.startBuilder("ConditionDto(condition=", this.condition, ", property=", this.property, ", value=");
        builder.append(this.value);
        builder.append(", isRequired=");
        builder.append(this.isRequired);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Always uses the comparison LessThanEqual and leaves isRequired false. Only value is
     * null-checked, through getClass().
     */
    public ConditionDto(String property, String value) {
        value.getClass();
        this.condition = "LessThanEqual";
        this.property = property;
        this.value = value;
        this.isRequired = false;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The elements take indices Condition 0, Property 1, Value 2 and IsRequired 3.
            // IsRequired alone is flagged true, matching the one field whose bit the constructor
            // does not demand.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.ConditionDto", serializer, 4);
            desc.addElement("Condition", false);
            desc.addElement("Property", false);
            desc.addElement("Value", false);
            desc.addElement("IsRequired", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ConditionDto conditionDto) {
            encoder.getClass();
            conditionDto.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            String condition = conditionDto.condition;
            // The flag is read up front because the conditional write below tests it before
            // writing index 3.
            boolean isRequired = conditionDto.isRequired;
            composite.encodeStringElement(desc, 0, condition);
            composite.encodeStringElement(desc, 1, conditionDto.property);
            composite.encodeStringElement(desc, 2, conditionDto.value);
            // The optional flag is only written when set or when defaults are encoded
            if (composite.shouldEncodeElementDefault(desc, 3) || isRequired) {
                composite.encodeBooleanElement(desc, 3, isRequired);
            }
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ConditionDto) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Three string entries for indices 0 to 2, then ru.a at index 3 for the boolean flag,
            // in descriptor order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public final ConditionDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            String condition = null;
            boolean reading = true;
            String property = null;
            String value = null;
            boolean isRequired = false;
            int seen = 0;
            // Runs until m returns -1. Each index stores its field and sets bit 1, 2, 4 or 8 in
            // turn, so seen = 15 when all four elements appeared.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    condition = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    property = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    value = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    seen |= 8;
                    isRequired = composite.decodeBooleanElement(desc, 3);
                } else {
                    // Any index above 3 goes to CodecModuleFactory.unknownIndex, and null is
                    // returned without composite.b.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // A missing IsRequired leaves bit 8 clear, so the constructor stores false; a missing
            // string element fails the i & 7 check instead.
            return new ConditionDto(seen, condition, property, value, isRequired);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance that both directions run on.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
