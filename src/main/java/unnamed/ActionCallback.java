/*
 * A one-argument callback (kotlin's Function1, through Callback): as ValueSetter implements it, the
 * settings root hands it on as its Callback (a tab chosen, a field's focus changed); the artwork tiles
 * take and hand it on (ArtworkDefaults) as an image load's answer (Boolean: the image loaded or not) or
 * a layer block (the graphics layer to set up).
 */
package unnamed;

public interface ActionCallback extends Callback {
}
