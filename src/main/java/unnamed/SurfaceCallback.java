/*
 * Follows the mpv engine's video view: a created or resized surface is handed to the engine with
 * its size, and a destroyed one is detached before the call returns (waiting at most a second).
 */
package unnamed;

import android.graphics.Rect;
import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final MpvPlayer player;

    public SurfaceCallback(MpvPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Rect frame = holder.getSurfaceFrame();
        this.player.updateSurface(holder.getSurface(), frame.width(), frame.height());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.player.updateSurface(holder.getSurface(), width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MpvPlayer player = this.player;
        player.surface = null;
        if (!player.isStalled()) {
            player.runAndAwait(new MpvPlayerTask(player, (byte) 2));
        }
    }
}
