/*
 * Composable-content callback chosen by kind. Each branch casts the two captured objects and
 * unboxes the changed Integer without using it. It then calls one composable with the captured
 * flag and a value from ResourceStrings.spreadBits of a fixed constant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class Function2Lambda implements SuspendFunction2 {

  public final byte kind;
  public final boolean flag;
  public final Object arg0;
  public final Object arg1;

  /**
   * Stores the objects in arg0 and arg1 in the order given. The changed parameter is not kept.
   */
  public Function2Lambda(Object first, boolean flag, Object second, int changed, byte kind) {
    this.kind = kind;
    this.arg0 = first;
    this.flag = flag;
    this.arg1 = second;
  }

  /**
   * Same as the other general constructor except for parameter order. changed is again discarded.
   */
  public Function2Lambda(Object first, Object second, boolean flag, int changed, byte kind) {
    this.kind = kind;
    this.arg0 = first;
    this.arg1 = second;
    this.flag = flag;
  }

  /**
   * Fixes kind 1, with the action in arg0 and the modifier in arg1, which is the order that branch
   * casts them.
   */
  public Function2Lambda(int changed, Action action, Modifier modifier, boolean flag) {
    this.kind = 1;
    this.flag = flag;
    this.arg0 = action;
    this.arg1 = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          com.tordavex.core.presentation.model.ChannelSummary item = (com.tordavex.core.presentation.model.ChannelSummary) arg0;
          Modifier modifier = (Modifier) arg1;
          // The changed argument is only unboxed, so a null value would throw here, and its value
          // never reaches the callee.
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          BinaryTableEncoder.ChannelCard(item, flag, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
          return Unit.INSTANCE;
        }
      case 1:
        {
          Action action = (Action) arg0;
          Modifier modifier = (Modifier) arg1;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          // Unlike the other branches, this callee takes the spread value first and the flag last,
          // with the composer before the modifier.
          BinaryTableEncoder.composeFillButton(RecomposeScopeImplKt.updateChangedFlags(385), action, composer, modifier, flag);
          return Unit.INSTANCE;
        }
      case 2:
        {
          PlayerLoadingState state = (PlayerLoadingState) arg0;
          Modifier modifier = (Modifier) arg1;
          Composer comp = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          // The captured flag goes in second position here, between the state and the modifier.
          AppUtils2.PlayerLoadingOverlay(
              state, flag, modifier, (Composer) comp, RecomposeScopeImplKt.updateChangedFlags(49));
          return Unit.INSTANCE;
        }
      case 3:
        {
          androidx.compose.ui.graphics.vector.ImageVector style = (androidx.compose.ui.graphics.vector.ImageVector) arg0;
          String label = (String) arg1;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          StyleRenderer.render(
              style, label, flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      case 4:
        {
          ProgrammeData data = (ProgrammeData) arg0;
          Modifier modifier = (Modifier) arg1;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          // Here the flag follows the modifier rather than preceding it, so the argument order
          // differs from kind 0.
          UiUtils.ProgrammeDetails(
              data, modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      case 5:
        {
          String message = (String) arg0;
          Action action = (Action) arg1;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          ErrorSnackbar.show(
              message, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      default:
        {
          // Any kind above 5 ends here, casting arg1 to a callback rather than a modifier.
          String code = (String) arg0;
          ActionCallback3 callback = (ActionCallback3) arg1;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          ComposeUtils2.FollowSportButton(code, flag, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
    }
  }
}
