/*
 * Supplies a fresh mutable state holding the source's playing key when kind is 0, or its selected
 * category key for any other kind.
 */
package unnamed;

public final class ByteSelectedValue implements kotlin.jvm.functions.Function0 {
   public final byte kind;
   public final LiveTvUiState source;

   public ByteSelectedValue(LiveTvUiState source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      LiveTvUiState source = this.source;
      switch(kind) {
         case 0:
            // Each call wraps the current key in a new state object; nothing is cached between
            // calls.
            return AppHelpersKt.createMutableState(source.playingKey);
         default:
            return AppHelpersKt.createMutableState(source.selectedCategoryKey);
      }
   }
}
