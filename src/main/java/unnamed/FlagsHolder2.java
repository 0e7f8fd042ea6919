/*
 * Holds a constant default flags value of zero; the static block discards its other results.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class FlagsHolder2 {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        Math.abs(new Random().nextInt());
        new HashMap<>();
    }
}
