/*
 * A composable callback that passes its stored context, Action provider and callback, plus the
 * received Composer, to a screen function. Variant 0 calls PinScreens.digitStyles and any other
 * variant calls PinPad.show, both with changed flags from ResourceStrings.spreadBits(385).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartAction implements Function2 {
    public final byte variant;
    public final Modifier context;
    public final Function0 provider;
    public final Function2 callback;

    public StartAction(Modifier context, Function0 provider, Function2 callback, int flags, byte variant) {
        this.variant = variant;
        this.context = context;
        this.provider = provider;
        this.callback = callback;
    }

    /**
     * The first argument must be a Composer. The second is ignored, and Unit is always returned.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function2 callback = this.callback;
        Function0 provider = this.provider;
        Modifier context = this.context;
        Composer composer = (Composer)composerArg;
        switch(variant) {
        case 0:
            PinScreens.KeyButton(context, provider, callback, composer, ResourceStrings.spreadBits(385));
            return unit;
        default:
            PinPad.show(context, provider, callback, composer, ResourceStrings.spreadBits(385));
            return unit;
        }
    }
}
