/*
 * Compose's arrangements under the names the callers use: spacedBy(N) is Arrangement.spacedBy(N.dp);
 * start is a row's Arrangement.Start, top a column's Arrangement.Top.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    private Arrangements() {
    }

    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return ComposeBridges.spacedBy(space);
    }
}
