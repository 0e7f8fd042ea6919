/*
 * A RenderListener that ignores every sample-format callback, for callers that need a listener but
 * no reaction.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpRenderListener implements RenderListener {
    @Override // unnamed.RenderListener
    public final void onSampleFormat(long presentationTime, long releaseTime, MediaSample mediaSample, MediaFormat mediaFormat) {
    }
}
