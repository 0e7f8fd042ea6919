/*
 * The app's R8-outlined helpers kept under the name their callers use: createMutableState(value)
 * is Compose's mutableStateOf(value) with the default structural equality policy.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class AppHelpersKt {
    private AppHelpersKt() {
    }

    public static MutableState createMutableState(Object value) {
        return StateFactory.create(value);
    }
}
