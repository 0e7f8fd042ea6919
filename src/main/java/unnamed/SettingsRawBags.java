/*
 * Raw R8 names the settings composables (SettingsComponents) still use, kept as holders so those
 * lines stay as written, each forwarding to the one library member its call shape and comments
 * show (o98.o background and ab7.m border are in o98.java / ab7.java); ym5.a RoundedCornerShape (dp, or percent for an int);
 * lt4.o / lt4.n the sp TextUnits (12.sp, 0.25.sp: a
 * StepBased auto size's minimum and step); hp6.y0 split on chars / hp6.n0 isBlank; ii0.U0 take /
 * ii0.D0 joinToString; ji0.L listOf(array); en.Q padding(horizontal, vertical); ej0.a the column
 * scope a card's content runs in; qk7.q and ButtonIcons.CHEVRON the chevron icon.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

final class SettingsRawBags {
    private SettingsRawBags() {
    }
}

final class ym5 {
    private ym5() {
    }

    static Shape a(float radius) {
        return ComposeBridges.roundedCornerShape(radius);
    }

    static Shape a(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}

final class lt4 {
    private lt4() {
    }

    static long o(int value) {
        return TextUnitKt.getSp(value);
    }

    static long n(double value) {
        return TextUnitKt.getSp(value);
    }
}

final class hp6 {
    private hp6() {
    }

    static List y0(String text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    static boolean n0(String text) {
        return StringsKt.isBlank(text);
    }
}

final class ji0 {
    private ji0() {
    }

    static List L(Object[] items) {
        return ArraysKt.asList(items);
    }
}

final class en {
    private en() {
    }

    static Modifier Q(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, 0);
    }
}

final class ej0 {
    private ej0() {
    }

    static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}

final class qk7 {
    private qk7() {
    }

    /** The chevron a row shows when it opens something further. */
    static final androidx.compose.ui.graphics.vector.ImageVector q = SettingsIcons.chevron;
}

final class ButtonIcons {
    private ButtonIcons() {
    }

    static final androidx.compose.ui.graphics.vector.ImageVector CHEVRON = SettingsIcons.chevron;
}
