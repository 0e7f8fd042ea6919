/*
 * TextUnit's arithmetic check under the name the film overlay calls it by (its title's font size is
 * the caption's times 0.6, HashMixer.blend): a size of unspecified type can't be multiplied
 * (ComposeBridges.checkTextUnitArithmetic, as TextUnit.checkArithmetic does it).
 */
package unnamed;

public final class ColorChecks {
    private ColorChecks() {
    }

    public static void validate(long packedSize) {
        ComposeBridges.checkTextUnitArithmetic(packedSize);
    }

    /** validate under the name ChannelCardContent calls it by (its name line's font size times 0.6). */
    public static void checkColor(long packedSize) {
        validate(packedSize);
    }
}
