/*
 * Composable lambda holder with two shapes. Kind 0 renders a panel at the given modifier and size,
 * and kind 1 renders a text button. Each constructor fixes the kind, so content holds a Panel or a
 * ButtonStyle to match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.ImageVector;

@SuppressWarnings("all")
public final class ComposableAction2 implements Action2 {
  public ComposableAction2(Panel content, Modifier modifier, float size, int flags) {
    this.kind = 0;
    this.content = content;
    this.modifier = modifier;
    this.size = size;
  }

  public ComposableAction2(ImageVector content, Modifier modifier, float size) {
    this.kind = 1;
    this.content = content;
    this.modifier = modifier;
    this.size = size;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0: {
        Panel panel = (Panel) this.content;
        Composer composer = (Composer) composerArg;
        // Kind 0 ignores the caller's flags and always passes a fixed changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        UiNodes.renderPanel(panel, this.modifier, this.size, composer, changed);
        return unit;
      }
      default: {
        ImageVector button = (ImageVector) this.content;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flags;
        // The button is redrawn only when the composer agrees, based on bit 0 and on whether the
        // low two bits differ from 2. Otherwise the rest of the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          SettingsScreens.showTextButton(button, this.modifier,
            this.size, null, composer, 0, 8);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
    }
  }

  public final byte kind;

  public final Object content;

  public final Modifier modifier;

  public final float size;
}
