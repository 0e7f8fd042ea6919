/*
 * Callback whose kind depends on the constructor's parameter order: owner then key gives kind 0,
 * and key then owner gives kind 1.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;

public final class SwitchAction implements ActionCallback3 {
   public final byte kind;
   public final WorkspaceRepository owner;
   public final String key;

   public SwitchAction(WorkspaceRepository owner, String key) {
      this.kind = 0;
      this.owner = owner;
      this.key = key;
   }

   public SwitchAction(String key, WorkspaceRepository owner) {
      this.kind = 1;
      this.key = key;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      WorkspaceRepository owner = this.owner;
      String key = this.key;
      switch(kind) {
         case 0: {
            PageProgressEvent event = (PageProgressEvent)value;
            // Kind 0 expects a PageProgressEvent and records its location, range and extra as
            // running progress for key.
            owner.setPageState(key, new RunningProgress(event.location, event.fromValue, event.toValue, event.extra));
            return Unit.INSTANCE;
         }
         default: {
            ((DisposableEffectScope)value).getClass();
            // Kind 1 expects a DisposableEffectScope and returns a DeferredCall bound to key and
            // owner.
            return new DeferredCall(key, owner, (byte)8);
         }
      }
   }
}
