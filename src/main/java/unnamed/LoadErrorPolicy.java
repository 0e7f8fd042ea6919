/*
 * The media3 engine's load-error policy for its main sources: media3's default policy with the
 * given minimum number of retries per loadable (the adapter asks for 1, so a broken segment or
 * file fails fast and the router can move on). Sideloaded subtitles keep the default policy.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

public final class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
    public LoadErrorPolicy(int minimumLoadableRetryCount) {
        super(minimumLoadableRetryCount);
    }
}
