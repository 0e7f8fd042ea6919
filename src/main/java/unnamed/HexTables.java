/*
 * Builds static lookup tables for hex encoding and decoding once, when the class loads. One table
 * maps a byte value to a packed pair of characters; the other maps a character code to its digit
 * value. Both are indexed by values 0 to 255.
 */
package unnamed;

public abstract class HexTables {
    /** Each entry packs the two lowercase hex characters of a byte value (high char in the upper 8 bits). */
    public static final int[] LOWER_HEX_PAIRS;
    /** Maps a hex character to its digit value, or -1 for any other character. */
    public static final long[] HEX_DIGIT_VALUES;

    static {
        int[] lowerPairs = new int[256];
        int upperIndex = 0;
        for (int value = 0; value < 256; value++) {
            // The high nibble selects the first character, which is shifted into bits 8 to 15, and
            // the low nibble fills bits 0 to 7. For example, value 0xAB gives 'a' << 8 | 'b'.
            int high = "0123456789abcdef".charAt(value >> 4) << 8;
            lowerPairs[value] = "0123456789abcdef".charAt(value & 0xf) | high;
        }
        LOWER_HEX_PAIRS = lowerPairs;
        int[] upperPairs = new int[256];
        for (int value = 0; value < 256; value++) {
            int high = "0123456789ABCDEF".charAt(value >> 4) << 8;
            upperPairs[value] = "0123456789ABCDEF".charAt(value & 0xf) | high;
        }
        int[] intDigitValues = new int[256];
        for (int value = 0; value < 256; value++) {
            intDigitValues[value] = -1;
        }
        int lowerIntIndex = 0;
        int lowerIntDigit = 0;
        while (lowerIntIndex < "0123456789abcdef".length()) {
            intDigitValues["0123456789abcdef".charAt(lowerIntIndex)] = lowerIntDigit;
            lowerIntIndex++;
            lowerIntDigit++;
        }
        int upperIntIndex = 0;
        int upperIntDigit = 0;
        while (upperIntIndex < "0123456789ABCDEF".length()) {
            intDigitValues["0123456789ABCDEF".charAt(upperIntIndex)] = upperIntDigit;
            upperIntIndex++;
            upperIntDigit++;
        }
        long[] digitValues = new long[256];
        for (int value = 0; value < 256; value++) {
            digitValues[value] = -1L;
        }
        int lowerIndex = 0;
        int lowerDigit = 0;
        while (lowerIndex < "0123456789abcdef".length()) {
            // The table is indexed by the character's code, which is below 256 for every hex
            // character.
            digitValues["0123456789abcdef".charAt(lowerIndex)] = lowerDigit;
            lowerIndex++;
            lowerDigit++;
        }
        int upperDigit = 0;
        // Uppercase letters are written second. After both loops 'a' to 'f' and 'A' to 'F' both
        // map to 10 to 15, and the ten digit characters receive the same value twice.
        while (upperIndex < "0123456789ABCDEF".length()) {
            digitValues["0123456789ABCDEF".charAt(upperIndex)] = upperDigit;
            upperIndex++;
            upperDigit++;
        }
        HEX_DIGIT_VALUES = digitValues;
    }
}
