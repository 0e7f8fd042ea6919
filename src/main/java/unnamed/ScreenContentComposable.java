/*
 * Replays one of two profile composables with the captured item, modifier and action. Kind 0 calls
 * ResponseLoader.i and any other kind calls CommonUtils.ProfileAvatar, both with
 * ResourceStrings.spreadBits(1) as the changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ScreenContentComposable implements SuspendFunction2 {
    public final byte kind;
    public final ProfileItem item;
    public final Modifier modifier;
    public final Action action;

    /**
     * The int argument is accepted but not stored; only kind selects the target, and the Integer
     * passed to invoke is ignored.
     */
    public ScreenContentComposable(ProfileItem profileItem, Modifier modifier3, Action action, int i, byte b) {
        this.kind = b;
        this.item = profileItem;
        this.modifier = modifier3;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Action action = this.action;
        Modifier modifier = this.modifier;
        ProfileItem profileItem = this.item;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                ResponseLoader.i(profileItem, modifier, action, composer, ResourceStrings.updateChangedFlags(1));
                return unit;
            default:
                CommonUtils.ProfileAvatar(profileItem, modifier, action, composer, ResourceStrings.updateChangedFlags(1));
                return unit;
        }
    }
}
