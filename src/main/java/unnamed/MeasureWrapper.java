/*
 * Measure policy that copies the scope's layout direction, density and font scale into the owner's
 * shared scope, runs the measure block, and wraps the returned placeable in a MeasureResult. The
 * block normally runs against the main scope with currentIndex reset. Outside lookahead, when the
 * root has a lookahead root, it runs against lookaheadScope with lookaheadIndex reset instead. The
 * index left after the block is passed into the result.
 */
package unnamed;

import java.util.List;

public final class MeasureWrapper extends MeasureBase {
   public final MeasureOwner measureOwner;
   public final SuspendFunction2 measureBlock;

   public MeasureWrapper(MeasureOwner owner, SuspendFunction2 block, String name) {
      super(name);
      this.measureOwner = owner;
      this.measureBlock = block;
   }

   @Override
   public final Placeable measure(MeasureScope measureScope, List measurables, long constraints) {
      MeasureOwner owner = this.measureOwner;
      // Shared state is overwritten on every measure; the lookahead branch uses lookaheadScope,
      // which does not receive these values here.
      MeasureState state = owner.scope;
      state.layoutDirection = measureScope.getLayoutDirection();
      state.density = measureScope.getDensity();
      state.fontScale = measureScope.getFontScale();
      Placeable placeable;
      MeasureResult result;
      // Outside of lookahead, a root with a lookahead root measures through the lookahead scope.
      if (measureScope.isLookingAhead() || owner.root.lookaheadRoot == null) {
         // Reset before the block, so the index passed to the result counts from zero for this
         // pass.
         owner.currentIndex = 0;
         placeable = (Placeable)this.measureBlock.invoke(state, new Constraints(constraints));
         int index = owner.currentIndex;
         // The trailing byte is 1 for the main pass and 0 for the lookahead pass.
         result = new MeasureResult(placeable, owner, index, placeable, (byte)1);
      } else {
         owner.lookaheadIndex = 0;
         Placeable lookaheadPlaceable = (Placeable)this.measureBlock.invoke(owner.lookaheadScope, new Constraints(constraints));
         int lookaheadIndex = owner.lookaheadIndex;
         result = new MeasureResult(lookaheadPlaceable, owner, lookaheadIndex, lookaheadPlaceable, (byte)0);
      }

      return result;
   }
}
