/*
 * The composer's "nothing remembered yet" sentinel (Composer.Empty) under the names the callers
 * use: a remembered slot that reads as this value is computed and stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerCompanion {
    private ComposerCompanion() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
