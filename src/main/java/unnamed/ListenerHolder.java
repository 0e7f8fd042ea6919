/*
 * Mutable holder for one ActionCallback; listener is null until assigned.
 */
package unnamed;

public final class ListenerHolder {
    public ActionCallback listener;
}
