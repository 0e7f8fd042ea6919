/*
 * Where a SubscriptionList's subscribers are registered, in order: register puts one at the given
 * position, or after the others when the position is -1 (as SubscriptionHolder registers itself).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionRegistry {
    public final List<SubscriberBase> registered = new ArrayList<>();

    public void register(SubscriptionList list, SubscriberBase subscriber, int position) {
        if (position < 0 || position > this.registered.size()) {
            this.registered.add(subscriber);
        } else {
            this.registered.add(position, subscriber);
        }
    }
}
