/*
 * Holds one shared provider instance whose only added behaviour is a fixed toString text.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoOpProvider extends BaseProvider {
    public static final NoOpProvider INSTANCE;

    static {
        NoOpProvider noOpProvider = new NoOpProvider();
        new AtomicBoolean();
        INSTANCE = noOpProvider;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
