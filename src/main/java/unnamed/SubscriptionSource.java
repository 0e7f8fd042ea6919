/*
 * What a SubscriptionHolder subscribes to (TaskDispatcher4's case 19 hands one over); the tree shows
 * no member of it.
 */
package unnamed;

public interface SubscriptionSource {
}
