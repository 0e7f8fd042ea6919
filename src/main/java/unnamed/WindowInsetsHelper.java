/*
 * Delivers window-insets animation events down a view hierarchy. Each dispatch method finds the
 * callback stored in a view's tag and invokes it. It then recurses into every child of a ViewGroup
 * in index order, so a parent is always handled before its children. The class also holds shared
 * interpolator instances and passes its constructor arguments on to InsetsAnimationImpl.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.tordavex.direct.R;

import java.util.List;

public final class WindowInsetsHelper extends InsetsAnimationImpl {

    /**
     * With control points (0, 1.1) and (0, 1), the output rises slightly above 1 late in the curve
     * before settling at 1.
     */
    public static final PathInterpolator fastOutSlowInInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    public static final EasingInterpolator sharedInterpolator = new EasingInterpolator();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);

    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    public WindowInsetsHelper(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }

    /**
     * Prepare reaches every callback in the tree, whatever the parent's callback does.
     */
    public static void dispatchPrepare(InsetsAnimation animation, View view) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(animation);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(animation, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Every callback gets the insets in dispatchedInsets, but onStart runs only when z is false.
     * Because z reaches the children unchanged, passing true skips onStart for the whole subtree.
     */
    public static void dispatchStart(View view, InsetsAnimation animation, InsetsSnapshot insets, boolean z) {
        InsetsAnimationCallback windowInsetsListener = getCallback(view);
        if (windowInsetsListener != null) {
            windowInsetsListener.dispatchedInsets = insets;
            if (!z) {
                windowInsetsListener.onStart();
                z = false;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchStart(viewGroup.getChildAt(i), animation, insets, z);
            }
        }
    }

    /**
     * A callback's returned insets replace the snapshot handed to its descendants, so a parent
     * that consumes insets changes what its children see. Siblings each receive the parent's
     * result, not each other's.
     */
    public static void dispatchProgress(View view, InsetsSnapshot insets, List list) {
        InsetsAnimationCallback windowInsetsListener = getCallback(view);
        if (windowInsetsListener != null) {
            insets = windowInsetsListener.onProgress(insets, list);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insets, list);
            }
        }
    }

    /**
     * The same animation and CodecAdapter are delivered to every callback in the tree.
     */
    public static void dispatchEnd(View view, InsetsAnimation animation, CodecAdapter codecAdapter) {
        InsetsAnimationCallback windowInsetsListener = getCallback(view);
        if (windowInsetsListener != null) {
            windowInsetsListener.onEnd(animation, codecAdapter);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animation, codecAdapter);
            }
        }
    }

    /**
     * Only a CallbackHolder tag counts. A view with no tag or another kind of tag is skipped, but
     * its children are still visited.
     */
    public static InsetsAnimationCallback getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof CallbackHolder) {
            return ((CallbackHolder) tag).callback;
        }
        return null;
    }
}
