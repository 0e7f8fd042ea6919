/*
 * Holds a sports schedule answer: a from string, a day count, competition and event lists, and
 * optional attribution and rights lists, together with the generated codec around it. deserialize
 * switches on each element index from the decoder and keeps both the value and a seen bit per
 * element. The constructor then checks the four required bits and replaces absent optional lists
 * with EmptyList.INSTANCE. serialize always writes from, days, competitions and events. It writes
 * attribution and rights only when the y check passes or they differ from EmptyList.INSTANCE.
 * Indices 0–5 tie together the descriptor, fieldSerializers, the mask bits and both paths.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.EmptyList;
import unnamed.Formatter;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashBuilder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringJoiner;

@Serializable
public final class SportsScheduleResponse {

    public static final Companion Companion = new Companion();

    /**
     * Slots 2–5 hold lazily created serializers for the four list elements, in element order.
     * Slots 0 and 1 are null because the string and the int use fixed singletons. Each slot is
     * built once under LazyMode.PUBLICATION and read by childSerializers, deserialize and
     * serialize.
     */
    public static final Lazy[] fieldSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 15)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 16)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 17)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 18))};
    public final int days;
    public final List events;
    public final List competitions;

    public final List attribution;

    public final List rights;

    public final String from;

    /**
     * Parameters follow element index order (from, days, competitions, events, attribution,
     * rights), while the fields are declared in another order. Example: mask 15 gives empty
     * attribution and rights. Mask 47 (15|32) keeps the decoded rights and defaults attribution.
     * Mask 7 fails because bit 8 (events) is missing.
     */
    public SportsScheduleResponse(int seenMask, String from, int days, List competitions, List events, List attribution, List rights) {
        // The first four elements are required; the lists after them default to empty.
        if (15 != (seenMask & 15)) {
            // The throw on the next line ensures no field is assigned even if
            // p05.throwMissingFields returns.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.from = from;
        this.days = days;
        this.competitions = competitions;
        this.events = events;
        // Both defaults use this one EmptyList.INSTANCE, which is the value serialize compares
        // against when deciding to skip an element.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seenMask & 16) == 0) {
            this.attribution = emptyList;
        } else {
            this.attribution = attribution;
        }
        if ((seenMask & 32) == 0) {
            this.rights = emptyList;
        } else {
            this.rights = rights;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsScheduleResponse)) {
            return false;
        }
        SportsScheduleResponse sportsScheduleResponse = (SportsScheduleResponse) obj;
        if (!Intrinsics.areEqual(this.from, sportsScheduleResponse.from)) {
            return false;
        }
        if (this.days != sportsScheduleResponse.days) {
            return false;
        }
        if (!Intrinsics.areEqual(this.competitions, sportsScheduleResponse.competitions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, sportsScheduleResponse.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attribution, sportsScheduleResponse.attribution)) {
            return false;
        }
        return Intrinsics.areEqual(this.rights, sportsScheduleResponse.rights);
    }

    @Override
    public final int hashCode() {
        // Starts from from's hash times 31 and mixes in days via Formatter.mixInt. It then mixes
        // competitions, events and attribution, and adds rights' hash last, covering the same six
        // fields as equals.
        return this.rights.hashCode() + HashBuilder.mixList(HashBuilder.mixList(HashBuilder.mixList(Formatter.mixInt(this.days, this.from.hashCode() * 31, 31), 31, this.competitions), 31, this.events), 31, this.attribution);
    }

    @Override
    public final String toString() {
        // Produces text of the form SportsScheduleResponse(from=..., days=..., competitions=...,
        // events=..., attribution=..., rights=...). days is passed to startFieldsWithInt as a
        // separate first argument.
        StringBuilder builder = StringJoiner.startFieldsWithInt(this.days, "SportsScheduleResponse(from=", this.from, ", days=", ", competitions=");
        builder.append(this.competitions);
        builder.append(", events=");
        builder.append(this.events);
        builder.append(", attribution=");
        builder.append(this.attribution);
        builder.append(", rights=");
        builder.append(this.rights);
        builder.append(")");
        return builder.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Six elements, of which only attribution and rights are optional, matching the
            // constructor's bits 16 and 32.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SportsScheduleResponse", serializer, 6);
            abstractSerialDescriptor.addElement("from", false);
            abstractSerialDescriptor.addElement("days", false);
            abstractSerialDescriptor.addElement("competitions", false);
            abstractSerialDescriptor.addElement("events", false);
            abstractSerialDescriptor.addElement("attribution", true);
            abstractSerialDescriptor.addElement("rights", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = SportsScheduleResponse.fieldSerializers;
            // The order must match the element indices. Reading slots 2–5 creates their lazy
            // serializers if this has not happened yet.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue(), (KSerializer) serializers[4].getValue(), (KSerializer) serializers[5].getValue()};
        }

        @Override
        public final SportsScheduleResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SportsScheduleResponse.fieldSerializers;
            List competitions = null;
            List events = null;
            String from = null;
            List attribution = null;
            List rights = null;
            boolean reading = true;
            // days starts at 0 and stays 0 if element 1 never arrives, but the constructor then
            // rejects the mask because bit 2 is missing.
            int seenMask = 0;
            int days = 0;
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                // Each case ORs in 1<<index, that is 1, 2, 4, 8, 16 or 32. Example: indices 0, 1,
                // 2, 3, 5 then -1 leave seenMask 47.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        from = structure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        days = structure.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // The list seen so far is passed as the previous value, so a repeated
                        // element is decoded with that earlier list at hand. Cases 3–5 work the
                        // same way.
                        competitions = (List) structure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), competitions);
                        seenMask |= 4;
                        break;
                    case 3:
                        events = (List) structure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), events);
                        seenMask |= 8;
                        break;
                    case 4:
                        attribution = (List) structure.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), attribution);
                        seenMask |= 16;
                        break;
                    case 5:
                        rights = (List) structure.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), rights);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index outside 0–5 goes to throwUnknownField. The null return is
                        // reached only if that call returns.
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(serialDescriptor);
            return new SportsScheduleResponse(seenMask, from, days, competitions, events, attribution, rights);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, SportsScheduleResponse sportsScheduleResponse) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SportsScheduleResponse.fieldSerializers;
            structure.encodeStringElement(serialDescriptor, 0, sportsScheduleResponse.from);
            // days goes through structure.o, which takes the index first and the descriptor last,
            // unlike the other element writes.
            structure.encodeIntElement(serialDescriptor, 1, sportsScheduleResponse.days);
            structure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), sportsScheduleResponse.competitions);
            structure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), sportsScheduleResponse.events);
            // Optional lists are written only when defaults are encoded or they are not the empty default.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(sportsScheduleResponse.attribution, EmptyList.INSTANCE)) {
                structure.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), sportsScheduleResponse.attribution);
            }
            // The y check is evaluated again for rights rather than reusing the result from the
            // attribution check.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(sportsScheduleResponse.rights, EmptyList.INSTANCE)) {
                structure.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), sportsScheduleResponse.rights);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method. An argument of any other type fails the
            // cast.
            serialize(encoder, (SportsScheduleResponse) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton created in $serializer's static block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
