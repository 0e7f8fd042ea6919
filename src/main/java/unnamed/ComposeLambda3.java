/*
 * Holds the arguments of one draw call and replays them against the composer passed to invoke.
 * invoke unboxes the second argument as a number and does not otherwise use it, then calls
 * TokenSplitter.draw with the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeLambda3 extends kotlin.jvm.internal.Lambda<Object> implements SuspendFunction2 {
   public final boolean enabled;
   public final Modifier modifier;
   public final ContentSlot slot;
   public final StyleSpec style;
   public final String label;
   public final Placement placement;
   public final int changed;
   public final byte defaults;

   public ComposeLambda3(boolean enabled, Modifier modifier, ContentSlot slot, StyleSpec style, String label, Placement placement, int changed, int defaults) {
      super(2);
      this.enabled = enabled;
      this.modifier = modifier;
      this.slot = slot;
      this.style = style;
      this.label = label;
      this.placement = placement;
      this.changed = changed;
      // Only the low 8 bits survive the narrowing; for example, 0x1FF becomes -1.
      this.defaults = (byte) defaults;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Number)second).intValue();
      // Bit 0 is always set on the stored changed value before Atom.spreadBits converts it.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      byte defaults = this.defaults;
      TokenSplitter.draw(this.enabled, this.modifier, this.slot, this.style, this.label, this.placement, composer, changedFlags, defaults);
      return Unit.INSTANCE;
   }
}
