/*
 * Folds arbitrary text into a lowercase, mostly ASCII form for searching, and derives compact keys
 * from it. The static block fills FOLDING_MAP with per-code-point replacements. fold walks a
 * string code point by code point: it tries that map first, then fixed range rules and table
 * strings, and it collects pairs of regional indicator symbols as tags. toSearchKey builds on fold
 * and keeps only letters and digits. isAscii drives the fast paths of both methods, and putMapping
 * fills runs of consecutive code points for the static block.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class SearchNormalizer {
    /**
     * fold consults this map first, for any code point of 128 or more, and uses its entry in place
     * of every range rule below.
     */
    public static final Map FOLDING_MAP;
    /**
     * fold looks code points up here when the 256–383 table string holds '*' at their position.
     */
    public static final Map LATIN_EXTENDED_LIGATURES;
    /**
     * fold looks code points up here when the 192–255 table string holds '*' at their position.
     */
    public static final Map LATIN_LIGATURES;
    /**
     * Both twelve-entry Roman numeral ranges in fold index this array from zero, so index 0 yields
     * "i" and index 11 yields "xii".
     */
    public static final String[] ROMAN_NUMERALS = {"i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix", "x", "xi", "xii"};

    static {
        // Each Pair couples a code point with its multi-letter replacement, and each array is
        // handed to CapacityUtils.mapOf to build the map that fold reads.
        Pair[] ligatures = new Pair[5];
        ligatures[0] = new Pair(198, "ae");
        ligatures[1] = new Pair(222, "th");
        ligatures[2] = new Pair(223, "ss");
        ligatures[3] = new Pair(230, "ae");
        ligatures[4] = new Pair(254, "th");
        LATIN_LIGATURES = MapsKt.mapOf(ligatures);
        Pair[] extendedLigatures = new Pair[4];
        extendedLigatures[0] = new Pair(306, "ij");
        extendedLigatures[1] = new Pair(307, "ij");
        extendedLigatures[2] = new Pair(338, "oe");
        extendedLigatures[3] = new Pair(339, "oe");
        LATIN_EXTENDED_LIGATURES = MapsKt.mapOf(extendedLigatures);
        // Entries are accumulated in a GenreIndex through putPair, put and putMapping calls, and
        // build() then yields the value stored in FOLDING_MAP.
        MapBuilder m = new MapBuilder();
        m.put(185, "1"); m.put(178, "2");
        m.put(179, "3"); m.put(8304, "0");
        m.put(8305, "i"); m.put(8314, "+");
        m.put(8315, "-"); m.put(8317, "(");
        m.put(8318, ")"); m.put(8319, "n");
        m.put(8330, "+"); m.put(8331, "-");
        m.put(8333, "("); m.put(8334, ")");
        // The string's characters go to consecutive code points from the start value, and '?'
        // positions are skipped.
        putMapping(m, 8336, "aeox?hklmnpst");
        putMapping(m, 7468, "a?b?de?ghijklmn?o?prtuw");
        m.put(7469, "ae");
        m.put(7485, "ou");
        putMapping(m, 7491, "a???bde???g?km?o???ptu??v");
        putMapping(m, 7522, "iruv");
        m.put(7580, "c");
        m.put(7584, "f"); m.put(7590, "i");
        m.put(7595, "l"); m.put(7600, "n");
        m.put(7608, "u"); m.put(7611, "z");
        m.put(11389, "v"); m.put(688, "h");
        m.put(690, "j"); m.put(691, "r");
        m.put(695, "w"); m.put(696, "y");
        m.put(737, "l"); m.put(738, "s");
        m.put(739, "x"); m.put(7424, "a");
        m.put(665, "b"); m.put(7428, "c");
        m.put(7429, "d"); m.put(7431, "e");
        m.put(42800, "f"); m.put(610, "g");
        m.put(668, "h"); m.put(618, "i");
        m.put(7434, "j"); m.put(7435, "k");
        m.put(671, "l"); m.put(7437, "m");
        m.put(628, "n"); m.put(7439, "o");
        m.put(7448, "p"); m.put(640, "r");
        m.put(42801, "s"); m.put(7451, "t");
        m.put(7452, "u"); m.put(7456, "v");
        m.put(7457, "w"); m.put(655, "y");
        m.put(7458, "z"); m.put(64256, "ff");
        m.put(64257, "fi"); m.put(64258, "fl");
        m.put(64259, "ffi"); m.put(64260, "ffl");
        m.put(64261, "st"); m.put(64262, "st");
        m.put(8450, "c"); m.put(8458, "g");
        m.put(8459, "h"); m.put(8460, "h");
        m.put(8461, "h"); m.put(8462, "h");
        m.put(8464, "i"); m.put(8465, "i");
        m.put(8466, "l"); m.put(8467, "l");
        m.put(8469, "n"); m.put(8473, "p");
        m.put(8474, "q"); m.put(8475, "r");
        m.put(8476, "r"); m.put(8477, "r");
        m.put(8484, "z"); m.put(8488, "z");
        m.put(8492, "b"); m.put(8493, "c");
        m.put(8495, "e"); m.put(8496, "e");
        m.put(8497, "f"); m.put(8499, "m");
        m.put(8500, "o"); m.put(536, "s");
        m.put(537, "s"); m.put(538, "t");
        m.put(539, "t"); m.put(305, "i");
        m.put(215, " "); m.put(247, " ");
        m.put(8482, " "); m.put(174, " ");
        m.put(169, " ");
        FOLDING_MAP = m.build();
    }

    /**
     * Returns an EventWrapper holding the folded text, the collected country-code tags (or the
     * shared empty collection) and the constant byte 15. Each code point becomes zero, one or
     * several characters or a space, so the output length can differ from the input length: a
     * combining mark vanishes, while a two-letter replacement adds a character.
     */
    public static Pair fold(String s) {
        Object noTags = CollectionsKt.emptyList();
        // Pure ASCII input skips every rule below and is only lowercased with Locale.ROOT, so it
        // gets no spaces around superscripts and no tags.
        if (isAscii(s)) {
            return new Pair(Objects.requireNonNull(s.toLowerCase(Locale.ROOT)), noTags);
        }
        StringBuilder sb = new StringBuilder(s.length());
        int inSuperscript = 0;
        int i = 0;
        int pendingFlag = -1;
        Collection<String> tags = null;
        while (i < s.length()) {
            int cp = s.charAt(i);
            // A high surrogate followed by a low one is combined into one code point, e.g. 55356
            // and 56806 give ((55356-55296)<<10)+65536+(56806-56320) = 127462. An unpaired
            // surrogate is processed as its own char value.
            if (Character.isHighSurrogate((char) cp)) {
                int next = i + 1;
                if (next < s.length() && Character.isLowSurrogate(s.charAt(next))) {
                    cp = ((cp - 55296) << 10) + 65536 + (s.charAt(next) - 56320);
                }
            }
            // Advances by two chars only when a pair was combined, because only then can cp reach
            // 65536.
            i += cp >= 65536 ? 2 : 1;
            if (127462 <= cp && cp < 127488) {
                // Consecutive regional indicator symbols form a two-letter country code
                char letter = (char) (cp - 127397);
                // Subtracting 127397 maps the indicator range onto uppercase letters, e.g. 127462
                // becomes 65, 'A'. The first letter of a pair waits in pendingFlag.
                if (pendingFlag < 0) {
                    pendingFlag = letter;
                } else {
                    if (tags == null) {
                        tags = new ArrayList<>();
                    }
                    // The second indicator completes a tag such as "AB", and pendingFlag is
                    // cleared so that a third indicator starts a new pair. An odd trailing
                    // indicator produces no tag.
                    tags.add("" + (char) pendingFlag + letter);
                    pendingFlag = -1;
                }
                // Every indicator becomes a space in the text. This branch leaves inSuperscript
                // unchanged.
                sb.append(' ');
            } else {
                // Runs of superscript and subscript characters are separated by spaces
                int superscript = 1;
                // superscript stays 1 only for code points in the listed superscript and subscript
                // ranges or equal to one of the four single values.
                if ((7468 > cp || cp >= 7531) && (7579 > cp || cp >= 7616)
                        && (688 > cp || cp >= 697) && (736 > cp || cp >= 741)
                        && (8304 > cp || cp >= 8349) && cp != 185 && cp != 178 && cp != 179
                        && cp != 11389) {
                    superscript = 0;
                }
                // A space is emitted at every switch between superscript and ordinary runs.
                // inSuperscript starts at 0, so input that opens with a superscript character also
                // gets a leading space.
                if (superscript != inSuperscript) {
                    sb.append(' ');
                    inSuperscript = superscript;
                }
                // ASCII code points never consult the map and reach the lowercase fallback below.
                String mapped = cp >= 128 ? (String) FOLDING_MAP.get(cp) : null;
                if (mapped == null) {
                    // The table strings are indexed by cp - 192 and cp - 256. A '*' slot defers to
                    // a ligature map; if that map lacks the code point, mapped stays null and the
                    // character is lowercased as it is.
                    if (192 <= cp && cp < 256) {
                        char folded = "aaaaaa*ceeeeiiiidnooooo ouuuuy**aaaaaa*ceeeeiiiidnooooo ouuuuy*y".charAt(cp - 192);
                        mapped = folded == '*' ? (String) LATIN_LIGATURES.get(cp) : String.valueOf(folded);
                    } else if (256 <= cp && cp < 384) {
                        char folded = "aaaaaaccccccccddddeeeeeeeeeegggggggghhhhiiiiiiiiii**jjkkkllllllllllnnnnnnnnnoooooo**rrrrrrssssssssttttttuuuuuuuuuuuuwwyyyzzzzzzs".charAt(cp - 256);
                        mapped = folded == '*' ? (String) LATIN_EXTENDED_LIGATURES.get(cp) : String.valueOf(folded);
                    } else {
                        // Code points 768–879 are removed, so a base letter followed by a
                        // combining mark keeps only the letter.
                        if (768 <= cp && cp < 880) {
                            mapped = "";
                        } else {
                            // Each nested test is true when cp lies outside a group. The first
                            // group that cp falls into picks its else branch, which gives, in
                            // nesting order, a space, an empty string (removal), "-" or "'".
                            if ((8192 > cp || cp >= 8203) && cp != 8239 && cp != 8287 && cp != 12288 && cp != 160) {
                                if ((8203 > cp || cp >= 8206) && cp != 8288 && cp != 65279 && cp != 173) {
                                    if ((8208 > cp || cp >= 8214) && cp != 8722) {
                                        if ((8216 > cp || cp >= 8220) && cp != 700) {
                                            // The ranges below turn numbered or styled forms into
                                            // plain digits or letters, e.g. 8308 - 8256 = 52 is
                                            // the char '4' and 8320 - 8272 = 48 is '0'.
                                            if (8308 <= cp && cp < 8314) {
                                                mapped = String.valueOf((char) (cp - 8256));
                                            } else if (8320 <= cp && cp < 8330) {
                                                mapped = String.valueOf((char) (cp - 8272));
                                            } else if (8544 <= cp && cp < 8556) {
                                                mapped = ROMAN_NUMERALS[cp - 8544];
                                            } else if (8560 <= cp && cp < 8572) {
                                                mapped = ROMAN_NUMERALS[cp - 8560];
                                            } else if (9312 <= cp && cp < 9332) {
                                                // These three twenty-entry runs append decimal
                                                // numbers, so the last code point of each yields the
                                                // two-character string "20".
                                                mapped = String.valueOf(cp - 9311);
                                            } else if (9332 <= cp && cp < 9352) {
                                                mapped = String.valueOf(cp - 9331);
                                            } else if (9352 <= cp && cp < 9372) {
                                                mapped = String.valueOf(cp - 9351);
                                            } else if (9372 <= cp && cp < 9398) {
                                                // Each of these three 26-entry runs starts at 'a'
                                                // (9372 - 9275 = 97), so it gives lowercase letters
                                                // directly.
                                                mapped = String.valueOf((char) (cp - 9275));
                                            } else if (9398 <= cp && cp < 9424) {
                                                mapped = String.valueOf((char) (cp - 9301));
                                            } else if (9424 <= cp && cp < 9450) {
                                                mapped = String.valueOf((char) (cp - 9327));
                                            } else if (cp == 9450 || cp == 9471) {
                                                mapped = "0";
                                            } else if (9451 <= cp && cp < 9461) {
                                                mapped = String.valueOf(cp - 9440);
                                            } else if (9461 <= cp && cp < 9471) {
                                                mapped = String.valueOf(cp - 9460);
                                            } else if (10102 <= cp && cp < 10112) {
                                                mapped = String.valueOf(cp - 10101);
                                            } else if (10112 <= cp && cp < 10122) {
                                                mapped = String.valueOf(cp - 10111);
                                            } else if (10122 <= cp && cp < 10132) {
                                                mapped = String.valueOf(cp - 10121);
                                            } else if (65281 <= cp && cp < 65375) {
                                                mapped = String.valueOf((char) (cp - 65248));
                                            } else if (119808 <= cp && cp < 120484) {
                                                int n = (cp - 119808) % 52;
                                                mapped = String.valueOf((char) (n < 26 ? n + 97 : n + 71));
                                            } else if (120782 <= cp && cp < 120832) {
                                                mapped = String.valueOf((char) (48 + ((cp - 120782) % 10)));
                                            } else if (127248 <= cp && cp < 127274) {
                                                mapped = String.valueOf((char) (cp - 127151));
                                            } else if (127280 <= cp && cp < 127306) {
                                                mapped = String.valueOf((char) (cp - 127183));
                                            } else if (127312 <= cp && cp < 127338) {
                                                mapped = String.valueOf((char) (cp - 127215));
                                            } else if (127344 <= cp && cp < 127370) {
                                                mapped = String.valueOf((char) (cp - 127247));
                                            } else {
                                                mapped = null;
                                            }
                                        } else {
                                            mapped = "'";
                                        }
                                    } else {
                                        mapped = "-";
                                    }
                                } else {
                                    mapped = "";
                                }
                            } else {
                                mapped = " ";
                            }
                        }
                    }
                }
                // Every replacement character is lowercased, so uppercase results, such as those
                // from the 65281 run, come out lowercase.
                if (mapped != null) {
                    int mappedLength = mapped.length();
                    for (int j = 0; j < mappedLength; j++) {
                        sb.append(Character.toLowerCase(mapped.charAt(j)));
                    }
                } else if (cp < 65536) {
                    char ch = (char) cp;
                    Integer digit = Character.isDigit(ch) ? Integer.valueOf(Character.digit((int) ch, 10)) : null;
                    // Character.digit returns -1 when it cannot read the char in radix 10; that
                    // case falls back to lowercasing.
                    if (digit != null && digit < 0) {
                        digit = null;
                    }
                    sb.append(digit != null ? (char) (48 + digit.intValue()) : Character.toLowerCase(ch));
                } else {
                    // An unmapped code point of 65536 or more becomes a single space.
                    sb.append(' ');
                }
                // Any code point other than an indicator resets pendingFlag, so two indicators
                // separated by other text never form a tag.
                pendingFlag = -1;
            }
        }
        // tags is created only when a pair completes, so input without one returns the shared
        // EMPTY object.
        return new Pair(sb.toString(), tags != null ? tags : noTags);
    }

    /**
     * Returns true for the empty string. A char of 128 or more, which includes every surrogate,
     * ends the scan.
     */
    public static boolean isAscii(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) >= 128) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each character of chars goes to start plus its position, e.g. start 7522 with "iruv" maps
     * 7522 to "i" through 7525 to "v". A '?' still takes its position, which leaves a gap.
     */
    public static void putMapping(MapBuilder map, int start, String chars) {
        int index = 0;
        int offset = 0;

        while (index < chars.length()) {
            char ch = chars.charAt(index);
            // offset advances for '?' as well, so the characters after it keep their positions.
            int current = offset++;
            // '?' marks a code point without a mapping
            if (ch != '?') {
                map.put(current + start, String.valueOf(ch));
            }

            ++index;
        }

    }

    /**
     * Returns a key made only of letters and digits, lowercase for ASCII input. A string already
     * in key form, including the empty string, is returned as the same instance.
     */
    public static String toSearchKey(String s) {
        // Strings of only lowercase ASCII letters and digits are already keys
        boolean normalized = true;
        for (int k = 0; k < s.length(); k++) {
            char ch = s.charAt(k);
            // '{' and ':' are the chars just after 'z' and '9', so these ranges include 'z' and
            // '9'.
            if (!('a' <= ch && ch < '{' || '0' <= ch && ch < ':')) {
                normalized = false;
                break;
            }
        }
        if (normalized) {
            return s;
        }
        // On the ASCII path, lowercase letters and digits are kept, uppercase letters are shifted
        // by 32 to lowercase, and every other char is dropped, e.g. "Ab-3" becomes "ab3".
        if (isAscii(s)) {
            StringBuilder sb = new StringBuilder(s.length());
            int i = 0;

            for (int length = s.length(); i < length; i++) {
                char c = s.charAt(i);
                boolean z = false;
                if (97 <= c && c < 123) {
                    sb.append(c);
                } else if (48 <= c && c < 58) {
                    sb.append(c);
                } else {
                    if (65 <= c && c < 91) {
                        z = true;
                    }
                    if (z) {
                        sb.append((char) (c + 32));
                    }
                }
            }
            return sb.toString();
        }
        // Non-ASCII input is folded first, and the tags from fold are discarded. Only letters and
        // digits survive, so the spaces fold inserted around superscripts or flags disappear.
        String folded = (String) fold(s).getFirst();
        StringBuilder sb2 = new StringBuilder();
        int i2 = 0;
        int length2 = folded.length();
        while (i2 < length2) {
            char ch = folded.charAt(i2);
            if (Character.isLetterOrDigit(ch)) {
                sb2.append(ch);
            }
            i2++;
        }
        return sb2.toString();
    }
}
