/*
 * Describes one catalogue station by key and name, with optional genre, parent, aliases, kind,
 * categories and logo, and converts it to and from a structured format. The nested $serializer's
 * descriptor fixes eight element indices. deserialize collects whichever elements arrive and sets
 * bit i for index i. It hands that mask to the constructor, which requires key and name and fills
 * every other absent field with its default. The two list fields use serializers held in
 * LAZY_SERIALIZERS at their own indices, shared by childSerializers, deserialize and serialize.
 * serialize leaves out any optional field that still equals its default unless the encoder asks
 * for defaults, and decoding restores those same defaults.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import unnamed.HashBuilder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import unnamed.SerializerProvider2;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CatalogueStationDto {
	public static final Companion Companion = new Companion();
	/**
	 * Indexed by element index; only slots 4 (aliases) and 6 (categories) hold entries, and the
	 * other slots stay null and must not be read.
	 */
	public static final Lazy[] LAZY_SERIALIZERS;
	public final String key;
	public final String name;
	public final String genre;
	public final String parent;
	public final List<StationAliasDto> aliases;
	public final String kind;
	public final List<String> categories;
	public final StationLogoDto logo;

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
			// Only key and name are marked required; the six optional elements are the ones the
			// constructor replaces with defaults when their bits are missing.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.CatalogueStationDto", INSTANCE, 8);
			desc.addElement("key", false);
			desc.addElement("name", false);
			desc.addElement("genre", true);
			desc.addElement("parent", true);
			desc.addElement("aliases", true);
			desc.addElement("kind", true);
			desc.addElement("categories", true);
			desc.addElement("logo", true);
			descriptor = desc;
		}

		@Override
		public final KSerializer[] childSerializers() {
			final Lazy[] l = LAZY_SERIALIZERS;
			// Order and nullability must match the descriptor; kind is a non-nullable string even
			// though it is optional, because its default is a value rather than null.
			return new KSerializer[] {
				StringSerializer.INSTANCE,
				StringSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				(KSerializer) l[4].getValue(),
				StringSerializer.INSTANCE,
				(KSerializer) l[6].getValue(),
				BuiltinSerializersKt.getNullable(StationLogoDto.$serializer.INSTANCE)
			};
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final CatalogueStationDto deserialize(Decoder decoder) {
			decoder.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeDecoder decode = decoder.beginStructure(desc);
			final Lazy[] l = LAZY_SERIALIZERS;
			int bitFlags = 0;
			boolean z = true;
			String key = null;
			String name = null;
			String genre = null;
			String parent = null;
			List<StationAliasDto> aliases = null;
			String kind = null;
			List<String> categories = null;
			StationLogoDto logo = null;
			while (z) {
				// -1 ends the loop; each case stores its value and sets the bit equal to 1 shifted
				// left by its index, so index 7 maps to 128.
				final int idx = decode.decodeElementIndex(desc);
				if (idx == -1) {
					z = false;
					continue;
				}
				switch (idx) {
					case 0:
						key = decode.decodeStringElement(desc, 0);
						bitFlags |= 1;
						continue;
					case 1:
						name = decode.decodeStringElement(desc, 1);
						bitFlags |= 2;
						continue;
					case 2:
						genre = (String) decode.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, genre);
						bitFlags |= 4;
						continue;
					case 3:
						parent = (String) decode.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, parent);
						bitFlags |= 8;
						continue;
					case 4:
						// Both lists are decoded with the same entries from LAZY_SERIALIZERS that
						// childSerializers reports, with the local's current value passed along.
						aliases = (List<StationAliasDto>) decode.decodeSerializableElement(desc, 4, (KSerializer) l[4].getValue(), aliases);
						bitFlags |= 16;
						continue;
					case 5:
						kind = decode.decodeStringElement(desc, 5);
						bitFlags |= 32;
						continue;
					case 6:
						categories = (List<String>) decode.decodeSerializableElement(desc, 6, (KSerializer) l[6].getValue(), categories);
						bitFlags |= 64;
						continue;
					case 7:
						logo = (StationLogoDto) decode.decodeNullableSerializableElement(desc, 7, StationLogoDto.$serializer.INSTANCE, logo);
						bitFlags |= 128;
						continue;
					default:
						throw new UnknownFieldException(idx);
				}
			}
			decode.endStructure(desc);
			// Example: key, name and kind arriving gives bitFlags 1|2|32 = 35, which passes the
			// required check and leaves genre, parent, aliases, categories and logo at their
			// defaults.
			return new CatalogueStationDto(bitFlags, key, name, genre, parent, aliases, kind, categories, logo);
		}

		public final void serialize(Encoder encoder, CatalogueStationDto obj) {
			encoder.getClass();
			obj.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
			final Lazy[] l = LAZY_SERIALIZERS;
			final String key = obj.key;
			final StationLogoDto logo = obj.logo;
			final List<String> categories = obj.categories;
			final String kind = obj.kind;
			final List<StationAliasDto> aliases = obj.aliases;
			final String parent = obj.parent;
			final String genre = obj.genre;
			compositeEncoder.encodeStringElement(desc, 0, key);
			compositeEncoder.encodeStringElement(desc, 1, obj.name);
			if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || genre != null) {
				final StringSerializer str = StringSerializer.INSTANCE;
				compositeEncoder.encodeNullableSerializableElement(desc, 2, str, genre);
			}
			if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || parent != null) {
				final StringSerializer str = StringSerializer.INSTANCE;
				compositeEncoder.encodeNullableSerializableElement(desc, 3, str, parent);
			}
			// The list is compared with EmptyList.INSTANCE through ObjectUtils.areEqual, so a list
			// equal to it is left out unless defaults are requested; the constructor then puts
			// EmptyList.INSTANCE back when the element is absent.
			if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(aliases, EmptyList.INSTANCE)) {
				compositeEncoder.encodeSerializableElement(desc, 4, (KSerializer) l[4].getValue(), aliases);
			}
			// kind is omitted when it equals "channel", matching the constructor's default for a
			// missing bit 32.
			if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(kind, "channel")) {
				compositeEncoder.encodeStringElement(desc, 5, kind);
			}
			if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(categories, EmptyList.INSTANCE)) {
				compositeEncoder.encodeSerializableElement(desc, 6, (KSerializer) l[6].getValue(), categories);
			}
			if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || logo != null) {
				compositeEncoder.encodeNullableSerializableElement(desc, 7, StationLogoDto.$serializer.INSTANCE, logo);
			}
			compositeEncoder.endStructure(desc);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (CatalogueStationDto) o);
		}

		private $serializer() { }
	}

	static {
		// Slot positions must stay aligned with element indices 4 and 6, which are the only slots
		// the serializer reads.
		LAZY_SERIALIZERS = new Lazy[] {
			null,
			null,
			null,
			null,
			LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider2((byte) 7)),
			null,
			LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider2((byte) 8)),
			null
		};
	}

	// Each bit of bitFlags marks the field with that index as present in the input.
	public CatalogueStationDto(final int bitFlags, final String key, final String name, final String genre, final String parent, final List<StationAliasDto> aliases, final String kind, final List<String> categories, final StationLogoDto logo) {
		// Mask 3 covers the bits for key (1) and name (2); bitFlags 33 gives 33 & 3 = 1, so the
		// missing name is reported and construction stops.
		if (3 != (bitFlags & 3)) {
			PluginExceptionsKt.throwMissingFieldException(bitFlags, 3, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.key = key;
		this.name = name;
		if ((bitFlags & 4) == 0) {
			this.genre = null;
		} else {
			this.genre = genre;
		}
		if ((bitFlags & 8) == 0) {
			this.parent = null;
		} else {
			this.parent = parent;
		}
		// An absent kind falls back to "channel" rather than null; kind is taken from input only
		// when bit 32 is on.
		String s;
		if ((bitFlags & 16) == 0) {
			this.aliases = EmptyList.INSTANCE;
		} else {
			this.aliases = aliases;
		}
		if ((bitFlags & 32) == 0) {
			s = "channel";
		} else {
			s = kind;
		}
		this.kind = s;
		if ((bitFlags & 64) == 0) {
			this.categories = EmptyList.INSTANCE;
		} else {
			this.categories = categories;
		}
		if ((bitFlags & 128) == 0) {
			this.logo = null;
		} else {
			this.logo = logo;
		}
	}

	@Override
	public final boolean equals(Object e) {
		// Compares all eight fields in declaration order with ObjectUtils.areEqual and returns
		// false at the first mismatch.
		if (this != e) {
			if (!(e instanceof CatalogueStationDto)) {
				return false;
			}
			final CatalogueStationDto c = ((CatalogueStationDto) e);
			if (!Intrinsics.areEqual(key, c.key)) {
				return false;
			}
			if (!Intrinsics.areEqual(name, c.name)) {
				return false;
			}
			if (!Intrinsics.areEqual(genre, c.genre)) {
				return false;
			}
			if (!Intrinsics.areEqual(parent, c.parent)) {
				return false;
			}
			if (!Intrinsics.areEqual(aliases, c.aliases)) {
				return false;
			}
			if (!Intrinsics.areEqual(kind, c.kind)) {
				return false;
			}
			if (!Intrinsics.areEqual(categories, c.categories)) {
				return false;
			}
			if (!Intrinsics.areEqual(logo, c.logo)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// key and name are required, so key's hashCode is called without a null check before name
		// is folded in.
		final int h = HashBuilder.addString(key.hashCode() * 31, 31, name);
		final String g = genre;
		final int h1 = (h + (g == null ? 0 : g.hashCode())) * 31;
		final String p = parent;
		// Folds in parent, then aliases, kind and categories through HashBuilder with multiplier
		// 31 in field order; changing that order changes every hash.
		final int h2 = HashBuilder.addList(HashBuilder.addString(HashBuilder.addList((h1 + (p == null ? 0 : p.hashCode())) * 31, 31, aliases), 31, kind), 31, categories);
		final StationLogoDto l = logo;
		return h2 + (l != null ? l.hashCode() : 0);
	}

	@Override
	public final String toString() {
		final StringBuilder s = new StringBuilder();
		s.append("CatalogueStationDto(key=");
		s.append(key);
		s.append(", name=");
		s.append(name);
		s.append(", genre=");
		s.append(genre);
		s.append(", parent=");
		s.append(parent);
		s.append(", aliases=");
		s.append(aliases);
		s.append(", kind=");
		s.append(kind);
		s.append(", categories=");
		s.append(categories);
		s.append(", logo=");
		s.append(logo);
		s.append(')');
		return s.toString();
	}
}
