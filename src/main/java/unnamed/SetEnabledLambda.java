/*
 * Callback that sets an EnabledTarget's enabled flag from the stored disabled flag and a condition
 * action.
 */
package unnamed;

public final class SetEnabledLambda extends ArityLambda implements ClickAction {
   public final boolean disabled;
   public final Action condition;

   public SetEnabledLambda(boolean disabled, Action condition) {
      super(1);
      this.disabled = disabled;
      this.condition = condition;
   }

   @Override
   public Object invoke(Object arg) {
      EnabledTarget target = (EnabledTarget)arg;
      // enabled = !disabled && condition()
      target.setEnabled(!this.disabled && (Boolean)this.condition.invoke());
      return UnitResult.INSTANCE;
   }
}
