/*
 * Configures an animation that repeats without end and rejects a cycle whose duration and delay
 * are both zero. create builds a RepeatingState holding the timed spec, the repeat behavior and
 * the cycle length in nanoseconds, starting at zero. Equality compares durations with equals and
 * behaviors by identity.
 */
package unnamed;

public final class RepeatingAnimation implements AnimationConfig {
    public final RepeatSpec duration;
    public final RepeatBehavior interpolator;

    public RepeatingAnimation(RepeatSpec duration, RepeatBehavior interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
        // Only the case with both values at zero fails; for example, duration 0 with delay 100 is
        // accepted. The throw null is reached only if fail returns.
        if (duration.durationMillis == 0 && duration.delayMillis == 0) {
            IllegalStateReporter.fail("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }
    }

    @Override
    public final AnimationState create(ValueConverter converter) {
        RepeatSpec spec = this.duration;
        TimedSpec timedSpec = new TimedSpec(spec.durationMillis, spec.delayMillis, spec.easing);
        RepeatingState state = new RepeatingState();
        state.spec = timedSpec;
        state.repeatBehavior = this.interpolator;
        // One cycle covers duration plus delay, converted to nanoseconds; for example, 300 ms plus
        // 100 ms gives 400,000,000.
        state.durationNanos = (timedSpec.durationMillis + timedSpec.delayMillis) * 1000000L;
        state.startNanos = 0L;
        return state;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof RepeatingAnimation)) {
            return false;
        }
        RepeatingAnimation repeatingAnimation = (RepeatingAnimation) other;
        return repeatingAnimation.duration.equals(this.duration) && repeatingAnimation.interpolator == this.interpolator;
    }

    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the result is (interpolator hash + duration hash * 31) * 31.
        return Long.hashCode(0L) + ((this.interpolator.hashCode() + (this.duration.hashCode() * 31)) * 31);
    }
}
