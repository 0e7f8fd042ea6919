/*
 * Single-method contract that computes a float dimension from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface DimensionProvider {
    float getDimension(Context context);
}
