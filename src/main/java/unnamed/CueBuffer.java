/*
 * Text output of the media3 engine's subtitle renderer. Each cue group replaces the pending cues
 * and is handed to the callback (the adapter's subtitle view); lastTimeUs is the presentation time
 * of the last group. Once ended is set (the stream reached its end) further groups are dropped,
 * until the adapter's reset clears the buffer for the next session.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CueBuffer implements TextOutput {
    public final Function1 callback;
    public final ArrayList pending = new ArrayList();
    public long lastTimeUs = -9223372036854775807L;
    public boolean ended;

    public CueBuffer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        ArrayList cues;
        synchronized (this.pending) {
            if (this.ended) {
                return;
            }
            this.pending.clear();
            this.pending.addAll(cueGroup.cues);
            this.lastTimeUs = cueGroup.presentationTimeUs;
            cues = new ArrayList(this.pending);
        }
        this.callback.invoke(cues);
    }
}
