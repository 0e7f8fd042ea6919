/*
 * Models the reply to a scrobble call: an optional action and an optional progress value, both
 * allowed to be absent or null. The action's serializer lives in the static serializers array
 * behind a Lazy, and the generated $serializer reads it from there when decoding or encoding
 * element 0. Decoding records which elements appeared in a bitmask and passes it to a constructor
 * that leaves missing fields null. No element is required, so an empty object decodes to an
 * instance with both fields null.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import com.tordavex.core.api.TraktScrobbleAction;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class TraktScrobbleResponse {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor elements. Slot 0 holds the lazily created action serializer;
     * slot 1 is null because progress uses DoubleSerializer directly.
     */
    public static final Lazy[] serializers;
    public final TraktScrobbleAction action;
    public final Double progress;

    static {
        Function0 factory = () -> TraktScrobbleAction.Companion.serializer();
        // The factory's work happens when getValue is first called from childSerializers,
        // deserialize or serialize, not when this class loads.
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null};
    }

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public TraktScrobbleResponse(int seen, TraktScrobbleAction action, Double progress) {
        // No bit is required, unlike the request types. Bit 1 is action and bit 2 is progress. For
        // example, seen 2 gives action null and progress set from the argument.
        if ((seen & 1) == 0) {
            this.action = null;
        } else {
            this.action = action;
        }
        if ((seen & 2) == 0) {
            this.progress = null;
            return;
        }
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraktScrobbleResponse)) {
            return false;
        }
        TraktScrobbleResponse response = (TraktScrobbleResponse) o;
        // action is compared by reference, not through equals, while progress goes through av2.q.
        if (action != response.action) {
            return false;
        }
        if (!Intrinsics.areEqual(progress, response.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TraktScrobbleAction action = this.action;
        // 31 times the action hash plus the progress hash, with null counting as 0. For example,
        // both null gives 0.
        int result = (action == null ? 0 : action.hashCode()) * 31;
        Double progress = this.progress;
        return result + (progress != null ? progress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TraktScrobbleResponse(action=" + action + ", progress=" + progress + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktScrobbleResponse", INSTANCE, 2);
            // Both elements are optional, so input may leave out either field.
            generatedDescriptor.addElement("action", true);
            generatedDescriptor.addElement("progress", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 0 is taken from the lazy holder, so calling this triggers the action
            // serializer's creation if nothing else has.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) TraktScrobbleResponse.serializers[0].getValue()),
                    BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
        }

        @Override
        public final TraktScrobbleResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Local copy of the static array so the lookup inside the loop reads one reference.
            Lazy[] childSerializers = TraktScrobbleResponse.serializers;
            int reading = 1;
            int seen = 0;
            TraktScrobbleAction action = null;
            Double progress = null;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // Index 1 reads a nullable Double and index 0 reads the action through the lazy
                // serializer. Each sets its own bit, and -1 ends the loop.
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            progress = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                    DoubleSerializer.INSTANCE, progress);
                            seen |= 2;
                            continue;
                        }
                        // Any other index is handed to xq1.f, and deserialize returns null after
                        // it.
                        throw new UnknownFieldException(index);
                    }
                    action = (TraktScrobbleAction) compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                            (KSerializer) childSerializers[0].getValue(), action);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            return new TraktScrobbleResponse(seen, action, progress);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktScrobbleResponse response) {
            Double progress = response.progress;
            TraktScrobbleAction action = response.action;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = TraktScrobbleResponse.serializers;
            // A null field is omitted unless y(descriptor) returns true. With both fields null,
            // the output is an empty structure.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || action != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0,
                        (KSerializer) childSerializers[0].getValue(), action);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || progress != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE,
                        progress);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method: it casts and forwards to the typed
            // serialize.
            serialize(encoder, (TraktScrobbleResponse) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
