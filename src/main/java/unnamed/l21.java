/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: v is Dispatchers.IO (StreamImportTask kind 0 runs its connect on it).
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class l21 {
    public static final CoroutineDispatcher v = Dispatchers.getIO();

    private l21() {
    }
}
