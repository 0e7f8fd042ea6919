/*
 * Forwards attach and dispose events to a WeakHolder's delegate: dispose always releases it, and
 * attach runs only while the weak reference still points at an object.
 */
package unnamed;

public final class WeakCallbackBridge implements AttachCallback {
   public final WeakHolder owner;

   public WeakCallbackBridge(WeakHolder owner) {
      this.owner = owner;
   }

   public final void onDispose() {
      this.owner.delegate.release();
   }

   public final void onAttach() {
      WeakHolder holder = this.owner;
      // A cleared reference skips attach, so a collected referent is never reattached.
      if (holder.ref.get() != null) {
         holder.delegate.attach();
      }

   }

   /** onAttach under the raw name RefreshContinuation calls. */
   public final void b() {
      onAttach();
   }
}
