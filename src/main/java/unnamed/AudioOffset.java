/*
 * The media3 engine's audio sink with the user's audio delay: it reports the playback position
 * delayUs ahead of the wrapped sink, so video (which follows the audio clock) is shown that
 * much earlier and the sound appears delayed by delayUs (negative values move it ahead).
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.ForwardingAudioSink;

public final class AudioOffset extends ForwardingAudioSink {
    public volatile long delayUs;

    public AudioOffset(AudioSink sink) {
        super(sink);
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        long position = super.getCurrentPositionUs(sourceEnded);
        return position == AudioSink.CURRENT_POSITION_NOT_SET ? position : position + this.delayUs;
    }
}
