/*
 * A sport's name as ScreenContentRenderer's chip strip shows it for the sports without a string
 * resource of their own (American football and ice hockey have one): the constant's word with its
 * first letter capitalised ("Soccer", "Motorsport"), or as it stands when it is an abbreviation of
 * three letters or fewer ("MMA"); words joined by "_" are parted by a space.
 */
package unnamed;

import com.tordavex.core.api.Sport;

import java.util.Locale;

public final class ReaderOptions {
    private ReaderOptions() {
    }

    public static String sportName(Sport sport) {
        String name = sport.name();
        if (name.length() <= 3) {
            return name;
        }
        String words = name.replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
