/*
 * Composable lambda holder whose invoke renders one of five UI pieces chosen by kind, using the
 * composer given at call time. The constructors fix kind 1, 3 or 4, or take an explicit kind, and
 * place their typed arguments into the shared slots first through fifth. The slot order differs
 * for each constructor, so each branch of invoke casts the slots to match the constructor used for
 * its kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

@SuppressWarnings("all")
public final class ComposableAction implements Action2 {
  public ComposableAction(ActiveItem first, int count, Callback second, Callback fourth, Action third, Modifier fifth, int flags) {
    this.kind = 1;
    this.first = first;
    this.count = count;
    this.second = second;
    this.fourth = fourth;
    this.third = third;
    this.fifth = fifth;
  }

  public ComposableAction(Modifier fifth, BorderStyle first, FillStyle second, CompositionKeys third, ComposableLambdaImpl fourth, int count) {
    this.kind = 3;
    this.fifth = fifth;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.count = count;
  }

  public ComposableAction(TextTileStyle first, String fifth, Callback second, Action third, Action fourth, int count) {
    this.kind = 4;
    this.first = first;
    this.fifth = fifth;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.count = count;
  }

  /**
   * This constructor is the only way to get kinds 0 and 2, since every other constructor sets a
   * fixed kind.
   */
  public ComposableAction(Object first, Object second, Object third, Object fourth, Object fifth, int count, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.count = count;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    byte kind = this.kind;
    int count = this.count;
    Object fourth = this.fourth;
    Object third = this.third;
    Object second = this.second;
    Object fifth = this.fifth;
    Unit unit = Unit.INSTANCE;
    Object first = this.first;
    switch (kind) {
      case 0:
        // Kinds 0, 3 and the default branch set bit 0 of count before it goes to
        // updateChangedFlags.
        Effects.renderEntry(
          (ItemModel) first,
          (Callback) second,
          (Action) third,
          (Action) fourth,
          (Modifier) fifth,
          (Composer) composerArg,
          RecomposeScopeImplKt.updateChangedFlags(count | 0x1));
        return unit;
      // Kind 1 uses count as a real argument and passes a fixed changed value of 1.
      case 1:
        AppHelpers.SearchResultsContent(
          (ActiveItem) first,
          this.count,
          (Callback) second,
          (Callback) fourth,
          (Action) third, (Modifier) fifth,
          (Composer) composerArg,
          RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
      case 2:
        ((ComposableLambdaImpl) first).invoke(this.second, this.third, this.fourth, this.fifth, (Composer) composerArg,
          RecomposeScopeImplKt.updateChangedFlags(count) | 0x1);
        return unit;
      case 3:
        BackgroundModifiers.applyBackground(
          (Modifier) fifth,
          (BorderStyle) first,
          (FillStyle) second, (CompositionKeys) third, (ComposableLambdaImpl) fourth,
          (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(count | 0x1));
        return unit;
      // Every kind outside 0..3 renders a text tile, so the kind-4 constructor ends up here.
      default:
        UiHelpers.renderTextTile((TextTileStyle) first,
          (String) fifth, (Callback) second,
          (Action) third, (Action) fourth,
          (Composer) composerArg,
          RecomposeScopeImplKt.updateChangedFlags(count | 0x1));
        return unit;
    }
  }

  public final byte kind;

  public final Object first;

  public final int count;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;
}
