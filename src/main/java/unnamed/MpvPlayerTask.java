/*
 * The mpv engine's surface and stop work on the command thread, by kind: 0 stops the current file
 * (the native "stop" command; the idle event that follows releases eventLatch, waited for up to
 * 500 ms) and forgets the load; 1 attaches the current surface; 2 detaches the surface, switching
 * video output off first. Nothing happens before the native player exists.
 */
package unnamed;

import com.tordavex.android.player_mpv.MpvNative;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class MpvPlayerTask implements Action {
    public final MpvPlayer player;
    public final byte kind;

    public MpvPlayerTask(MpvPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        MpvPlayer player = this.player;
        long handle = player.mpvHandle;
        if (handle == 0L) {
            return;
        }
        switch (this.kind) {
            case 0: {
                CountDownLatch idle = new CountDownLatch(1);
                player.eventLatch = idle;
                MpvNative.nativeCommand(handle, new String[]{"stop"});
                synchronized (player.lock) {
                    player.fileLoaded = false;
                    player.videoParamsReported = false;
                    player.expectedId = -1L;
                    player.activeLoadId = -1L;
                }
                try {
                    idle.await(500L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                player.eventLatch = null;
                return;
            }
            case 1:
                player.attachSurface();
                return;
            default:
                if (player.surfaceAttached) {
                    MpvNative.nativeSetProperty(handle, "vo", "null");
                    MpvNative.nativeDetachSurface(handle);
                    player.surfaceAttached = false;
                }
        }
    }
}
