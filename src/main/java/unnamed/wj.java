/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: arrangements: a a row's Start, b a column's Top, c Center.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class wj {
    private wj() {
    }

    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();

    public static final Arrangement.HorizontalOrVertical c = Arrangement.INSTANCE.getCenter();
}
