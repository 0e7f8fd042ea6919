/*
 * Mutable holder for one ActionCallback; listener is null until assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListenerHolder {
    public Function1 listener;
}
