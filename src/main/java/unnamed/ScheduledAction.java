/*
 * Runnable that captures a transition's from and to states, its timestamp and its force flag when
 * it is built, and on run passes them unchanged to owner.applyTransition with null as the last
 * argument.
 */
package unnamed;

public final class ScheduledAction implements Runnable {
   public final CacheEntry3 fromState;
   public final CacheEntry3 toState;
   public final long timestampMs;
   public final boolean force;
   public final StateCoordinator owner;

   public ScheduledAction(StateCoordinator owner, CacheEntry3 fromState, CacheEntry3 toState, long timestampMs, boolean force) {
      this.fromState = fromState;
      this.toState = toState;
      this.timestampMs = timestampMs;
      this.force = force;
      this.owner = owner;
   }

   @Override
   public final void run() {
      boolean force = this.force;
      this.owner.applyTransition(this.fromState, this.toState, this.timestampMs, force, null);
   }
}
