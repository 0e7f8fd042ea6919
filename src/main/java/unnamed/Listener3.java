/*
 * Callback interface that receives an Event through onEvent.
 */
package unnamed;

public abstract interface Listener3 {

    void onEvent(Event event);
}
