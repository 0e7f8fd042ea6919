/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: s(id, composer) is stringResource(id), t(id, args, composer) is stringResource(id, args),
 * r(block) snapshotFlow(block).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ci4 {
    private ci4() {
    }

    /** r(block): Compose's snapshotFlow(block) (the details loader's read of the rows on screen, DeviceSyncCoroutine). */
    public static <T> kotlinx.coroutines.flow.Flow<T> r(kotlin.jvm.functions.Function0<? extends T> block) {
        return androidx.compose.runtime.SnapshotStateKt.snapshotFlow(block);
    }

    public static String s(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String t(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
