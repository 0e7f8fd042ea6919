/*
 * BaseWorkSpec subclass that passes its UUID, key and set straight to the superclass.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class ScheduledWorkSpec extends BaseWorkSpec {
    public ScheduledWorkSpec(UUID uuid, ChannelKey data, Set set) {
        super(uuid, data, set);
    }
}
