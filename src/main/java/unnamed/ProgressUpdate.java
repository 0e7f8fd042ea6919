/*
 * One report of a multi-step load (PlaybackProgressTracker.emitState): the current step and what it is
 * doing, its bytes so far and in all (null: not known), the items counted for the live, movie and
 * series steps, the steps completed, and the overall progress from 0 to 1.
 */
package unnamed;

import java.util.Set;

public final class ProgressUpdate {
    public final LoadingPhase step;
    public final TransferMode phase;
    public final long bytesDone;
    public final Long totalBytes;
    public final int liveCount;
    public final int movieCount;
    public final int seriesCount;
    public final Set<LoadingPhase> completedSteps;
    public final float progress;

    public ProgressUpdate(LoadingPhase step, TransferMode phase, long bytesDone, Long totalBytes, int liveCount, int movieCount, int seriesCount,
                          Set<LoadingPhase> completedSteps, float progress) {
        this.step = step;
        this.phase = phase;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
        this.liveCount = liveCount;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
        this.completedSteps = completedSteps;
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "ProgressUpdate(step=" + step + ", phase=" + phase + ", bytesDone=" + bytesDone + ", totalBytes=" + totalBytes + ", liveCount=" + liveCount
                + ", movieCount=" + movieCount + ", seriesCount=" + seriesCount + ", completedSteps=" + completedSteps + ", progress=" + progress + ")";
    }
}
