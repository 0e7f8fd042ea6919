/*
 * Immutable description of one track choice: language, label, channel count, codec and index. Any
 * of the first four may be null, and equality is by value over all five fields. NONE is a shared
 * instance whose four nullable fields are null and whose index is -1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackChoice {
   public final String language;
   public final String label;
   public final Integer channels;
   public final String codec;
   public final int index;
   public static final TrackChoiceCompanion Companion;
   /**
    * Because equals compares values, any choice built with the same nulls and -1 equals NONE.
    */
   public static final TrackChoice NONE;

   public TrackChoice(String language, String label, Integer channels, String codec, int index) {
      this.language = language;
      this.label = label;
      this.channels = channels;
      this.codec = codec;
      this.index = index;
   }

   /**
    * Builds the text with CodeHelpers.builderOf and DataHelpers.finishWithInt, listing the fields
    * in declaration order.
    */
   @Override
   public String toString() {
      StringBuilder builder = CodeHelpers.builderOf("TrackChoice(language=", this.language, ", label=", this.label, ", channels=").append(this.channels)
            .append(", codec=").append(this.codec).append(", index=");
      return DataHelpers.finishWithInt(this.index, ")", builder);
   }

   /**
    * Adds each field's hash, with null as 0, and multiplies by 31 before the next field, ending
    * with the index, so equal choices hash alike.
    */
   @Override
   public int hashCode() {
      String language = this.language;
      int result = (language == null ? 0 : language.hashCode()) * 31;
      String label = this.label;
      result = (result + (label == null ? 0 : label.hashCode())) * 31;
      Integer channels = this.channels;
      result = (result + (channels == null ? 0 : channels.hashCode())) * 31;
      String codec = this.codec;
      return ((result + (codec == null ? 0 : codec.hashCode())) * 31 + Integer.hashCode(this.index));
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackChoice)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.language, ((TrackChoice) other).language)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, ((TrackChoice) other).label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channels, ((TrackChoice) other).channels)) {
            return false;
         } else if (!Intrinsics.areEqual(this.codec, ((TrackChoice) other).codec)) {
            return false;
         } else if (this.index != ((TrackChoice) other).index) {
            return false;
         } else {
            return true;
         }
      }
   }

   static {
      Companion = new TrackChoiceCompanion();
      NONE = new TrackChoice((String) null, (String) null, (Integer) null, (String) null, -1);
   }
}
