/*
 * TextUnit's arithmetic check under the name the paywall's offer calls it by (its trial line's size
 * is the default style's times 0.9, HashMixer.mixAlpha): ColorChecks.validate, a size of unspecified
 * type can't be multiplied.
 */
package unnamed;

public final class ColorValidator {
    private ColorValidator() {
    }

    public static void check(long packedSize) {
        ColorChecks.validate(packedSize);
    }
}
