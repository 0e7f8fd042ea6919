/*
 * Draw callback that scales a list of draw commands to cover the current draw area while keeping
 * their aspect ratio. It centers the commands and replays them inside nested canvas state, which
 * is restored even when a command throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ScaledDrawOp implements ActionCallback3 {

    public final float targetWidth;
    public final float targetHeight;
    public final List drawOps;

    public ScaledDrawOp(float width, float height, List ops) {
        targetWidth = width;
        targetHeight = height;
        drawOps = ops;
    }

    @Override
    public final Object invoke(Object context) {
        List drawOps = this.drawOps;
        DrawScope drawScope = (DrawScope) context;
        // packedSize holds the width in its high 32 bits and the height in its low 32 bits, each
        // as raw float bits.
        float intrinsicSize = Float.intBitsToFloat((int)(drawScope.packedSize() >> 32));
        float targetWidth = this.targetWidth;
        float intrinsicSize2 = Float.intBitsToFloat((int)(drawScope.packedSize() & 4294967295L));
        float targetHeight = this.targetHeight;
        // Taking the larger ratio makes the content cover the area and overflow the shorter side.
        // Example: an area of 200x100 with targets of 100x100 gives max(2, 1) = 2. A zero target
        // dimension yields an infinite or NaN scale.
        float scale2 = Math.max(intrinsicSize / targetWidth, intrinsicSize2 / targetHeight);
        float intrinsicWidth = Float.intBitsToFloat((int)(drawScope.packedSize() >> 32));
        float intrinsicHeight = Float.intBitsToFloat((int)(drawScope.packedSize() & 4294967295L));
        Mapper canvas = drawScope.canvas();
        long mark = canvas.mark();
        // Outer state level; restoreState in the finally block undoes everything inside it.
        canvas.state().begin();

        // Inside the outer level, fill spans the whole draw area from the origin before the scaled
        // commands run.
        try {
            ((Mapper)((ByteConfig)canvas.payload).target).state().fill(
                    0.0F,
                    0.0F,
                    intrinsicWidth,
                    intrinsicHeight,
                    1
            );
            Mapper canvas2 = drawScope.canvas();
            long mark2 = canvas2.mark();
            canvas2.state().begin();

            try {
                Mapper target = (Mapper) ((ByteConfig)canvas2.payload).target;
                // The centering offset is half the leftover space, taken from target.mark()
                // unpacked the same way as packedSize. In the example above, if that size is also
                // 200x100, then deltaX = (200 - 200) / 2 = 0 and deltaY = (100 - 200) / 2 = -50,
                // so 50 units are cut from the top and from the bottom.
                float deltaX = (Float.intBitsToFloat((int)(target.mark() >> 32)) - targetWidth * scale2) / 2.0F;
                float deltaY = (Float.intBitsToFloat((int)(target.mark() & 4294967295L)) - targetHeight * scale2) / 2.0F;
                ((ByteConfig)canvas2.payload).translate(deltaX, deltaY);
                ((ByteConfig)canvas2.payload).scale(scale2, scale2, 0L);

                // The commands run after translate and scale, so they draw in target coordinates.
                Iterator iterator = ((Iterable)drawOps).iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    AppHelpersKt.drawCommand(drawScope, (DrawCommand)element);
                }
            } finally {
                // The inner level ends before the outer restore, unwinding in the reverse order of
                // setup.
                canvas2.state().end();
                canvas2.restore(mark2);
            }
        } finally {
            ExceptionUtils.restoreState(canvas, mark);
        }
        return Unit.INSTANCE;
    }

}
