/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: o(int) and n(double) are the sp TextUnits (TextUnitKt.getSp), e.g. 12.sp and 0.25.sp:
 * a StepBased auto size's minimum and step.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class lt4 {
    private lt4() {
    }

    public static long o(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long n(double value) {
        return TextUnitKt.getSp(value);
    }
}
