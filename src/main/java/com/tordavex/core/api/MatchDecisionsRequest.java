package com.tordavex.core.api;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchDecisionsRequest {
    public static final Companion Companion = new Companion();
    /**
     * There is one slot per descriptor element, but only index 2 (decisions) holds a Lazy. The
     * other elements use serializers named directly in the codec.
     */
    public static final Lazy[] serializers;
    public final String guideFingerprint;
    public final int lineupCluster;
    /**
     * decisions is a raw List, so its element type is whatever the serializer at serializers[2]
     * produces.
     */
    public final List decisions;
    public final String feed;

    static {
        // The decisions slot gets a Lazy built by UiUtils.createProcessor from a SerializerFactory
        // and PUBLICATION mode. Calling getValue on it yields the KSerializer used for the list.
        Function0 serializerFactory = () -> new ArrayListSerializer(MatchDecision.$serializer.INSTANCE);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, LazyKt.lazy(lazyMode, serializerFactory), null};
    }

    /**
     * Mask bits: 1 guideFingerprint, 2 lineupCluster, 4 decisions, 8 feed, and 7 means the first
     * three are required. Example: seen1 = 7 builds a request with feed null, while seen1 = 11 (1
     * + 2 + 8) fails because decisions is absent.
     */
    public MatchDecisionsRequest(int seen1, String guideFingerprint, int lineupCluster, List decisions, String feed) {
        // seen1 marca qué elementos venían en la entrada; los obligatorios deben estar todos.
        if ((seen1 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.guideFingerprint = guideFingerprint;
        this.lineupCluster = lineupCluster;
        this.decisions = decisions;
        if ((seen1 & 8) == 0) {
            this.feed = null;
        } else {
            this.feed = feed;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchDecisionsRequest)) return false;
        MatchDecisionsRequest that = (MatchDecisionsRequest) o;
        if (!Intrinsics.areEqual(this.guideFingerprint, that.guideFingerprint)) return false;
        if (this.lineupCluster != that.lineupCluster) return false;
        if (!Intrinsics.areEqual(this.decisions, that.decisions)) return false;
        if (!Intrinsics.areEqual(this.feed, that.feed)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // guideFingerprint is dereferenced without a null check, because the direct constructor
        // rejects null through getClass. A null feed adds 0 at the end.
        int result = this.guideFingerprint.hashCode() * 31;
        result = HashHelper.combineList(HashMixer.mixInt(this.lineupCluster, result, 31), 31, this.decisions);
        String feedValue = this.feed;
        return result + (feedValue == null ? 0 : feedValue.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MatchDecisionsRequest(guideFingerprint=");
        sb.append(this.guideFingerprint);
        sb.append(", lineupCluster=");
        sb.append(this.lineupCluster);
        sb.append(", decisions=");
        sb.append(this.decisions);
        sb.append(", feed=");
        return sb.append(this.feed).append(")").toString();
    }

    /**
     * The given list reference is stored directly, so later changes to that ArrayList show through
     * decisions and change the results of equals and hashCode.
     */
    public MatchDecisionsRequest(String guideFingerprint, int lineupCluster, ArrayList decisions, String feed) {
        guideFingerprint.getClass();
        this.guideFingerprint = guideFingerprint;
        this.lineupCluster = lineupCluster;
        this.decisions = decisions;
        this.feed = feed;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchDecisionsRequest", INSTANCE, 4);
            // Only feed is optional. lineupCluster is a primitive int but is still required and is
            // always encoded.
            generatedDescriptor.addElement("guideFingerprint", false);
            generatedDescriptor.addElement("lineupCluster", false);
            generatedDescriptor.addElement("decisions", false);
            generatedDescriptor.addElement("feed", true);
            descriptor = generatedDescriptor;
        }
        private $serializer() {}
        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            KSerializer[] children = new KSerializer[4];
            children[0] = StringSerializer.INSTANCE;
            children[1] = IntSerializer.INSTANCE;
            // The list serializer comes from the same Lazy slot that deserialize and serialize
            // use, so all three agree on the element type.
            children[2] = (KSerializer) MatchDecisionsRequest.serializers[2].getValue();
            children[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return children;
        }
        @Override // kotlinx.serialization.KSerializer
        public final MatchDecisionsRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = MatchDecisionsRequest.serializers;
            String guideFingerprint = null;
            List decisions = null;
            String feed = null;
            int seen = 0;
            int lineupCluster = 0;
            boolean reading = true;
            while (true) {
                if (!reading) break;
                int readElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (readElementIndex != -1) {
                    if (readElementIndex == 0) {
                        guideFingerprint = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (readElementIndex == 1) {
                        lineupCluster = beginStructure.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (readElementIndex == 2) {
                        // The current decisions value is passed as the previous value, and it is
                        // null on the first read.
                        decisions = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), decisions);
                        seen |= 4;
                    } else {
                        if (readElementIndex != 3) {
                            throw new UnknownFieldException(readElementIndex);
                        }
                        feed = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, feed);
                        seen |= 8;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Missing required elements show up here through the constructor check, after
            // endStructure has closed the input.
            return new MatchDecisionsRequest(seen, guideFingerprint, lineupCluster, decisions, feed);
        }
        public final void serialize(Encoder encoder, MatchDecisionsRequest matchDecisionsRequest) {
            encoder.getClass();
            matchDecisionsRequest.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = MatchDecisionsRequest.serializers;
            String guideFingerprint = matchDecisionsRequest.guideFingerprint;
            String feed = matchDecisionsRequest.feed;
            beginStructure.encodeStringElement(serialDescriptor, 0, guideFingerprint);
            // lineupCluster is written every time, even when it is 0, because decoding requires
            // its bit.
            beginStructure.encodeIntElement(serialDescriptor, 1, matchDecisionsRequest.lineupCluster);
            // decisions is written every time through the same lazily created serializer, so bit 4
            // can be set on decode.
            beginStructure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), matchDecisionsRequest.decisions);
            // feed is left out when it is null unless y returns true, and a missing feed decodes
            // back to null.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || feed != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, feed);
            }
            beginStructure.endStructure(serialDescriptor);
        }
        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (MatchDecisionsRequest) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
