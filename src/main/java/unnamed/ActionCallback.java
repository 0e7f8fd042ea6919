/*
 * A one-argument callback as ValueSetter implements it (kotlin's Function1): the settings root
 * hands it on as its Callback (a tab chosen, a field's focus changed).
 */
package unnamed;

public interface ActionCallback extends Callback {
}
