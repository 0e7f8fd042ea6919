/*
 * Holds one provider entry made of three required strings and three optional ones, together with
 * its own kotlinx.serialization serializer. Companion.serializer hands out the single $serializer
 * instance. Its descriptor lists the six elements as indexes 0 to 5. serialize writes the elements
 * by those indexes, and deserialize reads them in any order, recording each hit as a bit in seen.
 * The bitmask constructor then rejects missing required elements and turns absent optional ones
 * into null, so descriptor order, bit values and childSerializers must stay aligned.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DecoderErrors;
import unnamed.ExceptionUtils;
import unnamed.FieldErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ProviderData {
  public static final Companion Companion = new Companion();
  public final String type;
  public final String name;
  public final String url;
  public final String username;
  public final String password;
  public final String userAgent;

  // Used by the serializer: seen has one bit per decoded field, the first three fields are required.
  public ProviderData(int seen, String type, String name, String url, String username, String password, String userAgent) {
    // Bits 1, 2 and 4 stand for type, name and url, so masking with 7 isolates the required ones.
    // For example, seen 13 (binary 1101) gives 13 & 7 = 5, which lacks name's bit. The helper then
    // gets the expected mask 7 and the descriptor to build its error.
    if (7 != (seen & 7)) {
      FieldErrors.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
      // Ends the branch even if the helper returns, so the constructor never finishes with a
      // required field unset.
      throw null;
    }
    this.type = type;
    this.name = name;
    this.url = url;
    // Optional fields use bits 8, 16 and 32, and an element absent from the input is stored as
    // null whatever the argument holds. For example, seen 15 keeps username but nulls password and
    // userAgent.
    if ((seen & 8) == 0) {
      this.username = null;
    } else {
      this.username = username;
    }
    if ((seen & 0x10) == 0) {
      this.password = null;
    } else {
      this.password = password;
    }
    if ((seen & 0x20) == 0) {
      this.userAgent = null;
      return;
    }
    this.userAgent = userAgent;
  }

  /**
   * Direct constructor with no bit check, so even the three required fields can be passed null
   * here.
   */
  public ProviderData(String type, String name, String url, String username, String password, String userAgent) {
    this.type = type;
    this.name = name;
    this.url = url;
    this.username = username;
    this.password = password;
    this.userAgent = userAgent;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof ProviderData)) {
        return false;
      }
      ProviderData providerData = (ProviderData) obj;
      if (!Intrinsics.areEqual(this.type, providerData.type)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.name, providerData.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.url, providerData.url)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.username, providerData.username)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.password, providerData.password)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.userAgent, providerData.userAgent)) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // type's hash seeds the chain, and the HashHelper calls fold in name and url with multiplier
    // 31. The three optional fields below each add 0 when null, and the running total is
    // multiplied by 31 before every addition except the last.
    int hash = HashHelper.hashField(HashHelper.hashField(this.type.hashCode() * 31, 31, this.name), 31, this.url);
    String username = this.username;
    int hashCode = (hash + (username == null ? 0 : username.hashCode())) * 31;
    String password = this.password;
    int hashCode2 = (hashCode + (password == null ? 0 : password.hashCode())) * 31;
    String userAgent = this.userAgent;
    return hashCode2 + (userAgent != null ? userAgent.hashCode() : 0);
  }

  public String toString() {
    // Appends all six fields in declaration order, split across three helper calls that each add a
    // value and the next label.
    StringBuilder sb = ExceptionUtils.startBuilder("ProviderData(type=", this.type, ", name=", this.name, ", url=");
    ExceptionUtils.appendParts(sb, this.url, ", username=", this.username, ", password=");
    return HashHelper.appendFields(sb, this.password, ", userAgent=", this.userAgent, ")");
  }

  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      // 6 is the element count, and the addElement calls below fix the indexes that serialize,
      // deserialize and childSerializers rely on.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.ProviderData", INSTANCE, 6);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("url", false);
      // The true flag marks the last three elements as optional, matching the constructor that
      // sets them to null when their bits are absent.
      serialDescriptor.addElement("username", true);
      serialDescriptor.addElement("password", true);
      serialDescriptor.addElement("userAgent", true);
      descriptor = serialDescriptor;
    }

    private $serializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, ProviderData obj) {
      // Required strings are always written. An optional one is written when y returns true for
      // the descriptor or the value is non-null. So with y false, a null username produces no
      // element and decodes back to null through its missing bit.
      CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
      compositeEncoder.encodeStringElement(getDescriptor(), 0, obj.type);
      compositeEncoder.encodeStringElement(getDescriptor(), 1, obj.name);
      compositeEncoder.encodeStringElement(getDescriptor(), 2, obj.url);
      if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 3) || obj.username != null) {
        compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 3, StringSerializer.INSTANCE, obj.username);
      }
      if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 4) || obj.password != null) {
        compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE, obj.password);
      }
      if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 5) || obj.userAgent != null) {
        compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 5, StringSerializer.INSTANCE, obj.userAgent);
      }
      compositeEncoder.endStructure(getDescriptor());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (ProviderData) obj);
    }

    @Override
    public ProviderData deserialize(Decoder decoder) {
      boolean reading = true;
      int seen = 0;
      String type = null;
      String name = null;
      String url = null;
      String username = null;
      String password = null;
      String userAgent = null;
      CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
      // Loops until decodeElementIndex returns -1. A repeated index overwrites the earlier value,
      // and the nullable reads also receive the current value as their last argument.
      while (reading) {
        int index = compositeDecoder.decodeElementIndex(getDescriptor());
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            type = compositeDecoder.decodeStringElement(getDescriptor(), 0);
            seen |= 1;
            break;
          case 1:
            name = compositeDecoder.decodeStringElement(getDescriptor(), 1);
            seen |= 2;
            break;
          case 2:
            url = compositeDecoder.decodeStringElement(getDescriptor(), 2);
            seen |= 4;
            break;
          case 3:
            username = (String) compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 3, StringSerializer.INSTANCE, username);
            seen |= 8;
            break;
          case 4:
            password = (String) compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE, password);
            seen |= 16;
            break;
          case 5:
            userAgent = (String) compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 5, StringSerializer.INSTANCE, userAgent);
            seen |= 32;
            break;
          // Any index outside 0 to 5 goes to the helper; the null return ends the method only if
          // the helper does not throw.
          default:
            DecoderErrors.throwBadIndex(index);
            return null;
        }
      }
      compositeDecoder.endStructure(getDescriptor());
      // Required-field checks happen in the bitmask constructor, so input holding only username
      // still reaches this line and fails there.
      return new ProviderData(seen, type, name, url, username, password, userAgent);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableKSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableKSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableKSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, nullableKSerializer, nullableKSerializer2, nullableKSerializer3};
    }
  }

  /** ProviderData.serializer(), as CloudSyncer calls it: the companion's serializer, typed. */
  @SuppressWarnings("unchecked")
  public static KSerializer<ProviderData> serializer() {
    return (KSerializer<ProviderData>) (KSerializer) ProviderData.$serializer.INSTANCE;
  }

  public static final class Companion {
    private Companion() {}

    public final KSerializer serializer() {
      return ProviderData.$serializer.INSTANCE;
    }
  }
}
