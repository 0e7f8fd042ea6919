/*
 * One published snapshot of a guide sync's progress (ProgressAnimator's state): the stage, when it
 * started, a detail line, the counts of channels, done items, matched channels, the total and
 * programmes stored, and the clamped percentage (0..1). Snapshots are values: copy builds a new one
 * from a previous one, keeping each component whose bit is set in the mask (bit 0 the stage ... bit 8
 * the percentage, as a Kotlin data class's copy with defaults does) and taking the argument for each
 * other one.
 */
package unnamed;

public final class SyncProgressState {
    public final SyncStage stage;
    public final long startedAt;
    public final String detail;
    public final int channelCount;
    public final int doneCount;
    public final int matchedCount;
    public final int totalCount;
    public final int programmeCount;
    public final float percent;

    public SyncProgressState() {
        this(SyncStage.DOWNLOADING, 0L, null, 0, 0, 0, 0, 0, 0.0f);
    }

    public SyncProgressState(SyncStage stage, long startedAt, String detail, int channelCount, int doneCount,
                             int matchedCount, int totalCount, int programmeCount, float percent) {
        this.stage = stage;
        this.startedAt = startedAt;
        this.detail = detail;
        this.channelCount = channelCount;
        this.doneCount = doneCount;
        this.matchedCount = matchedCount;
        this.totalCount = totalCount;
        this.programmeCount = programmeCount;
        this.percent = percent;
    }

    public static SyncProgressState copy(SyncProgressState prev, SyncStage stage, long startedAt, String detail,
                                         int channelCount, int doneCount, int matchedCount, int totalCount,
                                         int programmeCount, float percent, int keep) {
        return new SyncProgressState(
                (keep & 1) != 0 ? prev.stage : stage,
                (keep & 2) != 0 ? prev.startedAt : startedAt,
                (keep & 4) != 0 ? prev.detail : detail,
                (keep & 8) != 0 ? prev.channelCount : channelCount,
                (keep & 16) != 0 ? prev.doneCount : doneCount,
                (keep & 32) != 0 ? prev.matchedCount : matchedCount,
                (keep & 64) != 0 ? prev.totalCount : totalCount,
                (keep & 128) != 0 ? prev.programmeCount : programmeCount,
                (keep & 256) != 0 ? prev.percent : percent);
    }
}
