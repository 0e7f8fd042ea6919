/*
 * Deferred call that renders the player layout with the captured items, callbacks, modifier and
 * mode when it is invoked with a composer.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerLayoutAction implements Function2 {
   public final List items;
   public final SuspendFunction2 next;
   public final ActionCallback3 first;
   public final ActionCallback3 second;
   public final ActionCallback3 third;
   public final Modifier flags;
   public final int mode;

   public PlayerLayoutAction(List items, SuspendFunction2 next, ActionCallback3 first, ActionCallback3 second, ActionCallback3 third, Modifier flags, int mode) {
      this.items = items;
      this.next = next;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).getClass();
      // The changed argument is only cast; the flags passed on come from mode with its lowest bit
      // set, run through updateChangedFlags.
      int updatedFlags = ResourceStrings.updateChangedFlags(this.mode | 1);
      CommonUtils.playerLayout(this.items, this.next, this.first, this.second, this.third, this.flags, currentComposer, updatedFlags);
      // Returns Unit whatever playerLayout does.
      return Unit.INSTANCE;
   }
}
