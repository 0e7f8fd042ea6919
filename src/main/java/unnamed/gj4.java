/*
 * A raw R8 name the code still uses (the renamer left it): a merged holder of static preconditions.
 * s(condition) is media3's Assertions.checkState (SubtitleExtractor's state checks, zq6); a false
 * condition throws IllegalStateException.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class gj4 {
    private gj4() {
    }

    public static void s(boolean condition) {
        Assertions.checkState(condition);
    }
}
