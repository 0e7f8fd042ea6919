/*
 * A decorative sparkline's curve (ProgressIndicatorHolder, through SparklineData.generate): the height,
 * 0 at the bottom to 1 at the top, at a point 0..1 along it. Kinds are R8's numbers for the five curves
 * (the tree holds none of their bodies): 17 a wave, 18 falling, 19 rising, 20 level, 21 rising steps.
 */
package unnamed;

public final class SampleFunction {
    public final byte kind;

    public SampleFunction(byte kind) {
        this.kind = kind;
    }

    public float sample(float x) {
        double ripple = 0.06 * Math.sin(6.0 * Math.PI * x);
        switch (kind) {
            case 17:
                return (float) (0.5 + 0.3 * Math.sin(4.0 * Math.PI * x));
            case 18:
                return (float) (0.85 - 0.6 * x + ripple);
            case 19:
                return (float) (0.15 + 0.6 * x + ripple);
            case 20:
                return (float) (0.5 + 0.08 * Math.sin(10.0 * Math.PI * x));
            default:
                return (float) (0.2 + 0.15 * Math.min(3.0, Math.floor(4.0 * x)));
        }
    }
}
