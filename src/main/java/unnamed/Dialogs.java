/*
 * Colour helpers the account and onboarding screens reach through Dialogs: a packed Compose colour
 * from an ARGB int (colorOf, as ColorKt.Color(int)) or from an ARGB long (colorOfLong, as
 * ColorKt.Color(long)), the translucent whites and scrims their fields and cards are filled with.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class Dialogs {
    private Dialogs() {
    }

    public static long colorOf(int argb) {
        return ColorKt.Color(argb);
    }

    public static long colorOfLong(long argb) {
        return ColorKt.Color(argb);
    }
}
