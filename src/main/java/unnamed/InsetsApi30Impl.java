/*
 * Insets implementation that answers inset queries directly from the wrapped platform
 * WindowInsets. Each query maps the library's type mask to the platform mask with
 * InsetTypes.toPlatformMask, then converts the platform Insets into InsetValues.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsApi30Impl extends InsetsApi29Impl {
    /**
     * Shared wrapper built once from WindowInsets.CONSUMED.
     */
    public static final InsetsCompat CONSUMED_INSETS = InsetsCompat.wrap(WindowInsets.CONSUMED, null);

    public InsetsApi30Impl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    public InsetsApi30Impl(InsetsCompat insetsCompat, InsetsApi30Impl insetsApi30Impl) {
        super(insetsCompat, insetsApi30Impl);
    }

    @Override
    public InsetValues getInsets(int i) {
        return InsetValues.of(this.platformInsets.getInsets(InsetTypes.toPlatformMask(i)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int i) {
        return InsetValues.of(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformMask(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetTypes.toPlatformMask(i));
    }

    @Override
    public final void setRootView(View view) {
    }
}
