/*
 * One callback class whose variant byte picks among three actions on a holder view and its layout
 * node. Variant 0 runs on placement: it syncs the holder, requests measurement, refreshes the
 * on-screen location and size, and re-dispatches window insets when either has changed. Variant 1
 * runs on attach: it registers holder and node in both maps of the owner's views handler, sets up
 * accessibility, and puts the wrapped view inside the holder. Any other variant only syncs the
 * holder.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewUpdateLambda implements ClickAction {

    public final byte variant;
    public final HolderView holder;
    public final ComposeKeys node;

    public ViewUpdateLambda(HolderView holder, ComposeKeys node, byte variant) {
        this.variant = variant;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public Object invoke(Object arg) {
        byte variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        ComposeKeys node = this.node;
        HolderView holder = this.holder;
        switch (variant) {
            case 0: {
                PlacedCoordinates coordinates = (PlacedCoordinates) arg;
                HolderSync.sync(holder, node);
                View2 owner = (View2) holder.owner;
                owner.measureRequested = true;
                // The holder's location array is reused. The old coordinates are read out before
                // getLocationOnScreen overwrites the array in place, so the check below compares
                // old against new.
                int[] location = holder.location;
                int oldX = location[0];
                int oldY = location[1];
                View view = holder.view;
                view.getLocationOnScreen(location);
                long oldSize = holder.size;
                long newSize = coordinates.getSize();
                // The new size is stored before the check, so the next placement compares against
                // this value.
                holder.size = newSize;
                InsetsSnapshot insets = holder.insets;
                // Re-dispatch insets when the view moved or was resized
                if (insets != null && (oldX != location[0] || oldY != location[1] || !PackedSize.areSame(oldSize, newSize))) {
                    WindowInsets windowInsets = holder.insetsFor(insets).toWindowInsets();
                    if (windowInsets != null) {
                        view.dispatchApplyWindowInsets(windowInsets);
                    }
                }
                return unit;
            }
            case 1: {
                View view = holder.view;
                LayoutOwner owner = (LayoutOwner) arg;
                View2 composeView;
                // Owners that are not View2 skip registration, but the wrapped view is still
                // attached below.
                if (owner instanceof View2) {
                    composeView = (View2) owner;
                } else {
                    composeView = null;
                }
                if (composeView != null) {
                    composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(holder, node);
                    composeView.getAndroidViewsHandler$ui().addView(holder);
                    composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(node, holder);
                    // A value of 1 is Android's IMPORTANT_FOR_ACCESSIBILITY_YES.
                    holder.setImportantForAccessibility(1);
                    ViewAccessibility.setDelegate(holder, new HolderAccessibilityDelegate(composeView, node, composeView));
                }

                // Android's addView throws if the child already has a parent, so re-attaching must
                // skip views already inside the holder.
                if (view.getParent() != holder) {
                    holder.addView(view);
                }
                return unit;
            }
            default: {
                HolderEvent event = (HolderEvent) arg;
                HolderSync.sync(holder, node);
                return unit;
            }
        }
    }
}
