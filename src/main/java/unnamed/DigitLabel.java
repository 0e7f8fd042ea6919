/*
 * A keypad key's label: its character as title text, in the key's content colour.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the captured key character as a one-character string in the title style; the variant byte
 * is not kept.
 */
public final class DigitLabel implements Function2<Object, Object, Object> {
    private final char label;

    public DigitLabel(byte variant, char label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean nothing changed, so a skipping composer jumps past the
        // text.
        if (((Integer) changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextLabel.Text(String.valueOf(label), TextStyles.title, null, 0L, 0, null, composer, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
