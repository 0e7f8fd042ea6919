/*
 * Immutable snapshot of a phone AI run: its stage, progress counters, an optional error code and
 * an optional retry delay. The constructor takes a bit mask that resets chosen arguments to their
 * defaults. equals, hashCode and toString cover every field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneAiState {
   public final SyncStatusCode stage;
   public final int done;
   public final int total;
   public final int part;
   public final int parts;
   public final int sent;
   public final int auto;
   public final int suggested;
   public final ErrorCode problem;
   public final Long retryAfterSeconds;

   // each set bit of defaultsMask replaces the matching argument with its default value
   public PhoneAiState(SyncStatusCode stage, int done, int total, int part, int parts, int sent, int auto, int suggested, ErrorCode problem, Long retryAfterSeconds, int defaultsMask) {
      // Bit 1 is never checked, so stage is always taken as passed. Example: a defaultsMask of 258
      // (2 + 256) zeroes done and clears problem, and keeps every other argument.
      if ((defaultsMask & 2) != 0) {
         done = 0;
      }

      if ((defaultsMask & 4) != 0) {
         total = 0;
      }

      if ((defaultsMask & 8) != 0) {
         part = 0;
      }

      if ((defaultsMask & 16) != 0) {
         parts = 0;
      }

      if ((defaultsMask & 32) != 0) {
         sent = 0;
      }

      if ((defaultsMask & 64) != 0) {
         auto = 0;
      }

      if ((defaultsMask & 128) != 0) {
         suggested = 0;
      }

      if ((defaultsMask & 256) != 0) {
         problem = null;
      }

      if ((defaultsMask & 512) != 0) {
         retryAfterSeconds = null;
      }

      this.stage = stage;
      this.done = done;
      this.total = total;
      this.part = part;
      this.parts = parts;
      this.sent = sent;
      this.auto = auto;
      this.suggested = suggested;
      this.problem = problem;
      this.retryAfterSeconds = retryAfterSeconds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PhoneAiState) {
            PhoneAiState state = (PhoneAiState)other;
            // problem is compared by reference, while retryAfterSeconds uses null-aware equality,
            // so two nulls match.
            if (this.stage == state.stage && this.done == state.done && this.total == state.total && this.part == state.part && this.parts == state.parts && this.sent == state.sent && this.auto == state.auto && this.suggested == state.suggested && this.problem == state.problem && Intrinsics.areEqual(this.retryAfterSeconds, state.retryAfterSeconds)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int stageHash = this.stage.hashCode();
      int done = this.done;
      int total = this.total;
      int part = this.part;
      int parts = this.parts;
      int sent = this.sent;
      int auto = this.auto;
      int suggested = this.suggested;
      int problemHash;
      // A null problem and a null retry delay each hash as 0.
      if (this.problem == null) {
         problemHash = 0;
      } else {
         problemHash = this.problem.hashCode();
      }

      Long retryAfter = this.retryAfterSeconds;
      int retryHash;
      if (retryAfter != null) {
         retryHash = retryAfter.hashCode();
      } else {
         retryHash = 0;
      }

      // The stage hash times 31 starts the fold; each counter then goes in, in declaration order,
      // through HashMixer.mix with multiplier 31. problem's hash is added, the sum is multiplied
      // by 31, and the retry hash is added last.
      return (problemHash + HashMixer.mix(suggested, HashMixer.mix(auto, HashMixer.mix(sent, HashMixer.mix(parts, HashMixer.mix(part, HashMixer.mix(total, HashMixer.mix(done, stageHash * 31, 31), 31), 31), 31), 31), 31), 31)) * 31 + retryHash;
   }

   @Override
   public final String toString() {
      // The text opens with PhoneAi(state= rather than the class name, so anything reading these
      // strings must match that prefix.
      StringBuilder builder = new StringBuilder("PhoneAi(state=");
      builder.append(this.stage);
      builder.append(", done=");
      builder.append(this.done);
      builder.append(", total=");
      // Each appendPair call gets two values and the labels that follow them, continuing the label
      // chain that ', total=' began.
      HashBuilder.appendPair(this.total, this.part, ", part=", ", parts=", builder);
      HashBuilder.appendPair(this.parts, this.sent, ", sent=", ", auto=", builder);
      HashBuilder.appendPair(this.auto, this.suggested, ", suggested=", ", problem=", builder);
      builder.append(this.problem);
      builder.append(", retryAfterSeconds=");
      builder.append(this.retryAfterSeconds);
      builder.append(")");
      return builder.toString();
   }
}
