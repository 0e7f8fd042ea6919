/*
 * The box scope the player banner (ChannelCardContent) places its children with: alignWith puts a
 * child at the given corner of the banner's box (BoxScope.align).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class PlayerTypes {
    public static final PlayerTypes INSTANCE = new PlayerTypes();

    private PlayerTypes() {
    }

    public Modifier alignWith(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
