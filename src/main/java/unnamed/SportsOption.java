/*
 * Holds one immutable option record: three string keys, an OptionReason, two nullable Long values
 * named startMs and endMs, a partial flag, and service, network and country strings. The mask
 * constructor swaps selected arguments for their defaults and then delegates to the full
 * constructor, which only assigns fields. copy builds a new record that mixes caller arguments
 * with fields taken from an existing record. equals, hashCode and toString each walk all ten
 * fields in declaration order, so a new field has to be added to all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SportsOption {

   public final String sourceId;
   public final String remoteKey;
   public final String stationKey;
   public final OptionReason reason;
   public final Long startMs;
   public final Long endMs;
   public final boolean partial;
   public final String service;
   public final String network;
   public final String country;

   // Bits of mask select the default value for each optional argument; service always defaults to null
   public SportsOption(String sourceId, String remoteKey, String stationKey, OptionReason reason, Long startMs, Long endMs, boolean partial, String network, String country, int mask) {
      // Bit 0x10 nulls startMs, 0x20 nulls endMs, 0x40 forces partial to false, 0x100 nulls
      // network and 0x200 nulls country. No bit touches sourceId, remoteKey, stationKey or reason.
      // For example, mask 0x30 with startMs 5 and endMs 9 gives null for both and keeps network as
      // passed.
      this(sourceId, remoteKey, stationKey, reason,
            (mask & 0x10) != 0 ? null : startMs,
            (mask & 0x20) != 0 ? null : endMs,
            (mask & 0x40) != 0 ? false : partial,
            null,
            (mask & 0x100) != 0 ? null : network,
            (mask & 0x200) != 0 ? null : country);
   }

   public SportsOption(String sourceId, String remoteKey, String stationKey, OptionReason reason, Long startMs, Long endMs, boolean partial, String service, String network, String country) {
      this.sourceId = sourceId;
      this.remoteKey = remoteKey;
      this.stationKey = stationKey;
      this.reason = reason;
      this.startMs = startMs;
      this.endMs = endMs;
      this.partial = partial;
      this.service = service;
      this.network = network;
      this.country = country;
   }

   // Bits of mask select which values are taken over from the original
   public static SportsOption copy(SportsOption original, String sourceId, String remoteKey, String stationKey, String service, String country, int mask) {
      // A set bit takes the original value and a clear bit keeps the argument: 0x1 sourceId, 0x2
      // remoteKey, 0x4 stationKey, 0x80 service, 0x200 country. For example, mask 0x1 with
      // sourceId "x" discards "x" in favour of original.sourceId.
      if ((mask & 0x1) != 0) { sourceId = original.sourceId; }
      if ((mask & 0x2) != 0) { remoteKey = original.remoteKey; }
      if ((mask & 0x4) != 0) { stationKey = original.stationKey; }
      // These four values and network are always copied from the original, whatever mask holds.
      OptionReason reason = original.reason;
      Long startMs = original.startMs;
      Long endMs = original.endMs;
      boolean partial = original.partial;
      if ((mask & 0x80) != 0) { service = original.service; }
      String network = original.network;
      if ((mask & 0x200) != 0) { country = original.country; }

      return new SportsOption(sourceId, remoteKey, stationKey, reason, startMs, endMs, partial, service, network, country);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SportsOption)) {
         return false;
      } else {
         SportsOption option = (SportsOption)other;
         // Nullable reference fields go through ObjectUtils.areEqual, while reason is compared by
         // identity and partial as a primitive.
         if (!Intrinsics.areEqual(this.sourceId, option.sourceId)) return false;
         if (!Intrinsics.areEqual(this.remoteKey, option.remoteKey)) return false;
         if (!Intrinsics.areEqual(this.stationKey, option.stationKey)) return false;
         if (this.reason != option.reason) return false;
         if (!Intrinsics.areEqual(this.startMs, option.startMs)) return false;
         if (!Intrinsics.areEqual(this.endMs, option.endMs)) return false;
         if (this.partial != option.partial) return false;
         if (!Intrinsics.areEqual(this.service, option.service)) return false;
         if (!Intrinsics.areEqual(this.network, option.network)) return false;
         if (!Intrinsics.areEqual(this.country, option.country)) return false;
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each step adds one field's hash and multiplies the total by 31, with null nullable fields
      // adding 0. sourceId and reason are dereferenced directly, so hashCode needs both to be
      // non-null.
      int result = HashHelper.combineString(this.sourceId.hashCode() * 31, 31, this.remoteKey);
      String stationKey = this.stationKey;
      result = (result + (stationKey == null ? 0 : stationKey.hashCode())) * 31;
      result = (this.reason.hashCode() + result) * 31;
      Long startMs = this.startMs;
      result = (result + (startMs == null ? 0 : startMs.hashCode())) * 31;
      Long endMs = this.endMs;
      result = HashHelper.combineBoolean((result + (endMs == null ? 0 : endMs.hashCode())) * 31, 31, this.partial);
      String service = this.service;
      result = (result + (service == null ? 0 : service.hashCode())) * 31;
      String network = this.network;
      result = (result + (network == null ? 0 : network.hashCode())) * 31;
      String country = this.country;
      return result + (country != null ? country.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Produces text of the form "SportsOption(sourceId=..., remoteKey=..., ..., country=...)",
      // with the fields in declaration order.
      StringBuilder builder = ExceptionUtils.builderOf("SportsOption(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", stationKey=");
      builder.append(this.stationKey);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(", startMs=");
      builder.append(this.startMs);
      builder.append(", endMs=");
      builder.append(this.endMs);
      builder.append(", partial=");
      builder.append(this.partial);
      builder.append(", service=");
      builder.append(this.service);
      builder.append(", network=");
      return HashHelper.finishToString(builder, this.network, ", country=", this.country, ")");
   }
}
