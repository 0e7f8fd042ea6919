/*
 * Reads the current window bounds from the platform WindowManager. computeMetrics pairs them with
 * the display density in a metrics result, and getActivityBounds returns the bare rectangle for an
 * activity. Both methods query fresh metrics on every call and keep no state, so the two shared
 * instances behave identically.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowBoundsProvider implements ev, ty7 {

    public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();
    public static final WindowBoundsProvider INSTANCE_ALT = new WindowBoundsProvider();

    @Override
    public WindowMetricsResult computeMetrics(Context context, DimensionProvider sizeCallback) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        // The density travels with the pixel bounds so that later code can convert them to
        // density-independent units.
        return new WindowMetricsResult(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }

    @Override
    public Rect getActivityBounds(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(WindowManager.class);
        Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
        // getClass() acts as a null check: a null rectangle throws NullPointerException here
        // rather than reaching the caller.
        rect.getClass();
        return rect;
    }
}
