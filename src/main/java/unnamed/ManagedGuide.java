/*
 * Immutable record for one managed guide: its id, name, kind and host, channel and programme
 * counts, optional timestamps, refresh and failure flags, an optional usedBy value, a problem and
 * two byte sizes. equals, hashCode and toString each walk all fourteen fields in declaration
 * order, so adding a field means updating all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ManagedGuide {
   public final String guideId;
   public final String displayName;
   public final GuideKind kind;
   public final String host;
   public final int channelCount;
   public final int programmeCount;
   /**
    * host, both timestamps, usedBy, problem and both byte sizes may be null; hashCode adds 0 for
    * each null, and equals compares them with ObjectUtils.areEqual or, for problem, by reference.
    */
   public final Long updatedAtMs;
   public final Long lastProgrammeMs;
   public final boolean refreshing;
   public final boolean failed;
   public final Integer usedBy;
   public final GuideProblem problem;
   public final Long downloadBytes;
   public final Long fileBytes;

   public ManagedGuide(String guideId, String displayName, GuideKind kind, String host, int channelCount, int programmeCount, Long updatedAtMs, Long lastProgrammeMs, boolean refreshing, boolean failed, Integer usedBy, GuideProblem problem, Long downloadBytes, Long fileBytes) {
      this.guideId = guideId;
      this.displayName = displayName;
      this.kind = kind;
      this.host = host;
      this.channelCount = channelCount;
      this.programmeCount = programmeCount;
      this.updatedAtMs = updatedAtMs;
      this.lastProgrammeMs = lastProgrammeMs;
      this.refreshing = refreshing;
      this.failed = failed;
      this.usedBy = usedBy;
      this.problem = problem;
      this.downloadBytes = downloadBytes;
      this.fileBytes = fileBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ManagedGuide)) {
         return false;
      } else {
         ManagedGuide that = (ManagedGuide)other;
         // Comparison stops at the first differing field; kind and problem use !=, so they match
         // only when both hold the same instance, while strings and wrappers go through
         // ObjectUtils.areEqual.
         if (!Intrinsics.areEqual(this.guideId, that.guideId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
            return false;
         } else if (this.kind != that.kind) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
         } else if (this.channelCount != that.channelCount) {
            return false;
         } else if (this.programmeCount != that.programmeCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAtMs, that.updatedAtMs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastProgrammeMs, that.lastProgrammeMs)) {
            return false;
         } else if (this.refreshing != that.refreshing) {
            return false;
         } else if (this.failed != that.failed) {
            return false;
         } else if (!Intrinsics.areEqual(this.usedBy, that.usedBy)) {
            return false;
         } else if (this.problem != that.problem) {
            return false;
         } else if (!Intrinsics.areEqual(this.downloadBytes, that.downloadBytes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fileBytes, that.fileBytes)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is a running total multiplied by 31 after each field; guideId and kind are
      // dereferenced without a null check, so a null in either makes hashCode throw
      // NullPointerException.
      int result = HashHelper.mixString(this.guideId.hashCode() * 31, 31, this.displayName);
      result = (this.kind.hashCode() + result) * 31;
      String host = this.host;
      result = (result + (host == null ? 0 : host.hashCode())) * 31;
      result = HashMixer.mixInt(this.channelCount, result, 31);
      result = HashMixer.mixInt(this.programmeCount, result, 31);
      Long updatedAtMs = this.updatedAtMs;
      result = (result + (updatedAtMs == null ? 0 : updatedAtMs.hashCode())) * 31;
      Long lastProgrammeMs = this.lastProgrammeMs;
      // The two booleans are folded in through HashHelper.mixBoolean in the same order that equals
      // checks them.
      result = HashHelper.mixBoolean(HashHelper.mixBoolean((result + (lastProgrammeMs == null ? 0 : lastProgrammeMs.hashCode())) * 31, 31, this.refreshing), 31, this.failed);
      Integer usedBy = this.usedBy;
      result = (result + (usedBy == null ? 0 : usedBy.hashCode())) * 31;
      GuideProblem problem = this.problem;
      result = (result + (problem == null ? 0 : problem.hashCode())) * 31;
      Long downloadBytes = this.downloadBytes;
      result = (result + (downloadBytes == null ? 0 : downloadBytes.hashCode())) * 31;
      Long fileBytes = this.fileBytes;
      // The last field gets no final multiply, so its hash is added as is: a fileBytes of 5L adds
      // exactly 5.
      return result + (fileBytes != null ? fileBytes.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Output labels differ from field names: guideId prints as id, displayName as name, and the
      // two counts as channels and programmes.
      StringBuilder builder = ExceptionUtils.startBuilder("ManagedGuide(id=", this.guideId, ", name=", this.displayName, ", kind=");
      builder.append(this.kind);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", channels=");
      HashHelper.appendInts(this.channelCount, this.programmeCount, ", programmes=", ", updatedAtMs=", builder);
      builder.append(this.updatedAtMs);
      builder.append(", lastProgrammeMs=");
      builder.append(this.lastProgrammeMs);
      builder.append(", refreshing=");
      HashHelper.appendBooleans(builder, this.refreshing, ", failed=", this.failed, ", usedBy=");
      builder.append(this.usedBy);
      builder.append(", problem=");
      builder.append(this.problem);
      builder.append(", downloadBytes=");
      builder.append(this.downloadBytes);
      builder.append(", fileBytes=");
      builder.append(this.fileBytes);
      builder.append(")");
      return builder.toString();
   }
}
