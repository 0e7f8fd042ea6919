/*
 * Creates a SubscriptionList over a DispatchAdapter tagged 24 and adds itself as a subscriber.
 * Change notifications then reach onChanged, which does nothing.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SubscriptionHolder extends SubscriberBase {
    public final SubscriptionList subscription;

    public SubscriptionHolder(SubscriptionSource sv) {
        SubscriptionList sub = new SubscriptionList(new DispatchAdapter(sv, (byte) 24));
        // The registry entry is made only when add reports this holder as new, so it is registered
        // once, with -1 as the last argument.
        if (((LinkedHashSet) sub.subscribers).add(this)) {
            ((SubscriptionRegistry) sub.registry).register(sub, this, -1);
        }
        this.subscription = sub;
    }

    @Override
    public final void onChanged(boolean value) {
        // no-op
    }
}
