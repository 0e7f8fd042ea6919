/*
 * Animated float holder: its observable state starts at start, and a TargetAnimation runs from
 * start towards end with the float converter and the given spec. getValue reads the observable
 * state, not the animation.
 */
package unnamed;

public final class FloatRangeState implements AnimatedState {
   public final TransitionGroup owner;
   public Float start;
   public Float end;
   public final StateHolder state;
   public TargetAnimation animation;
   public boolean pending;
   public boolean dirty;
   public long version;

   public FloatRangeState(TransitionGroup owner, Float start, Float end, RepeatingAnimation spec) {
      this.owner = owner;
      this.start = start;
      this.end = end;
      this.state = AppHelpersKt.createMutableState(start);
      Float initial = this.start;
      Float target = this.end;
      FloatConverter converter = Converters.floatConverter;
      this.animation = new TargetAnimation(spec, converter, initial, target, null);
   }

   @Override
   public final Object getValue() {
      return this.state.getValue();
   }
}
