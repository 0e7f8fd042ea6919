/*
 * Writes one mpv property (pause, speed, mute, aid/sid, audio-delay, sub-scale ...) on the command
 * thread; nothing happens before the native player exists.
 */
package unnamed;

import com.tordavex.android.player_mpv.MpvNative;

public final class SetPropertyTask implements Action {
    public final MpvPlayer player;
    public final String key;
    public final String value;
    public final byte kind;

    public SetPropertyTask(MpvPlayer player, String key, String value, byte kind) {
        this.player = player;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        long handle = this.player.mpvHandle;
        if (handle != 0L) {
            MpvNative.nativeSetProperty(handle, this.key, this.value);
        }
    }
}
