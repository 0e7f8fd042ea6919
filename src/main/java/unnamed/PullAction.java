/*
 * A composable callback. In every variant it calls showAvatarPicker with the stored profile state,
 * string state and callback, the received Composer, and changed flags built by
 * ResourceStrings.spreadBits(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class PullAction implements SuspendFunction2 {
   public final byte variant;
   public final ProfileState profileState;
   public final StringState stringState;
   public final ActionCallback3 callback;

   public PullAction(ProfileState profileState, StringState stringState, ActionCallback3 callback, int flags, byte variant) {
      this.variant = variant;
      this.profileState = profileState;
      this.stringState = stringState;
      this.callback = callback;
   }

   /**
    * The first argument must be a Composer. The second argument is ignored, and Unit is always
    * returned.
    */
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      ActionCallback3 callback = this.callback;
      StringState stringState = this.stringState;
      ProfileState profileState = this.profileState;
      Composer composer = (Composer)composerArg;
      switch(variant) {
      case 0:
         ComposeUtilsKt.showAvatarPicker(profileState, stringState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return unit;
      default:
         ComposeUtilsKt.showAvatarPicker(profileState, stringState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return unit;
      }
   }
}
