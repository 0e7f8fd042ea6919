/*
 * Holds one page of items together with a total count, and converts it to and from a two-element
 * structure: Items, then TotalRecordCount. Its $serializer decodes both elements in any order into
 * locals, tracks which ones appeared in a bit mask and passes the mask to the constructor. The
 * constructor substitutes an empty list or 0 for anything absent, and serialize skips values equal
 * to those defaults unless the encoder asks for defaults. Neither element is required, so an empty
 * structure decodes to an empty page with count 0.
 */
package com.tordavex.core.mediaserver;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ItemsPageDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code ItemsPageDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<ItemsPageDto> serializer() {
        return (KSerializer<ItemsPageDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    /**
     * Slot 0 holds the Lazy serializer for the Items list. Slot 1 stays null because
     * TotalRecordCount uses IntSerializer directly.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ItemDto.$serializer.INSTANCE)), null};
    public final List<ItemDto> items;
    public final int totalRecordCount;

    // Bit n of seenFields is set when field n was present in the input; absent fields get their defaults.
    public ItemsPageDto(int seenFields, int totalRecordCount, List items) {
        // The parameters put the count before items, the reverse of element order, but bit 0 still
        // means Items and bit 1 TotalRecordCount. A mask of 2 yields EmptyList.instance with the
        // given count.
        if ((seenFields & 1) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
        if ((seenFields & 2) == 0) {
            this.totalRecordCount = 0;
        } else {
            this.totalRecordCount = totalRecordCount;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsPageDto)) {
            return false;
        }
        ItemsPageDto itemsPageDto = (ItemsPageDto) obj;
        return Intrinsics.areEqual(this.items, itemsPageDto.items) && this.totalRecordCount == itemsPageDto.totalRecordCount;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * items.hashCode() plus the count's hash. items is dereferenced without a
        // null check, relying on the empty-list default. For an items hash of 10 and a count of 5
        // the result is 315.
        return Integer.hashCode(this.totalRecordCount) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ItemsPageDto(items=" + this.items + ", totalRecordCount=" + this.totalRecordCount + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.ItemsPageDto", serializer, 2);
            abstractSerialDescriptor.addElement("Items", true);
            abstractSerialDescriptor.addElement("TotalRecordCount", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions follow element order: the lazily held list serializer first, then
            // IntSerializer.
            return new KSerializer[]{(KSerializer) ItemsPageDto.serializers[0].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public final ItemsPageDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] typeSerial = ItemsPageDto.serializers;
            int seenFields = 0;
            int totalRecordCount = 0;
            // Acts as the loop flag and is cleared when decodeElementIndex returns -1.
            int decoding = 1;
            List list = null;
            while (decoding != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) typeSerial[0].getValue(), list);
                        seenFields |= 1;
                    } else if (index != 1) {
                        // Indices other than 0 and 1 go to the unknown-field error.
                        throw new UnknownFieldException(index);
                    } else {
                        // Read as a plain int with decodeIntElement, not through a nullable
                        // wrapper.
                        totalRecordCount = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    decoding = 0;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Passes the count before the list, matching the constructor's parameter order rather
            // than the element order.
            return new ItemsPageDto(seenFields, totalRecordCount, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ItemsPageDto itemsPageDto) {
            encoder.getClass();
            itemsPageDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] typeSerial = ItemsPageDto.serializers;
            List items = itemsPageDto.items;
            int totalRecordCount = itemsPageDto.totalRecordCount;
            // Items is skipped when it equals EmptyList.instance and the count when it is 0,
            // unless defaults are requested. An empty page with count 0 therefore encodes as an
            // empty structure.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) typeSerial[0].getValue(), items);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || totalRecordCount != 0) {
                // writeIntElement takes the index first and the descriptor last, unlike the other
                // encode calls.
                compositeEncoder.encodeIntElement(serialDescriptor, 1, totalRecordCount);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ItemsPageDto) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
