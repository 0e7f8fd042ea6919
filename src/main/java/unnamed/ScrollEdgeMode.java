/*
 * Works out how far to shift content so that an item, given by its offset and size, sits within a
 * viewport of length f3, with the behaviour chosen by a one-byte mode.
 */
package unnamed;

public final class ScrollEdgeMode implements ScrollEdgeFunction {
    public static final ScrollEdgeMode NONE = new ScrollEdgeMode((byte) 0);
    public static final ScrollEdgeMode START = new ScrollEdgeMode((byte) 1);
    public static final ScrollEdgeMode LOOP = new ScrollEdgeMode((byte) 2);
    public static final ScrollEdgeMode BOUNCE = new ScrollEdgeMode((byte) 3);
    public final byte mode;

    public ScrollEdgeMode(byte b) {
        this.mode = b;
    }

    @Override // unnamed.ScrollEdgeFunction
    public final float apply(float f, float f2, float f3) {
        int i = this.mode;
        // Modes 0 and 1 both return 0, which means no shift.
        if (i != 0) {
            float f4 = 0.0f;
            if (i == 1) {
                return 0.0f;
            }
            if (i != 2) {
                if (i != 3) {
                    // For any other mode, abs reduces to |f2| and edge is 30% of f3. The item's
                    // start moves to 30% of f3, unless the item is longer than 70% of f3; then its
                    // end aligns with f3.
                    float abs = Math.abs((f + f2) - f);
                    float edge = 0.3f * f3 - 0.0f * abs;
                    if (abs <= f3 && f3 - edge < abs) {
                        return f - (f3 - abs);
                    }
                    return f - edge;
                }
                // Mode 3 keeps a margin of 6% of f3 on both sides, for example 6 when f3 is 100.
                float f5 = 0.06f * f3;
                float f6 = f + f2;
                // When the item plus both margins cannot fit, the item is centred. For f=10, f2=90
                // and f3=100 the result is 10 - 5 = 5. An item larger than f3 clamps the gap to 0
                // and aligns its start.
                if ((2.0f * f5) + f2 > f3) {
                    float f7 = (f3 - f2) / 2.0f;
                    if (!(f7 < 0.0f)) {
                        f4 = f7;
                    }
                    return f - f4;
                }
                if (f < f5) {
                    return f - f5;
                }
                if (f6 > f3 - f5) {
                    return f6 - (f3 - f5);
                }
                return 0.0f;
            }
            // Mode 2 returns a negative start as it is and returns any overflow past f3. For f=80,
            // f2=30 and f3=100 the result is 10; otherwise it returns 0.
            if (!(f < 0.0f)) {
                float f8 = f2 + f;
                if (f8 > f3) {
                    return f8 - f3;
                }
                return 0.0f;
            }
            return f;
        }
        return 0.0f;
    }
}
