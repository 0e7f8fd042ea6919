/*
 * R8's static bag member the settings root calls: rememberTextState, its sub-page navigator (a
 * StringState remembered in the caller's slot, no sub-page open at first).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class DatabaseHelpers {
    private DatabaseHelpers() {
    }

    public static StringState rememberTextState(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new StringState(null);
            composer.updateRememberedValue(remembered);
        }
        return (StringState) remembered;
    }
}
