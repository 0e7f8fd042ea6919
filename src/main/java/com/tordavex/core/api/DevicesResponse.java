/*
 * Wraps the list of device summaries as one required element and converts it to and from a
 * structured format through the nested $serializer. The list serializer is held in
 * LAZY_SERIALIZERS slot 0 and used by childSerializers, deserialize and serialize alike.
 * deserialize sets bit 1 whenever the devices element appears, and the constructor rejects input
 * where it never did. serialize writes the list unconditionally because it has no default.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class DevicesResponse {
	public static final Companion Companion = new Companion();
	public static final Lazy[] LAZY_SERIALIZERS;
	public final List<DeviceSummary> devices;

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
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.DevicesResponse", INSTANCE, 1);
			// false marks devices required, which matches the constructor's check of bit 1 and the
			// unconditional write in serialize.
			desc.addElement("devices", false);
			descriptor = desc;
		}

		@Override
		public final KSerializer[] childSerializers() {
			return new KSerializer[] { (KSerializer) LAZY_SERIALIZERS[0].getValue() };
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final DevicesResponse deserialize(Decoder decoder) {
			decoder.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeDecoder decode = decoder.beginStructure(desc);
			final Lazy[] l = LAZY_SERIALIZERS;
			int bitFlags = 0;
			boolean z = true;
			List<DeviceSummary> devices = null;
			while (z) {
				// -1 ends the loop; any index other than 0 is rejected as unknown.
				final int idx = decode.decodeElementIndex(desc);
				if (idx != -1) {
					if (idx != 0) {
						throw new UnknownFieldException(idx);
					}
					devices = ((List<DeviceSummary>) decode.decodeSerializableElement(desc, 0, (KSerializer) l[0].getValue(), devices));
					// Assigning 1 rather than or-ing is enough because devices is the only
					// element.
					bitFlags = 1;
				} else {
					z = false;
				}
			}
			decode.endStructure(desc);
			// An empty input object leaves bitFlags at 0, which the constructor reports as a
			// missing devices field.
			return new DevicesResponse(bitFlags, devices);
		}

		public final void serialize(Encoder encoder, DevicesResponse obj) {
			encoder.getClass();
			obj.getClass();
			final SerialDescriptor desc = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
			// Always written, even when the list is empty, because devices has no default to fall
			// back on.
			compositeEncoder.encodeSerializableElement(desc, 0, (KSerializer) LAZY_SERIALIZERS[0].getValue(), obj.devices);
			compositeEncoder.endStructure(desc);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (DevicesResponse) o);
		}

		private $serializer() { }
	}

	static {
		LAZY_SERIALIZERS = new Lazy[] { LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(DeviceSummary.$serializer.INSTANCE)) };
	}

	// Bit 0 of bitFlags marks the devices field as present in the input.
	public DevicesResponse(final int bitFlags, final List<DeviceSummary> devices) {
		// throw null keeps construction from continuing if the report call returns.
		if (1 != (bitFlags & 1)) {
			PluginExceptionsKt.throwMissingFieldException(bitFlags, 1, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.devices = devices;
	}

	@Override
	public final boolean equals(Object e) {
		if (this != e) {
			if (!(e instanceof DevicesResponse)) {
				return false;
			}
			// Compares the lists with ObjectUtils.areEqual, so two responses whose device lists
			// are equal are themselves equal.
			if (!Intrinsics.areEqual(devices, ((DevicesResponse) e).devices)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return devices.hashCode();
	}

	@Override
	public final String toString() {
		final StringBuilder s = new StringBuilder();
		s.append("DevicesResponse(devices=");
		s.append(devices);
		s.append(')');
		return s.toString();
	}
}
