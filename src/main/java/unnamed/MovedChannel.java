/*
 * Immutable record of a channel row, the guide and channel names it was taken from, and a gain in
 * milliseconds, with value equality over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MovedChannel {
   public final SuggestionRow channel;
   public final String fromGuideName;
   public final String fromChannelName;
   public final long gainMs;

   public MovedChannel(SuggestionRow channel, String fromGuideName, String fromChannelName, long gainMs) {
      this.channel = channel;
      this.fromGuideName = fromGuideName;
      this.fromChannelName = fromChannelName;
      this.gainMs = gainMs;
   }

   /**
    * channel is compared by calling its equals, so it must be non-null here. Each name may be null
    * and matches only when both are null or both are equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MovedChannel)) {
         return false;
      } else {
         if (!this.channel.equals(((MovedChannel) other).channel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromGuideName, ((MovedChannel) other).fromGuideName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromChannelName, ((MovedChannel) other).fromChannelName)) {
            return false;
         } else if (this.gainMs != ((MovedChannel) other).gainMs) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds in the fields in declaration order, multiplying by 31 between steps and counting a null
    * name as 0, so objects that are equal under equals hash alike.
    */
   @Override
   public int hashCode() {
      int result = this.channel.hashCode() * 31;
      String fromGuideName = this.fromGuideName;
      result = (result + (fromGuideName == null ? 0 : fromGuideName.hashCode())) * 31;
      String fromChannelName = this.fromChannelName;
      result = (result + (fromChannelName != null ? fromChannelName.hashCode() : 0)) * 31;
      return Long.hashCode(this.gainMs) + result;
   }

   @Override
   public String toString() {
      return "MovedChannel(channel=" + this.channel + ", fromGuideName=" + this.fromGuideName + ", fromChannelName=" + this.fromChannelName + ", gainMs=" + this.gainMs + ")";
   }
}
