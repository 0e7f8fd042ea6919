/*
 * Defaults the artwork tiles fall back on (ArtworkDefaults): value equality that takes nulls, the
 * content drawn over a tile when the caller gives none (nothing), and the load callback used when the
 * caller gives none (it ignores the answer).
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;

public final class ObjectDefaults {
    private ObjectDefaults() {
    }

    /** A tile's content when none is given: it draws nothing. */
    public static final ChannelResolver DEFAULT_RESOLVER = (scope, composer, changed) -> Unit.INSTANCE;

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** A load callback that ignores the answer (kind 19 artworkImage's, 20 roundedImage's). */
    public static ActionCallback ignoreLoaded() {
        return loaded -> Unit.INSTANCE;
    }
}
