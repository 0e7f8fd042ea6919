/*
 * Keyframe with a float value; withTime copies the value onto a new time.
 */
package unnamed;

public final class FloatKeyframe extends Keyframe {
    public float value;

    public FloatKeyframe(float value, long timeMs) {
        super(timeMs);
        this.value = value;
    }

    @Override
    public void copyFrom(Keyframe source) {
        if (source == null) throw null;
        // The source must be a FloatKeyframe, otherwise the cast throws; only the value is copied,
        // not the time.
        this.value = ((FloatKeyframe) source).value;
    }

    @Override
    public Keyframe withTime(long timeMs) {
        return new FloatKeyframe(this.value, timeMs);
    }
}
