/*
 * Combines sync progress inputs into one clamped percentage and publishes SyncProgressState
 * snapshots to an optional listener. Each change replaces state with a modified copy, and then
 * pushUpdate recomputes the percentage and calls the listener at most once per 100 clock units
 * unless forced. flush and finish force a push, and reset publishes directly with no recomputation
 * or throttle. With a null listener nothing is published.
 */
package unnamed;

public final class ProgressAnimator {
    private static final ProgressAnimatorCompanion Companion = new ProgressAnimatorCompanion();
    public final ActionCallback3 listener;
    public final kotlin.jvm.functions.Function0 clock;

    public SyncProgressState state;
    public long lastPushTime;

    public float progressRatio;
    public float baseLevel;
    public float surgeLevel;

    public ProgressAnimator(ActionCallback3 listener, kotlin.jvm.functions.Function0 clock) {
        this.listener = listener;
        this.clock = clock;
        this.state = new SyncProgressState();
        this.lastPushTime = Long.MIN_VALUE;
    }

    public final void updatePosition(int done, int total) {
        SyncProgressState prev = this.state;
        int totalCount = total;
        // Divides by the new total argument. Done 5 with
        // a total of 10 gives 0.5, and a total of 0 gives 1.0.
        this.progressRatio = totalCount > 0 ? ((float) done) / ((float) totalCount) : 1.0f;
        this.state = SyncProgressState.copy(prev, null, 0L, null, 0, done, 0, total, 0, 0.0f, 431);
        pushUpdate(false);
    }

    public final void pushUpdate(boolean ignoreThrottle) {
        ActionCallback3 currentListener = this.listener;
        if (currentListener == null) {
            return;
        }

        long now = ((Number) this.clock.invoke()).longValue();
        // Skipped pushes are not retried.
        boolean shouldSend = ignoreThrottle || this.lastPushTime == Long.MIN_VALUE || now - this.lastPushTime >= 100;
        if (!shouldSend) {
            return;
        }

        this.lastPushTime = now;
        // After finish with baseLevel 0 this is 0.15 + 0.57 = 0.72.
        float rawPct = 0.15f * this.progressRatio
                + 0.25f * this.baseLevel
                + 0.57000005f * this.surgeLevel;
        float clampedPct = MathUtils.coerceIn(rawPct, 0.0f, 1.0f);

        this.state = SyncProgressState.copy(this.state, null, 0L, null, 0, 0, 0, 0, 0, clampedPct, 255);
        currentListener.invoke(this.state);
    }

    public final void flush() {
        pushUpdate(true);
    }

    public final void finish() {
        this.progressRatio = 1.0f;
        this.surgeLevel = 1.0f;
        this.state = SyncProgressState.copy(this.state, SyncStage.FINISHING, 0L, null, 0, 0, 0, 0, 0, 0.0f, 510);
        pushUpdate(true);
    }

    public final void reset() {
        this.state = SyncProgressState.copy(this.state, null, 0L, null, 0, 0, 0, 0, 0, 1.0f, 255);
        ActionCallback3 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.invoke(this.state);
        }
    }
}
