/*
 * Draws one of two composable rows from a key, a value and a t14 handler fixed at construction.
 * actionType 0 picks FeatureRow, and any other value picks ShowComingSoon.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionInvoker2 implements n02 {
    public final byte actionType;
    public final String key;
    public final String value;
    public final Modifier handler;

    public ActionInvoker2(final String $key, final String $value, final Modifier $handler, final int i, final byte $const$actionType) {
        this.actionType = $const$actionType;
        this.key = $key;
        this.value = $value;
        this.handler = $handler;
    }

    /**
     * p1 must be a j12. $changed is only cast, so its value is ignored, but a non-Integer throws.
     * FeatureRow gets qp4.y(385) and ShowComingSoon gets qp4.y(49); both paths return cd7.a.
     */
    @Override
    public final Object k(final Object p1, final Object $changed) {
        final byte actionType = this.actionType;
        final Unit instance = Unit.INSTANCE;
        final Modifier handler = this.handler;
        final String value = this.value;
        final String key = this.key;
        final Composer $composer2 = (Composer)p1;
        ((Integer)$changed).getClass();
        switch (actionType) {
            case 0: {
                FeatureRows.FeatureRow(key, value, handler, $composer2, RecomposeScopeImplKt.updateChangedFlags(385));
                return instance;
            }
            default: {
                AppUtils.ShowComingSoon(key, value, handler, $composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return instance;
            }
        }
    }
}
