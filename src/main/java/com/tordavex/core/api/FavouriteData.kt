/*
 * A favourite's cloud record data (MatchKeyBuilder builds and reads it): when the favourite was
 * added and its place in the list. The build has no serialization plugin, so its serializer is
 * written out like the generated ones beside it: both fields are required.
 */
package com.tordavex.core.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

class FavouriteData(@JvmField val addedAt: Long, @JvmField val position: Int) {
    companion object {
        fun serializer(): KSerializer<FavouriteData> = FavouriteDataSerializer
    }
}

private object FavouriteDataSerializer : KSerializer<FavouriteData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.tordavex.core.api.FavouriteData") {
        element<Long>("addedAt")
        element<Int>("position")
    }

    override fun serialize(encoder: Encoder, value: FavouriteData) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.addedAt)
        encodeIntElement(descriptor, 1, value.position)
    }

    override fun deserialize(decoder: Decoder): FavouriteData = decoder.decodeStructure(descriptor) {
        var addedAt: Long? = null
        var position: Int? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> addedAt = decodeLongElement(descriptor, 0)
                1 -> position = decodeIntElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        FavouriteData(
            addedAt ?: throw SerializationException("Field 'addedAt' is required"),
            position ?: throw SerializationException("Field 'position' is required"),
        )
    }
}
