/*
 * activity-compose's LocalActivity under its raw R8 name (a: the composition's activity, or null),
 * as SettingsScreenContent2's language page reads it.
 */
package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class re3 {
    private re3() {
    }

    public static final ProvidableCompositionLocal a = LocalActivityKt.getLocalActivity();
}
