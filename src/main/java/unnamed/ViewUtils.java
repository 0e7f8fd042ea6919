/*
 * Static one-call wrappers over MotionEvent and RenderNode, used so callers need no direct
 * reference to those platform methods. The raw-coordinate helpers read pointer index 0 for the
 * primary pointer and index 1 for the secondary one. RenderNode and these indexed raw-coordinate
 * methods exist from Android API level 29.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.MotionEvent;

public abstract class ViewUtils {
    public static float getRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static float getRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    /**
     * Pointer index 1 is the second pointer, so the event must carry at least two pointers.
     */
    public static float getSecondaryRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static float getSecondaryRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(1);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    /**
     * Sets the rotation back to 0 degrees rather than taking a value.
     */
    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * Intentionally does nothing.
     */
    public static void noOp() {
    }

    /**
     * Turns the compositing layer off; the paint is passed through as given.
     */
    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }
}
