/*
 * Builds, once at class load, the provider list, which here holds one ServiceProvider. Any failure
 * while creating it is rethrown as ServiceConfigurationError, which makes class initialization
 * fail.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            List list = Arrays.asList(new ServiceProvider());
            iterator = list.iterator();
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        iterator.getClass();
        providers = MessageBuilder.toList(MessageBuilder.fromIterator(iterator));
    }
}
