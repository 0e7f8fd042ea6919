/*
 * Bit-level tests on doubles: whether a value is a whole number, whether it is a power of two, and
 * the ceiling of its base-2 logarithm.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtils {

    public static final int MAX_FACTORIAL;

    static {
        MAX_FACTORIAL = 0;
        Math.log(2.0);
    }

    public static boolean isMathematicalInteger(double x) {
        // Zero counts as an integer. Otherwise the number of fraction bits in use (52 minus the
        // trailing zeros of D(x)) must not exceed the exponent.
        return MediaServerRunner.G(x)
                && (x == 0.0 || 52 - Long.numberOfTrailingZeros(MediaServerRunner.D(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && MediaServerRunner.G(x)) {
            long bits = MediaServerRunner.D(x);
            // Clearing the lowest set bit leaves zero only when at most one bit is set.
            return (bits & (bits - 1)) == 0;
        }
        return false;
    }

    public static int log2Ceiling(double x) {
        // The mode is fixed, so the switch always takes the CEILING branch. For example, 5.0 has
        // exponent 2 and is not a power of two, giving 3, while 8.0 gives exactly 3.
        RoundingMode mode = RoundingMode.CEILING;
        ByteFinder.g(
                "x must be positive and finite", x > 0.0 && MediaServerRunner.G(x));
        int exponent = Math.getExponent(x);

        if (Math.getExponent(x) < Double.MIN_EXPONENT) { // subnormal number, move away from it
            // Subnormals share one minimum exponent. The value is scaled up by the same power of
            // two that subtracting 52 takes back out.
            return log2Ceiling(x * 4.503599627370496E15) - 52;
        }

        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                DispatchedTask.t(isPowerOfTwo(x));
                // fall through
            case FLOOR:

                increment = false;
                break;
            case CEILING:

                increment = !isPowerOfTwo(x);
                break;
            case DOWN:

                increment = exponent < 0 & !(isPowerOfTwo(x));
                break;
            case UP:

                increment = exponent >= 0 & !(isPowerOfTwo(x));
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                double x2 =
                        Double.longBitsToDouble(Double.doubleToRawLongBits(x) & ((1L << 52) - 1) | (0x3ffL << 52));
                increment = x2 * x2 > 2.0;
                break;
            default:
                throw new AssertionError();
        }
        return increment ? exponent + 1 : exponent;
    }
}
