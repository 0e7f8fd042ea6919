/*
 * Holds factory, result and flags between calls to DeviceSessionManager.controlFrame; t stores the
 * result, sets the top bit of flags (0x80000000) and re-enters controlFrame with this object.
 */
package unnamed;

public final class CoroutineState3 extends xs0 {
   public SessionFactory factory;
   public Object resultValue;
   public int flags;
   public final DeviceSessionManager owner;

   public CoroutineState3(DeviceSessionManager owner, xs0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.resultValue = result;
      this.flags |= -2147483648;
      return this.owner.controlFrame(this);
   }
}
