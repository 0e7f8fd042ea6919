/*
 * The content ContentLambda2 puts in its centred, padded box under the content colour it chose
 * (accent while focused, light on a dark surface, dark on a light one): the app's chevron, the mark a
 * tile shows when it opens something further, 24 dp in that colour. `dark` is the surface's theme it
 * was made for (the colour itself comes from the box). A composable lambda (composer, change mask).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2<Object, Object, Object> {
    public final boolean dark;

    public ThemedContentLambda(boolean dark) {
        this.dark = dark;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeResources.icon(ButtonIcons.CHEVRON, null, 24.0F, null, composer, 0, 10);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
