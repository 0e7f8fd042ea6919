/*
 * Carries one device record (id, platform, optional name, last-seen time and a current flag) and
 * converts it to and from a structured format through the nested $serializer. deserialize gathers
 * elements in any order into locals, marking index i as bit i. The constructor then checks that
 * id, platform and lastSeenAt all arrived before applying defaults to name and current. The
 * platform serializer sits in LAZY_SERIALIZERS slot 1 and is shared by childSerializers,
 * deserialize and serialize. serialize always writes the three required elements and, unless the
 * encoder asks for defaults, drops name when null and current when false.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import com.tordavex.core.api.DevicePlatform;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import unnamed.StringJoiner;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DeviceSummary {
	public static final Companion Companion = new Companion();
	/**
	 * Only slot 1, for platform, holds an entry; the other slots stay null.
	 */
	public static final Lazy[] LAZY_SERIALIZERS;
	public final String id;
	public final DevicePlatform platform;
	public final String name;
	public final long lastSeenAt;
	public final boolean current;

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
			// lastSeenAt is required even though it comes after the optional name, so the required
			// bits are not contiguous.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.DeviceSummary", INSTANCE, 5);
			desc.addElement("id", false);
			desc.addElement("platform", false);
			desc.addElement("name", true);
			desc.addElement("lastSeenAt", false);
			desc.addElement("current", true);
			descriptor = desc;
		}

		@Override
		public final KSerializer[] childSerializers() {
			final Lazy[] l = LAZY_SERIALIZERS;
			return new KSerializer[] {
				StringSerializer.INSTANCE,
				(KSerializer) l[1].getValue(),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				LongSerializer.INSTANCE,
				BooleanSerializer.INSTANCE
			};
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final DeviceSummary deserialize(Decoder decoder) {
			// Throws NullPointerException if decoder is null, before the structure is opened.
			decoder.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeDecoder decode = decoder.beginStructure(desc);
			final Lazy[] l = LAZY_SERIALIZERS;
			String id = null;
			int bitFlags = 0;
			DevicePlatform platform = null;
			String name = null;
			boolean z = true;
			// Primitive locals start at false and 0; these values are kept only when their bits
			// are set, and for lastSeenAt the constructor demands the bit.
			boolean current = false;
			long lastSeenAt = 0;
			while (z) {
				// -1 ends the loop; indices 0 to 4 map to bits 1, 2, 4, 8 and 16, and anything
				// else is rejected as unknown.
				final int idx = decode.decodeElementIndex(desc);
				if (idx != -1) {
					if (idx != 0) {
						if (idx != 1) {
							if (idx != 2) {
								if (idx != 3) {
									if (idx != 4) {
										throw new UnknownFieldException(idx);
									}
									current = decode.decodeBooleanElement(desc, 4);
									bitFlags |= 16;
								} else {
									lastSeenAt = decode.decodeLongElement(desc, 3);
									bitFlags |= 8;
								}
							} else {
								name = (String) decode.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
								bitFlags |= 4;
							}
						} else {
							// platform is decoded through the same LAZY_SERIALIZERS entry used for
							// encoding, so both directions agree on its format.
							platform = (DevicePlatform) decode.decodeSerializableElement(desc, 1, (KSerializer) l[1].getValue(), platform);
							bitFlags |= 2;
						}
					} else {
						id = decode.decodeStringElement(desc, 0);
						bitFlags |= 1;
					}
				} else {
					z = false;
				}
			}
			decode.endStructure(desc);
			return new DeviceSummary(bitFlags, id, platform, name, lastSeenAt, current);
		}

		public final void serialize(Encoder encoder, DeviceSummary obj) {
			encoder.getClass();
			// obj is checked the same way, so a null object fails before the structure is begun.
			obj.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
			final Lazy[] l = LAZY_SERIALIZERS;
			final String id = obj.id;
			final boolean current = obj.current;
			final String name = obj.name;
			compositeEncoder.encodeStringElement(desc, 0, id);
			compositeEncoder.encodeSerializableElement(desc, 1, (KSerializer) l[1].getValue(), obj.platform);
			if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || name != null) {
				final StringSerializer str = StringSerializer.INSTANCE;
				compositeEncoder.encodeNullableSerializableElement(desc, 2, str, name);
			}
			compositeEncoder.encodeLongElement(desc, 3, obj.lastSeenAt);
			// Only true is written by default, because a missing current bit decodes as false.
			if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || current) {
				compositeEncoder.encodeBooleanElement(desc, 4, current);
			}
			compositeEncoder.endStructure(desc);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (DeviceSummary) o);
		}

		private $serializer() { }
	}

	static {
		LAZY_SERIALIZERS = new Lazy[] { null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> DevicePlatform.Companion.serializer()), null, null, null };
	}

	// Each bit of bitFlags marks the field with that index as present in the input.
	public DeviceSummary(final int bitFlags, final String id, final DevicePlatform platform, final String name, final long lastSeenAt, final boolean current) {
		// Mask 11 is bits 1, 2 and 8 for id, platform and lastSeenAt; input with only id and
		// platform gives 3 & 11 = 3, not 11, so it is rejected.
		if (11 != (bitFlags & 11)) {
			PluginExceptionsKt.throwMissingFieldException(bitFlags, 11, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.id = id;
		this.platform = platform;
		if ((bitFlags & 4) == 0) {
			this.name = null;
		} else {
			this.name = name;
		}
		// lastSeenAt needs no default branch because passing the mask guarantees bit 8 is set.
		this.lastSeenAt = lastSeenAt;
		if ((bitFlags & 16) == 0) {
			this.current = false;
		} else {
			this.current = current;
		}
	}

	@Override
	public final boolean equals(Object e) {
		if (this == e) {
			return true;
		}
		if (!(e instanceof DeviceSummary)) {
			return false;
		}
		final DeviceSummary d = ((DeviceSummary) e);
		boolean b = false;
		if (!Intrinsics.areEqual(id, d.id)) {
			return false;
		}
		// platform is compared by reference, not through ObjectUtils.areEqual.
		if (platform != d.platform) {
			return false;
		}
		if (!Intrinsics.areEqual(name, d.name)) {
			return false;
		}
		if (lastSeenAt != d.lastSeenAt) {
			return false;
		}
		if (current == d.current) {
			return true;
		}
		return b;
	}

	@Override
	public final int hashCode() {
		final int m = id.hashCode() * 31;
		final int m1 = (m + platform.hashCode()) * 31;
		final String s = name;
		// lastSeenAt is folded in by StringJoiner.combineLong, and current is added last through
		// Boolean.hashCode.
		return StringJoiner.combineLong(((m1 + (s == null ? 0 : s.hashCode())) * 31), 31, lastSeenAt) + Boolean.hashCode(current);
	}

	@Override
	public final String toString() {
		final StringBuilder s = new StringBuilder();
		s.append("DeviceSummary(id=");
		s.append(id);
		s.append(", platform=");
		s.append(platform);
		s.append(", name=");
		s.append(name);
		s.append(", lastSeenAt=");
		s.append(lastSeenAt);
		s.append(", current=");
		s.append(current);
		s.append(')');
		return s.toString();
	}
}
