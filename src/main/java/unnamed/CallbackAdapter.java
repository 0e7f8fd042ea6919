/*
 * Wraps one Action as a one-argument callback. The variant byte decides how the argument is cast
 * and when the action runs. Most variants return Unit, but variant 3 and the default return
 * whatever the action returns.
 */
package unnamed;

public final class CallbackAdapter implements ActionCallback3 {
   /**
    * Fixed at construction; any value outside 0 to 5 falls to the default branch.
    */
   public final byte variant;
   public final Action callback;

   public CallbackAdapter(Action callback, byte variant) {
      this.variant = variant;
      this.callback = callback;
   }

   // Each variant runs the callback under a different condition.
   @Override
   public final Object invoke(Object value) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Action callback = this.callback;
      switch(variant) {
      case 0:
         // Unboxing throws NullPointerException if the value is null.
         if ((Boolean)value) {
            callback.run();
         }
         return unit;
      case 1: {
         PlayerEvent event = (PlayerEvent)value;
         // getClass() throws NullPointerException on a null event, so it acts as the null check
         // before isComplete.
         event.getClass();
         if (event.isComplete()) {
            callback.run();
         }
         return unit;
      }
      case 2:
         if ((Boolean)value) {
            callback.run();
         }
         return unit;
      case 3:
         ((SqlConnection)value).getClass();
         // The connection argument is only cast and null-checked, and the action's own result is
         // returned instead of Unit.
         return callback.run();
      case 4: {
         MotionSetting setting = (MotionSetting)value;
         setting.getClass();
         // Only REDUCE_MOTION triggers the action; any other setting just returns Unit.
         if (setting == MotionSetting.REDUCE_MOTION) {
            callback.run();
         }
         return unit;
      }
      case 5:
         if ((Boolean)value) {
            callback.run();
         }
         return unit;
      default: {
         // The density is cast but not used. The result comes from the action and is cast to
         // Duration, so any other return type throws ClassCastException.
         Density density = (Density)value;
         return (Duration)callback.run();
      }
      }
   }
}
