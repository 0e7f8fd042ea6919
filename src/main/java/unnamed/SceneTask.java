/*
 * A group of a scene's drawing that the scene paints rotated (SceneCanvas.rotate hands it a canvas
 * of its own). TaskDispatcher2's cinema scene (12) builds kind 4 with its reel colour: the film
 * strip running out under the reel, tilted with it. The strip's drawing is not in the tree, so it
 * is a plain one: a band across the scene's lower part in the reel colour with a row of sprocket
 * holes along each edge, in the dark of the reel's own holes (0x1A1406).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneTask implements Function1<Object, Object> {
    public final long color;

    public SceneTask(long color, byte kind) {
        this.color = color;
    }

    @Override
    public Object invoke(Object object) {
        SceneCanvas canvas = (SceneCanvas) object;
        // Kind 4, the only kind the scenes build: the film strip.
        long hole = Shapes.color(1.0F, 0x1A1406L);
        canvas.fill(Shapes.roundRect(-20.0F, 130.0F, 360.0F, 40.0F, 0.0F), color, 1.0F);
        for (float x = -14.0F; x < 340.0F; x += 18.0F) {
            canvas.fill(Shapes.roundRect(x, 134.0F, 8.0F, 6.0F, 1.5F), hole, 1.0F);
            canvas.fill(Shapes.roundRect(x, 160.0F, 8.0F, 6.0F, 1.5F), hole, 1.0F);
        }
        return Unit.INSTANCE;
    }
}
