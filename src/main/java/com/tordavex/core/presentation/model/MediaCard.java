/*
 * Holds one immutable card of display data: a key, kind, title and artwork, plus optional
 * progress, episode, quality and count fields. It converts the card to and from a
 * kotlinx.serialization structure of 14 indexed elements. The nested $serializer builds a fixed
 * descriptor once. It always encodes the four required elements, and encodes the optional ones
 * only when they differ from their defaults. To decode, it loops over element indexes and records
 * one bit per element in seenMask. That mask goes to the seenMask constructor, which rejects a
 * card missing any of the first four elements and forces unseen optional fields to their defaults.
 * Element indexes, mask bits, descriptor order and lazyChildSerializers slots must all stay
 * aligned.
 */
package com.tordavex.core.presentation.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.LazyKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import com.tordavex.core.presentation.model.MediaKind;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.UnknownFieldException;
import com.tordavex.core.presentation.model.TechTag;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MediaCard {
  /**
   * Exposes the $serializer singleton through serializer(), so callers do not need to name the
   * nested class.
   */
  public static final Companion Companion = new Companion();
  /** Lazily created serializers, indexed by element; null where a fixed serializer is used. */
  public static final Lazy[] lazyChildSerializers;
  /**
   * The first four fields are the required elements 0 to 3. hashCode dereferences key, kind, title
   * and artwork without a null check, so they must be non-null.
   */
  public final String key;
  public final MediaKind kind;
  public final String title;
  public final ArtworkRef artwork;
  /**
   * From progress onward, fields are the optional elements 4 to 13, with mask bits running from
   * 0x10 up to 0x2000. Null, or false for favourite, is the default value that serialize skips
   * unless the encoder asks for defaults.
   */
  public final java.lang.Float progress;
  public final java.lang.Integer remainingMin;
  public final java.lang.Integer season;
  public final java.lang.Integer episode;
  public final java.lang.String episodeTitle;
  public final TechTag quality;
  public final java.lang.String contentKey;
  public final java.lang.Integer newCount;
  public final boolean favourite;
  public final java.lang.Integer unwatched;

  static {
    // Only element 1 (kind) and element 9 (quality) take their serializers from a
    // SerializerProvider. These are wrapped in lazies so each is built on first use. Array
    // positions equal element indexes, so childSerializers, deserialize and serialize all read
    // lazies[1] and lazies[9].
    Function0 kindSerializer = () -> new EnumSerializer("com.tordavex.core.presentation.model.MediaKind", MediaKind.values());
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
    lazyChildSerializers = new Lazy[]{null, LazyKt.lazy(mode, kindSerializer), null, null, null, null, null, null,
        null, LazyKt.lazy(mode, () -> new EnumSerializer("com.tordavex.core.presentation.model.TechTag", TechTag.values())), null, null, null, null};
  }

  /** Used by the serializer: each bit of seenMask marks a decoded element, the first four are required. */
  public MediaCard(int seenMask, String key, MediaKind kind, String title, ArtworkRef artwork,
      java.lang.Float progress, java.lang.Integer remainingMin, java.lang.Integer season,
      java.lang.Integer episode, java.lang.String episodeTitle, TechTag quality,
      java.lang.String contentKey, java.lang.Integer newCount, boolean favourite,
      java.lang.Integer unwatched) {
    // All four low bits must be set. For example, a seenMask of 0x0B (key, kind and artwork seen)
    // masks to 11, not 15, so the missing-field helper is called with the seen mask, the required
    // mask and the descriptor.
    if (15 != (seenMask & 0xf)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
      // Ends this branch for the compiler, so the final fields below are assigned only on the path
      // where every required bit is present.
      throw null;
    }
    this.key = key;
    this.kind = kind;
    this.title = title;
    this.artwork = artwork;
    // An optional field whose bit is clear is forced to its default even if a value was passed.
    // For example, seenMask 0x3F keeps progress (0x10) and remainingMin (0x20), while season and
    // every later field become null.
    this.progress = (seenMask & 0x10) == 0 ? null : progress;
    this.remainingMin = (seenMask & 0x20) == 0 ? null : remainingMin;
    this.season = (seenMask & 0x40) == 0 ? null : season;
    this.episode = (seenMask & 0x80) == 0 ? null : episode;
    this.episodeTitle = (seenMask & 0x100) == 0 ? null : episodeTitle;
    this.quality = (seenMask & 0x200) == 0 ? null : quality;
    this.contentKey = (seenMask & 0x400) == 0 ? null : contentKey;
    this.newCount = (seenMask & 0x800) == 0 ? null : newCount;
    // favourite is primitive, so its default when bit 0x1000 is clear is false rather than null.
    this.favourite = (seenMask & 0x1000) == 0 ? false : favourite;
    this.unwatched = (seenMask & 0x2000) == 0 ? null : unwatched;
  }

  /**
   * Stores every argument exactly as given, with no presence check. The caller is responsible for
   * supplying non-null required fields.
   */
  public MediaCard(java.lang.String key, MediaKind kind, java.lang.String title, ArtworkRef artwork,
      java.lang.Float progress, java.lang.Integer remainingMin, java.lang.Integer season,
      java.lang.Integer episode, java.lang.String episodeTitle, TechTag quality,
      java.lang.String contentKey, java.lang.Integer newCount, boolean favourite,
      java.lang.Integer unwatched) {
    super();
    this.key = key;
    this.kind = kind;
    this.title = title;
    this.artwork = artwork;
    this.progress = progress;
    this.remainingMin = remainingMin;
    this.season = season;
    this.episode = episode;
    this.episodeTitle = episodeTitle;
    this.quality = quality;
    this.contentKey = contentKey;
    this.newCount = newCount;
    this.favourite = favourite;
    this.unwatched = unwatched;
  }

  /** Fields whose bit is set in defaultsMask take their default; unwatched is always null. */
  public MediaCard(java.lang.String key, MediaKind kind, java.lang.String title, ArtworkRef artwork,
      java.lang.Float progress, java.lang.Integer remainingMin, java.lang.Integer season,
      java.lang.Integer episode, java.lang.String episodeTitle, TechTag quality,
      java.lang.String contentKey, java.lang.Integer newCount, boolean favourite, int defaultsMask) {
    // A set bit replaces the argument with null, or false for favourite. For example, defaultsMask
    // 0x1010 drops progress and favourite and keeps every other argument. Bits 0 to 3 are never
    // tested, so the required fields always pass through unchanged.
    this(key, kind, title, artwork, (defaultsMask & 0x10) != 0 ? null : progress,
        (defaultsMask & 0x20) != 0 ? null : remainingMin, (defaultsMask & 0x40) != 0 ? null : season,
        (defaultsMask & 0x80) != 0 ? null : episode, (defaultsMask & 0x100) != 0 ? null : episodeTitle,
        (defaultsMask & 0x200) != 0 ? null : quality, (defaultsMask & 0x400) != 0 ? null : contentKey,
        (defaultsMask & 0x800) != 0 ? null : newCount, (defaultsMask & 0x1000) != 0 ? false : favourite, null);
  }

  /** This card with {@link #unwatched} set. */
  public static MediaCard withUnwatched(MediaCard card, java.lang.Integer unwatched) {
    // Passes every other field through unchanged into a new card. The original card cannot change
    // because all fields are final.
    return new MediaCard(card.key, card.kind, card.title, card.artwork, card.progress, card.remainingMin,
        card.season, card.episode, card.episodeTitle, card.quality, card.contentKey, card.newCount,
        card.favourite, unwatched);
  }

  /**
   * Compares all fourteen fields in declaration order and returns at the first difference. kind,
   * quality and favourite are compared with ==, and the rest go through ObjectUtils.areEqual.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MediaCard)) {
      return false;
    }
    MediaCard card = (MediaCard) other;
    if (!Intrinsics.areEqual(key, card.key)) {
      return false;
    }
    if (kind != card.kind) {
      return false;
    }
    if (!Intrinsics.areEqual(title, card.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(artwork, card.artwork)) {
      return false;
    }
    if (!Intrinsics.areEqual(progress, card.progress)) {
      return false;
    }
    if (!Intrinsics.areEqual(remainingMin, card.remainingMin)) {
      return false;
    }
    if (!Intrinsics.areEqual(season, card.season)) {
      return false;
    }
    if (!Intrinsics.areEqual(episode, card.episode)) {
      return false;
    }
    if (!Intrinsics.areEqual(episodeTitle, card.episodeTitle)) {
      return false;
    }
    if (quality != card.quality) {
      return false;
    }
    if (!Intrinsics.areEqual(contentKey, card.contentKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(newCount, card.newCount)) {
      return false;
    }
    if (favourite != card.favourite) {
      return false;
    }
    return Intrinsics.areEqual(unwatched, card.unwatched);
  }

  /**
   * Folds the fields with a multiplier of 31, in the same order equals checks them, so cards that
   * compare equal get the same hash. A null optional field adds 0. title and favourite are folded
   * through HashHelper, which receives the running value and the multiplier.
   */
  @Override
  public final int hashCode() {
    int result = key.hashCode() * 31;
    result = HashHelper.hashString((kind.hashCode() + result) * 31, 31, title);
    result = (artwork.hashCode() + result) * 31;
    result = (result + (progress == null ? 0 : progress.hashCode())) * 31;
    result = (result + (remainingMin == null ? 0 : remainingMin.hashCode())) * 31;
    result = (result + (season == null ? 0 : season.hashCode())) * 31;
    result = (result + (episode == null ? 0 : episode.hashCode())) * 31;
    result = (result + (episodeTitle == null ? 0 : episodeTitle.hashCode())) * 31;
    result = (result + (quality == null ? 0 : quality.hashCode())) * 31;
    result = (result + (contentKey == null ? 0 : contentKey.hashCode())) * 31;
    result = HashHelper.hashBoolean((result + (newCount == null ? 0 : newCount.hashCode())) * 31, 31, favourite);
    return result + (unwatched == null ? 0 : unwatched.hashCode());
  }

  /**
   * Lists every field by name in declaration order. Java string concatenation prints a null field
   * as "null".
   */
  @Override
  public final String toString() {
    return "MediaCard(key=" + key + ", kind=" + kind + ", title=" + title + ", artwork=" + artwork + ", progress="
        + progress + ", remainingMin=" + remainingMin + ", season=" + season + ", episode=" + episode
        + ", episodeTitle=" + episodeTitle + ", quality=" + quality + ", contentKey=" + contentKey + ", newCount="
        + newCount + ", favourite=" + favourite + ", unwatched=" + unwatched + ")";
  }

  /**
   * Singleton whose descriptor is built once in the static block and then shared by every encode
   * and decode call.
   */
  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      // The order of the addElement calls fixes indexes 0 to 13, which the mask bits, the switch
      // in deserialize and the serializer array all rely on. The flag is false for the four
      // required elements and true for the ten optional ones.
      PluginGeneratedSerialDescriptor serialDescriptor =
          new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.MediaCard", INSTANCE, 14);
      serialDescriptor.addElement("key", false);
      serialDescriptor.addElement("kind", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("artwork", false);
      serialDescriptor.addElement("progress", true);
      serialDescriptor.addElement("remainingMin", true);
      serialDescriptor.addElement("season", true);
      serialDescriptor.addElement("episode", true);
      serialDescriptor.addElement("episodeTitle", true);
      serialDescriptor.addElement("quality", true);
      serialDescriptor.addElement("contentKey", true);
      serialDescriptor.addElement("newCount", true);
      serialDescriptor.addElement("favourite", true);
      serialDescriptor.addElement("unwatched", true);
      descriptor = serialDescriptor;
    }

    private $serializer() {
        super();
    }

    @Override
    public final KSerializer[] childSerializers() {
      Lazy[] lazies = MediaCard.lazyChildSerializers;
      KSerializer[] serializers = new KSerializer[14];
      StringSerializer string = StringSerializer.INSTANCE;
      serializers[0] = string;
      serializers[1] = (KSerializer) lazies[1].getValue();
      serializers[2] = string;
      serializers[3] = ArtworkRef.$serializer.INSTANCE;
      // Optional elements are wrapped with SerializerUtils.nullable because null is their default.
      // favourite at index 12 uses the plain boolean serializer because it is primitive.
      serializers[4] = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
      IntSerializer integer = IntSerializer.INSTANCE;
      serializers[5] = BuiltinSerializersKt.getNullable(integer);
      serializers[6] = BuiltinSerializersKt.getNullable(integer);
      serializers[7] = BuiltinSerializersKt.getNullable(integer);
      serializers[8] = BuiltinSerializersKt.getNullable(string);
      serializers[9] = BuiltinSerializersKt.getNullable((KSerializer) lazies[9].getValue());
      serializers[10] = BuiltinSerializersKt.getNullable(string);
      serializers[11] = BuiltinSerializersKt.getNullable(integer);
      serializers[12] = BooleanSerializer.INSTANCE;
      serializers[13] = BuiltinSerializersKt.getNullable(integer);
      return serializers;
    }

    @Override
    public final MediaCard deserialize(Decoder decoder) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] lazies = MediaCard.lazyChildSerializers;
      String key = null;
      MediaKind kind = null;
      String title = null;
      ArtworkRef artwork = null;
      Float progress = null;
      Integer remainingMin = null;
      Integer season = null;
      Integer episode = null;
      String episodeTitle = null;
      TechTag quality = null;
      String contentKey = null;
      Integer newCount = null;
      boolean favourite = false;
      Integer unwatched = null;
      int seenMask = 0;
      boolean reading = true;
      while (reading) {
        int index = input.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            key = input.decodeStringElement(descriptor, 0);
            seenMask |= 1;
            break;
          case 1:
            // The current value is passed in as the previous one, so if an element repeats, the
            // decoder receives what was read earlier.
            kind = (MediaKind) input.decodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(),
                kind);
            seenMask |= 2;
            break;
          case 2:
            title = input.decodeStringElement(descriptor, 2);
            seenMask |= 4;
            break;
          case 3:
            artwork = (ArtworkRef) input.decodeSerializableElement(descriptor, 3, ArtworkRef.$serializer.INSTANCE,
                artwork);
            seenMask |= 8;
            break;
          case 4:
            progress = (Float) input.decodeNullableSerializableElement(descriptor, 4, FloatSerializer.INSTANCE,
                progress);
            seenMask |= 0x10;
            break;
          case 5:
            remainingMin = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE,
                remainingMin);
            seenMask |= 0x20;
            break;
          case 6:
            season = (Integer) input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE,
                season);
            seenMask |= 0x40;
            break;
          case 7:
            episode = (Integer) input.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE,
                episode);
            seenMask |= 0x80;
            break;
          case 8:
            episodeTitle = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE,
                episodeTitle);
            seenMask |= 0x100;
            break;
          case 9:
            quality = (TechTag) input.decodeNullableSerializableElement(descriptor, 9,
                (KSerializer) lazies[9].getValue(), quality);
            seenMask |= 0x200;
            break;
          case 10:
            contentKey = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE,
                contentKey);
            seenMask |= 0x400;
            break;
          case 11:
            newCount = (Integer) input.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE,
                newCount);
            seenMask |= 0x800;
            break;
          case 12:
            // favourite is decoded as a primitive boolean, so a missing element leaves it false,
            // and the constructor also yields false when bit 0x1000 is clear.
            favourite = input.decodeBooleanElement(descriptor, 12);
            seenMask |= 0x1000;
            break;
          case 13:
            unwatched = (Integer) input.decodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE,
                unwatched);
            seenMask |= 0x2000;
            break;
          // Any index outside 0 to 13 goes to UnknownFieldErrors, and the null return ends the
          // method on that path.
          default:
            throw new UnknownFieldException(index);
        }
      }
      // Closes the structure before the card is built, so a missing-field failure in the
      // constructor happens only after all input for this object has been consumed.
      input.endStructure(descriptor);
      return new MediaCard(seenMask, key, kind, title, artwork, progress, remainingMin, season, episode,
          episodeTitle, quality, contentKey, newCount, favourite, unwatched);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * Writes required elements 0 to 3 unconditionally. Each optional element is written only when
     * shouldEncodeElementDefault is true or its value is non-null, or true for favourite. For
     * example, a card with only progress set, on an encoder that skips defaults, emits elements 0
     * to 4 and nothing more.
     */
    public final void serialize(Encoder encoder, MediaCard value) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] lazies = MediaCard.lazyChildSerializers;
      output.encodeStringElement(descriptor, 0, value.key);
      output.encodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), value.kind);
      output.encodeStringElement(descriptor, 2, value.title);
      output.encodeSerializableElement(descriptor, 3, ArtworkRef.$serializer.INSTANCE, value.artwork);
      if (output.shouldEncodeElementDefault(descriptor, 4) || value.progress != null) {
        output.encodeNullableSerializableElement(descriptor, 4, FloatSerializer.INSTANCE, value.progress);
      }
      if (output.shouldEncodeElementDefault(descriptor, 5) || value.remainingMin != null) {
        output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.remainingMin);
      }
      if (output.shouldEncodeElementDefault(descriptor, 6) || value.season != null) {
        output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.season);
      }
      if (output.shouldEncodeElementDefault(descriptor, 7) || value.episode != null) {
        output.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, value.episode);
      }
      if (output.shouldEncodeElementDefault(descriptor, 8) || value.episodeTitle != null) {
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.episodeTitle);
      }
      if (output.shouldEncodeElementDefault(descriptor, 9) || value.quality != null) {
        output.encodeNullableSerializableElement(descriptor, 9, (KSerializer) lazies[9].getValue(), value.quality);
      }
      if (output.shouldEncodeElementDefault(descriptor, 10) || value.contentKey != null) {
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.contentKey);
      }
      if (output.shouldEncodeElementDefault(descriptor, 11) || value.newCount != null) {
        output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.newCount);
      }
      if (output.shouldEncodeElementDefault(descriptor, 12) || value.favourite) {
        output.encodeBooleanElement(descriptor, 12, value.favourite);
      }
      if (output.shouldEncodeElementDefault(descriptor, 13) || value.unwatched != null) {
        output.encodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, value.unwatched);
      }
      output.endStructure(descriptor);
    }

    /**
     * MediaCard has no type parameters, so the shared empty array is returned.
     */
    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Untyped entry point: a value that is not a MediaCard fails at the cast with
     * ClassCastException before anything is written.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MediaCard) value);
    }
  }

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }
}
