/*
 * Single-method contract taking a float array and a scale factor.
 */
package unnamed;

public interface SampleProcessor {
   void applyScale(float[] values, float scale);
}
