/*
 * Seeks the native player to an absolute position (ms, sent to mpv in seconds) on the command
 * thread; nothing happens before the native player exists.
 */
package unnamed;

import com.tordavex.android.player_mpv.MpvNative;

public final class SeekTask implements Action {
    public final byte kind;
    public final long positionMs;
    public final MpvPlayer player;

    public SeekTask(byte kind, long positionMs, MpvPlayer player) {
        this.kind = kind;
        this.positionMs = positionMs;
        this.player = player;
    }

    @Override
    public void run() {
        long handle = this.player.mpvHandle;
        if (handle != 0L) {
            MpvNative.nativeCommand(handle, new String[]{"seek", String.valueOf(this.positionMs / 1000.0), "absolute"});
        }
    }
}
