/*
 * Tracks a multi-step load and reports one overall fraction from 0 to 1 to a listener. Callers
 * begin a step with startStep, feed byte counts through setProgress, record per-step item counts
 * with setStepCount and mark steps finished with completeStep. Each of these calls emitState,
 * which builds a ProgressUpdate from the current fields. The result is the summed weight of
 * completed steps plus the current step's weight scaled by its phase progress. Forced emissions
 * always go out, while the others are throttled against the injected clock.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PlaybackProgressTracker {
    public static final Map<LoadingPhase, Float> PLAYLIST_STEP_WEIGHTS;
    /**
     * Each weight table sums to 1.00, for example 0.04+0.28+0.42+0.22+0.04 here, so a fully
     * completed table gives an overall progress of exactly 1.
     */
    public static final Map<LoadingPhase, Float> DEFAULT_STEP_WEIGHTS;
    public static final Map<LoadingPhase, Float> FALLBACK_STEP_WEIGHTS;
    public static final PlaybackProgressTrackerCompanion Companion = new PlaybackProgressTrackerCompanion();

    public final Map<LoadingPhase, Float> stepWeights;
    public final Function0 clock;
    public final ActionCallback3 listener;
    public LoadingPhase step;
    public TransferMode phase;
    public long bytesDone;
    public Long totalBytes;
    public final LinkedHashSet<LoadingPhase> completedSteps;
    /**
     * Three counters that setStepCount fills only for steps with ordinals 2, 3 and 4, in that
     * order.
     */
    public final int[] stepCounts;
    public long lastEmitTime;

    public PlaybackProgressTracker(ActionCallback3 listener, Map stepWeights, Function0 clock) {
        if (stepWeights == null) {
            throw null;
        } else {
            this.listener = listener;
            this.stepWeights = stepWeights;
            this.clock = clock;
            this.step = LoadingPhase.CONNECT;
            this.phase = TransferMode.DOWNLOADING;
            this.stepCounts = new int[3];
            this.completedSteps = new LinkedHashSet<>();
            this.lastEmitTime = Long.MIN_VALUE;
        }
    }

    public void setStepCount(LoadingPhase step, int count) {
        if (step == null) throw null;
        switch (step.ordinal()) {
            case 2:
                this.stepCounts[0] = count;
                break;
            case 3:
                this.stepCounts[1] = count;
                break;
            case 4:
                this.stepCounts[2] = count;
                break;
            default:
                // Steps with other ordinals are ignored and trigger no emission.
                return;
        }
        emitState(false);
    }

    public void completeStep(LoadingPhase step) {
        if (step == null) throw null;
        // Being a set, a step completed twice adds its weight only once, and insertion order is
        // kept.
        this.completedSteps.add(step);
        emitState(true);
    }

    public final void emitState(boolean force) {
        ActionCallback3 listener = this.listener;
        if (listener == null) return;

        Function0 clock = this.clock;
        long now = ((Number) clock.invoke()).longValue();
        // Non-forced updates are throttled to one per 100 ms
        if (!force && this.lastEmitTime != Long.MIN_VALUE && now - this.lastEmitTime < 100L) return;

        this.lastEmitTime = now;
        LoadingPhase stepVal = this.step;
        TransferMode phaseVal = this.phase;
        long bytes = this.bytesDone;
        Long total = this.totalBytes;
        int[] counts = this.stepCounts;
        int countA = counts[0];
        int countB = counts[1];
        int countC = counts[2];
        Set<LoadingPhase> completedSnapshot = ListUtils.toSet(this.completedSteps);

        double accum = 0.0;
        // Steps missing from stepWeights count as zero weight.
        for (LoadingPhase completedStep : this.completedSteps) {
            Float weight = this.stepWeights.get(completedStep);
            accum += (weight != null) ? weight : 0.0f;
        }
        float overall = (float) accum;
        float stepWeight = 0.0f;
        // A current step that is already completed contributes nothing more, so its weight is not
        // counted twice.
        if (!this.completedSteps.contains(this.step)) {
            Float w = this.stepWeights.get(this.step);
            if (w != null) stepWeight = w;
        }

        float stepProgress = 0.0f;
        if (total != null) {
            // A zero or negative total is treated as unknown, which leaves stepProgress at 0 and
            // avoids dividing by zero.
            Long validTotal = (total > 0L) ? total : null;
            if (validTotal != null) {
                long t = validTotal;
                stepProgress = ColumnIndex.clamp((float) bytes / t, 0.0f, 1.0f);
            }
        }

        float phaseProgress;
        // Phase ordinal 0 fills the first 30% of a step and ordinal 1 fills the last 70%, so
        // ordinal 1 at half the bytes gives 0.3 + 0.5 * 0.7 = 0.65.
        switch (this.phase.ordinal()) {
            case 0:
                phaseProgress = stepProgress * 0.3f;
                break;
            case 1:
                phaseProgress = 0.3f + stepProgress * 0.7f;
                break;
            default:
                Unreachable.fail();
                return;
        }

        // With default weights, CONNECT and LIVE completed (0.32), and MOVIES at phase progress
        // 0.65: 0.65 * 0.42 + 0.32 = 0.593.
        float overallProgress = phaseProgress * stepWeight + overall;
        // Clamping keeps the reported value inside 0 to 1 even if the weights sum to more than 1.
        float clamped = ColumnIndex.clamp(overallProgress, 0.0f, 1.0f);

        ProgressUpdate update = new ProgressUpdate(stepVal, phaseVal, bytes, total, countA, countB, countC, completedSnapshot, clamped);
        listener.accept(update);
    }

    public final void startStep(LoadingPhase step, TransferMode phase, Long totalBytes) {
        if (step == null) throw null;
        if (phase == null) throw null;
        this.step = step;
        this.phase = phase;
        // The byte count restarts so the previous step's bytes do not carry over, and a null total
        // means the size is unknown.
        this.bytesDone = 0L;
        this.totalBytes = totalBytes;
        emitState(true);
    }

    public final void setProgress(long bytesDone, Long totalBytes) {
        this.bytesDone = bytesDone;
        // A null total keeps the total already known for this step.
        if (totalBytes != null) {
            this.totalBytes = totalBytes;
        }
        emitState(false);
    }

    public static void startStepWithDefaults(PlaybackProgressTracker instance, LoadingPhase step, int fmtArgs) {
        // Bit 2 of the flags selects DOWNLOADING, otherwise SAVING, and the total is always left
        // unknown.
        TransferMode phase = (fmtArgs & 2) != 0 ? TransferMode.DOWNLOADING : TransferMode.SAVING;
        instance.startStep(step, phase, null);
    }

    static {
        // DEFAULT_STEP_WEIGHTS
        DEFAULT_STEP_WEIGHTS = CapacityUtils.mapOf(
                new Pair(LoadingPhase.CONNECT, 0.04f),
                new Pair(LoadingPhase.LIVE, 0.28f),
                new Pair(LoadingPhase.MOVIES, 0.42f),
                new Pair(LoadingPhase.SERIES, 0.22f),
                new Pair(LoadingPhase.FINISH, 0.04f)
        );

        // PLAYLIST_STEP_WEIGHTS
        PLAYLIST_STEP_WEIGHTS = CapacityUtils.mapOf(
                new Pair(LoadingPhase.PLAYLIST, 0.96f),
                new Pair(LoadingPhase.FINISH, 0.04f)
        );

        // FALLBACK_STEP_WEIGHTS
        FALLBACK_STEP_WEIGHTS = CapacityUtils.mapOf(
                new Pair(LoadingPhase.CONNECT, 0.05f),
                new Pair(LoadingPhase.MOVIES, 0.55f),
                new Pair(LoadingPhase.SERIES, 0.35f),
                new Pair(LoadingPhase.FINISH, 0.05f)
        );
    }
}
