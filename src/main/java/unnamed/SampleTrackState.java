/*
 * Per-track state for writing samples, with flags derived once from the track's format.
 * isH264Track is true when track.b equals 2, isCea708Track when the format's p equals
 * "application/x-itut-t35", and dolbyVisionHelper exists only for "audio/true-hd". sampleCount and
 * format start at 0 and null.
 */
package unnamed;

import java.util.Objects;

public final class SampleTrackState {
    public final a27 track;
    public final l27 trackInfo;
    public final j27 sampleWriter;
    public final boolean isH264Track;
    public final boolean isCea708Track;
    public final f97 dolbyVisionHelper;
    public int sampleCount;
    public MediaSample format;

    public SampleTrackState(a27 a27Var, l27 l27Var, j27 j27Var) {
        this.track = a27Var;
        this.trackInfo = l27Var;
        this.sampleWriter = j27Var;
        MediaSample mediaSample = a27Var.g;
        this.isH264Track = a27Var.b == 2;
        this.isCea708Track = Objects.equals(mediaSample.p, "application/x-itut-t35");
        this.dolbyVisionHelper = "audio/true-hd".equals(mediaSample.p) ? new f97() : null;
    }
}
