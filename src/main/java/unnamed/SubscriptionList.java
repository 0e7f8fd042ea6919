/*
 * One subscription over a source (the DispatchAdapter SubscriptionHolder wraps its source in): the
 * subscribers, each added once, and the registry they are registered in.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SubscriptionList {
    public final DispatchAdapter source;
    public final Set subscribers = new LinkedHashSet();
    public final SubscriptionRegistry registry = new SubscriptionRegistry();

    public SubscriptionList(DispatchAdapter source) {
        this.source = source;
    }
}
