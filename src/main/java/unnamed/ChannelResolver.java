/*
 * The content type of the player's video box (BoxWithConstraints' content: scope, composer, changed
 * flags), as ChannelPlayerOverlay implements it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ChannelResolver extends Function3 {
    /** Draws the content in the scope (an artwork tile's content over its box: ArtworkDefaults.artworkImage). */
    default Object resolve(Object scope, androidx.compose.runtime.Composer composer, Object changed) {
        return invoke(scope, composer, changed);
    }
}
