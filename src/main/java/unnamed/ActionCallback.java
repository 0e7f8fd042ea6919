/*
 * The one-argument callback the artwork tiles take and hand on (ArtworkDefaults): an image load's
 * answer (Boolean: the image loaded or not) or a layer block (the graphics layer to set up). Kotlin's
 * Function1, so an implementer passes straight to Compose and to the image loader.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionCallback extends Function1<Object, Object> {
}
