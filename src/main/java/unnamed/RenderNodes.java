/*
 * Static helper that discards a RenderNode's recorded display list.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodes {

    public static void discard(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
