/*
 * Holds one shelf of cards: a section kind, a list of MediaCard items, and an optional label and
 * genre. It converts the shelf to and from a four-element kotlinx.serialization structure. Its
 * $serializer works like MediaCard's. It has a fixed descriptor and a decode loop that marks each
 * seen element in seenMask. That mask goes to a constructor that requires bits 0 and 1 and nulls
 * any optional field that was not seen. Elements 0, 1 and 3 take their serializers from
 * lazyChildSerializers, indexed like the descriptor.
 */
package com.tordavex.core.presentation.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.tordavex.core.data.vod.VodGenre;
import unnamed.HashHelper;
import unnamed.HomeSection;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MediaShelf {
  public static final Companion Companion = new Companion();
  /** Lazily created serializers, indexed by element; null where a fixed serializer is used. */
  public static final Lazy[] lazyChildSerializers;
  public final HomeSection kind;
  public final java.util.List<MediaCard> items;
  public final java.lang.String label;
  public final VodGenre genre;

  static {
    // Slot 2 is null because label always uses the fixed string serializer. The three providers
    // are wrapped lazily, so each is built on first use by childSerializers, deserialize or
    // serialize.
    Function0 kindSerializer = () -> new EnumSerializer("com.tordavex.core.presentation.model.ShelfKind", HomeSection.values());
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
    lazyChildSerializers = new Lazy[]{LazyKt.lazy(mode, kindSerializer),
        LazyKt.lazy(mode, () -> new ArrayListSerializer(MediaCard.$serializer.INSTANCE)), null,
        LazyKt.lazy(mode, () -> new EnumSerializer("com.tordavex.core.data.vod.VodGenre", VodGenre.values()))};
  }

  /** Used by the serializer: each bit of seenMask marks a decoded element, the first two are required. */
  public MediaShelf(int seenMask, HomeSection kind, List<MediaCard> items, String label, VodGenre genre) {
    // Both low bits must be set. For example, seenMask 5 (kind and label) masks to 1, not 3, so
    // the missing items element triggers the missing-field helper.
    if (3 != (seenMask & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.kind = kind;
    this.items = items;
    // label (bit 4) and genre (bit 8) fall back to null when they were not decoded, even if a
    // value was passed.
    this.label = (seenMask & 4) == 0 ? null : label;
    this.genre = (seenMask & 8) == 0 ? null : genre;
  }

  /**
   * Builds a shelf with no label or genre. Outside of decoding, these two fields can never be set,
   * because this is the only other constructor.
   */
  public MediaShelf(HomeSection kind, java.util.List<MediaCard> items) {
    super();
    this.kind = kind;
    this.items = items;
    this.label = null;
    this.genre = null;
  }

  /**
   * kind and genre are compared with ==, while items and label go through ObjectUtils.areEqual.
   * The comparison stops at the first field that differs.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MediaShelf)) {
      return false;
    }
    MediaShelf shelf = (MediaShelf) other;
    if (kind != shelf.kind) {
      return false;
    }
    if (!Intrinsics.areEqual(items, shelf.items)) {
      return false;
    }
    if (!Intrinsics.areEqual(label, shelf.label)) {
      return false;
    }
    return genre == shelf.genre;
  }

  @Override
  public final int hashCode() {
    // kind is dereferenced directly and must be non-null. items is folded by HashHelper.hashList
    // with multiplier 31, and a null label or genre contributes 0.
    int result = HashHelper.hashList(kind.hashCode() * 31, 31, items);
    result = (result + (label == null ? 0 : label.hashCode())) * 31;
    return result + (genre != null ? genre.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "MediaShelf(kind=" + kind + ", items=" + items + ", label=" + label + ", genre=" + genre + ")";
  }

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Singleton serializer for MediaShelf, with a four-element descriptor built once and shared by
   * every call.
   */
  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor =
          new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.MediaShelf", INSTANCE, 4);
      // The flag marks label and genre as optional, which matches the two bits the decoding
      // constructor does not require.
      serialDescriptor.addElement("kind", false);
      serialDescriptor.addElement("items", false);
      serialDescriptor.addElement("label", true);
      serialDescriptor.addElement("genre", true);
      descriptor = serialDescriptor;
    }

    private $serializer() {
        super();
    }

    /**
     * Returns serializers by element index. label and genre are wrapped as nullable because their
     * default is null, while kind and items are required and used as they are.
     */
    @Override
    public final KSerializer[] childSerializers() {
      Lazy[] lazies = MediaShelf.lazyChildSerializers;
      return new KSerializer[]{(KSerializer) lazies[0].getValue(), (KSerializer) lazies[1].getValue(),
          BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
          BuiltinSerializersKt.getNullable((KSerializer) lazies[3].getValue())};
    }

    /**
     * Loops until decodeElementIndex returns -1, storing each element and setting its bit. The
     * constructor then throws if kind or items never appeared.
     */
    @Override
    public final MediaShelf deserialize(Decoder decoder) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] lazies = MediaShelf.lazyChildSerializers;
      boolean reading = true;
      int seenMask = 0;
      HomeSection kind = null;
      List items = null;
      String label = null;
      VodGenre genre = null;
      while (reading) {
        int index = input.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            kind = (HomeSection) input.decodeSerializableElement(descriptor, 0, (KSerializer) lazies[0].getValue(),
                kind);
            seenMask |= 1;
            break;
          case 1:
            // The list is decoded with the serializer in lazies[1], and the previously read list
            // is passed in as the old value.
            items = (List) input.decodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), items);
            seenMask |= 2;
            break;
          case 2:
            label = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, label);
            seenMask |= 4;
            break;
          case 3:
            genre = (VodGenre) input.decodeNullableSerializableElement(descriptor, 3, (KSerializer) lazies[3].getValue(),
                genre);
            seenMask |= 8;
            break;
          default:
            // Any index other than 0 to 3 is handed to UnknownFieldErrors.
            throw new UnknownFieldException(index);
        }
      }
      input.endStructure(descriptor);
      return new MediaShelf(seenMask, kind, items, label, genre);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * kind and items are always written. label and genre are written only when non-null or when
     * the encoder asks for defaults, so a shelf built with the two-argument constructor emits just
     * elements 0 and 1 on an encoder that skips defaults.
     */
    public final void serialize(Encoder encoder, MediaShelf value) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] lazies = MediaShelf.lazyChildSerializers;
      output.encodeSerializableElement(descriptor, 0, (KSerializer) lazies[0].getValue(), value.kind);
      output.encodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), value.items);
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.label);
      }
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.genre != null) {
        output.encodeNullableSerializableElement(descriptor, 3, (KSerializer) lazies[3].getValue(), value.genre);
      }
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Untyped entry point that casts to MediaShelf, so any other type fails with
     * ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MediaShelf) value);
    }
  }
}
