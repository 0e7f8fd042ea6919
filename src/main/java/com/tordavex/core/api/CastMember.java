/*
 * Holds one cast credit as a name plus optional character and profile path, and converts it to and
 * from a structured format through the nested $serializer. The serializer's descriptor fixes the
 * three elements in order. deserialize takes elements in whatever order the decoder yields them,
 * records each index it sees as a bit, and passes the bits to the constructor. The constructor
 * rejects input without a name and sets any absent optional field to null. serialize always writes
 * name and writes the two optional fields only when they are non-null or the encoder asks for
 * defaults.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CastMember {
	public static final Companion Companion = new Companion();
	public final String name;
	public final String character;
	public final String profilePath;

	public static final class Companion {

		public final KSerializer serializer() {
			return $serializer.INSTANCE;
		}
	}

	@Deprecated
	public static final class $serializer implements GeneratedSerializer {

		public static final $serializer INSTANCE = new $serializer();
		private static final SerialDescriptor descriptor;

		static {
			// Element indices 0 to 2 set here are the indices deserialize branches on and the bit
			// positions the constructor checks; the boolean is true for exactly the two fields the
			// constructor defaults to null.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.CastMember", INSTANCE, 3);
			desc.addElement("name", false);
			desc.addElement("character", true);
			desc.addElement("profilePath", true);
			descriptor = desc;
		}

		@Override
		public final KSerializer[] childSerializers() {
			final StringSerializer str = StringSerializer.INSTANCE;
			// Order must match the descriptor: index 0 is a plain string, while indices 1 and 2
			// accept null.
			return new KSerializer[] { str, BuiltinSerializersKt.getNullable(str), BuiltinSerializersKt.getNullable(str) };
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final CastMember deserialize(Decoder decoder) {
			// Throws NullPointerException on a null decoder before any structure is opened.
			decoder.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeDecoder decode = decoder.beginStructure(desc);
			String name = null;
			int bitFlags = 0;
			String character = null;
			String profilePath = null;
			boolean z = true;
			while (z) {
				// -1 ends the loop once the decoder reports no more elements; any index above 2 is
				// rejected as unknown.
				int idx = decode.decodeElementIndex(desc);
				if (idx != -1) {
					if (idx != 0) {
						if (idx != 1) {
							if (idx != 2) {
								throw new UnknownFieldException(idx);
							}
							profilePath = (String) decode.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, profilePath);
							bitFlags |= 4;
						} else {
							character = (String) decode.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, character);
							bitFlags |= 2;
						}
					} else {
						name = decode.decodeStringElement(desc, 0);
						bitFlags |= 1;
					}
				} else {
					z = false;
				}
			}
			decode.endStructure(desc);
			// Example: input with name and profilePath only gives bitFlags 1|4 = 5, so character
			// comes out null.
			return new CastMember(name, character, profilePath, bitFlags);
		}

		public final void serialize(Encoder encoder, CastMember obj) {
			encoder.getClass();
			obj.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
			final String name = obj.name;
			final String profilePath = obj.profilePath;
			final String character = obj.character;
			compositeEncoder.encodeStringElement(desc, 0, name);
			// A null character is skipped unless the encoder wants defaults; decoding then
			// rebuilds it as null from the missing bit.
			if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || character != null) {
				final StringSerializer str = StringSerializer.INSTANCE;
				compositeEncoder.encodeNullableSerializableElement(desc, 1, str, character);
			}
			if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || profilePath != null) {
				final StringSerializer str = StringSerializer.INSTANCE;
				compositeEncoder.encodeNullableSerializableElement(desc, 2, str, profilePath);
			}
			compositeEncoder.endStructure(desc);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (CastMember) o);
		}

		private $serializer() { }
	}

	// Each bit of bitFlags marks the field with that index as present in the input.
	public CastMember(final String name, final String character, final String profilePath, final int bitFlags) {
		// Name is required: without bit 1 the descriptor is used to report the missing field, and
		// throw null stops construction even if that call returns.
		if (1 != (bitFlags & 1)) {
			PluginExceptionsKt.throwMissingFieldException(bitFlags, 1, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.name = name;
		if ((bitFlags & 2) == 0) {
			this.character = null;
		} else {
			this.character = character;
		}
		if ((bitFlags & 4) == 0) {
			this.profilePath = null;
		} else {
			this.profilePath = profilePath;
		}
	}

	@Override
	public final boolean equals(Object e) {
		if (this != e) {
			if (!(e instanceof CastMember)) {
				return false;
			}
			final CastMember c = ((CastMember) e);
			if (!Intrinsics.areEqual(name, c.name)) {
				return false;
			}
			if (!Intrinsics.areEqual(character, c.character)) {
				return false;
			}
			if (!Intrinsics.areEqual(profilePath, c.profilePath)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses a multiplier-31 chain in which a null optional field adds 0, so a member with only
		// a name hashes to name.hashCode() * 961.
		final int m = name.hashCode() * 31;
		final String c = character;
		final int m1 = (m + (c == null ? 0 : c.hashCode())) * 31;
		final String p = profilePath;
		return m1 + (p != null ? p.hashCode() : 0);
	}

	@Override
	public final String toString() {
		final StringBuilder s = new StringBuilder();
		s.append("CastMember(name=");
		s.append(name);
		s.append(", character=");
		s.append(character);
		s.append(", profilePath=");
		s.append(profilePath);
		s.append(')');
		return s.toString();
	}
}
