/*
 * R8-outlined text helper of the settings root's query parsing: isWhitespace is kotlin.text's
 * Char.isWhitespace (CharsKt), which SettingsScreens2's trimming loops call per character.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
