/*
 * The composer's "nothing remembered yet" sentinel (Composer.Empty) under the names the callers
 * use: a remembered slot that reads as this value is computed and stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerSentinel {
    private ComposerSentinel() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();

    public static final Object a = Composer.Companion.getEmpty();

    public static final Object empty = Composer.Companion.getEmpty();

    public static final Object INSTANCE = Composer.Companion.getEmpty();
}
