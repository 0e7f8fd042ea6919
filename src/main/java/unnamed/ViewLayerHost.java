/*
 * Creates and releases drawing layers for one host view, picking the layer type by SDK level and
 * by whether the view-based layer has worked before. createLayer and release both run under the
 * same per-host lock, so handles are built and freed one at a time for each host. When the
 * fallback is needed, ensureLayerView lazily adds one non-clipping container to the host view, and
 * every fallback layer shares that container.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.tordavex.direct.R;

public final class ViewLayerHost implements LayerFactory {
    /**
     * Static, so it is shared by every host in the process: one failure on any host moves all
     * hosts to the fallback on SDK levels below 29.
     */
    public static boolean enabled = true;
    public final View2 view;
    /**
     * Guards both createLayer and release; it belongs to this instance, so two hosts never block
     * each other.
     */
    public final Object lock;
    public final LayerComponentCallbacks componentCallbacks;
    /**
     * Created by the first fallback layer and reused after that; it stays null if no fallback is
     * ever needed.
     */
    public ViewGroup2 layer;
    public boolean callbacksRegistered;

    public ViewLayerHost(View2 v) {
        this.view = v;
        this.lock = new Object();
        this.componentCallbacks = new LayerComponentCallbacks();
        // Registration here happens only if the view is already attached; the listener added below
        // receives the view's later attach-state changes.
        if (v.isAttachedToWindow()) {
            Context ctx = v.getContext();
            if (!this.callbacksRegistered) {
                // Registered on the application context, not on the view's own context; the flag
                // records that registration happened.
                ctx.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.callbacksRegistered = true;
            }
        }
        v.addOnAttachStateChangeListener(new AttachStateListener(this, (byte) 0));
    }

    @Override
    public final void release(LayerHandle handle) {
        synchronized (this.lock) {
            // The released flag makes release idempotent: a second call for the same handle does
            // nothing, so releaseResources runs at most once per handle.
            if (!handle.released) {
                handle.released = true;
                handle.releaseResources();
            }
        }
    }

    @Override
    public final LayerHandle createLayer() {
        LayerImpl impl;
        synchronized (this.lock) {
            View dummyView = this.view;
            // From SDK 29 on, RenderNodeLayer is always chosen and the enabled flag is never
            // consulted.
            if (Build.VERSION.SDK_INT >= 29) {
                dummyView.getUniqueDrawingId();
                impl = new RenderNodeLayer();
            } else if (enabled) {
                try {
                    // Any Throwable thrown while building the view-based layer triggers the
                    // switch, not only exceptions.
                    impl = new ViewLayerImpl(this.view, new StateHolder3(), new DrawScopeHolder());
                } catch (Throwable th) {
                    // Once the view-based layer fails, always use the fallback from then on
                    enabled = false;
                    impl = new FallbackLayer(ensureLayerView(this.view));
                }
            } else {
                impl = new FallbackLayer(ensureLayerView(this.view));
            }
            return new LayerHandle(impl);
        }
    }

    /**
     * Adds the container at the end of the host's children (index -1) with child and padding
     * clipping turned off, and sets hide_graphics_layer_in_inspector_tag to TRUE on it. It is only
     * called from createLayer under the lock, so each host gets at most one container.
     */
    public final ViewGroupLayer ensureLayerView(View2 v) {
        ViewGroup2 vg = this.layer;
        if (vg == null) {
            Context ctx = v.getContext();
            vg = new ViewGroup2(ctx);
            vg.setClipChildren(false);
            vg.setClipToPadding(false);
            vg.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            v.addView(vg, -1);
            this.layer = vg;
        }
        return vg;
    }
}
