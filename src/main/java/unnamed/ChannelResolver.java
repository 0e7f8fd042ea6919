/*
 * The content type of the player's video box (BoxWithConstraints' content: scope, composer, changed
 * flags), as ChannelPlayerOverlay implements it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ChannelResolver extends Function3 {
}
