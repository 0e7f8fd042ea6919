/*
 * The five kinds of decorative sparkline ProgressIndicatorHolder.DrawProgressIndicator draws (its
 * type: one SampleFunction per ordinal, 0.22 alpha for ordinals 3 and 4, 0.3 for the others). The
 * tree names none and holds no curve: named after the curve each draws (SampleFunction).
 */
package unnamed;

public enum SparklineStyle {
    RISING,
    WAVE,
    STEPS,
    FALLING,
    LEVEL
}
