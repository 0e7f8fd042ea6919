/*
 * Adds a load's sideloaded subtitle files to the native player once the file has loaded
 * ("sub-add" with the subtitle's URL, title and language), as long as that load is still the
 * current one.
 */
package unnamed;

import com.tordavex.android.player_mpv.MpvNative;
import com.tordavex.core.playback.SubtitleTrack;

import java.util.List;

public final class PendingTracksTask implements Action {
    public final MpvPlayer player;
    public final long loadId;
    public final List tracks;

    public PendingTracksTask(MpvPlayer player, long loadId, List tracks) {
        this.player = player;
        this.loadId = loadId;
        this.tracks = tracks;
    }

    @Override
    public void run() {
        MpvPlayer player = this.player;
        long handle = player.mpvHandle;
        for (SubtitleTrack track : (List<SubtitleTrack>) this.tracks) {
            if (handle == 0L || this.loadId != player.pendingLoadId) {
                return;
            }
            MpvNative.nativeCommand(handle, new String[]{"sub-add", track.url, "auto", track.label != null ? track.label : "", track.language != null ? track.language : ""});
        }
    }
}
