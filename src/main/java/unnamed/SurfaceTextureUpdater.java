/*
 * Listens for new SurfaceTexture frames and moves each texture update onto the Handler's thread.
 * onFrameAvailable posts this object, and run then calls updateTexImage there.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public EGLDisplay display;
    public EGLSurface surface;
    public EGLContext eglContext;
    public SurfaceTexture surfaceTexture;
    public final Handler handler;
    public final int[] textureIds;
    public static final int[] eglConfigAttribs = {
            12352, 4,
            12324, 8,
            12323, 8,
            12322, 8,
            12321, 8,
            12325, 0,
            12327, 12344,
            12339, 4,
            12344
    };

    public SurfaceTextureUpdater(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // run does nothing until a surfaceTexture has been assigned.
        if (surfaceTexture == null) {
            return;
        }
        // RuntimeExceptions from updateTexImage are swallowed, so a failed update skips that frame
        // and later posts still run.
        try {
            surfaceTexture.updateTexImage();
        } catch (RuntimeException unused) {
        }
    }
}
