/*
 * A subscriber of a SubscriptionList: told through onChanged when what it subscribed to changes
 * (SubscriptionHolder's does nothing with it).
 */
package unnamed;

public abstract class SubscriberBase {
    public abstract void onChanged(boolean value);
}
