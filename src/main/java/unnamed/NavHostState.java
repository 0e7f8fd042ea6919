/*
 * The shell's content host (HomeScreenContent's navHost): show draws the content under its key
 * (tab, back-stack depth and destination), each key with saveable state of its own
 * (SaveableStateHolder), so a screen left by switching tab finds its scroll and input state again when
 * its key comes back.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.jvm.functions.Function2;

public final class NavHostState {
    public final SaveableStateHolder states;

    public NavHostState(SaveableStateHolder states) {
        this.states = states;
    }

    public void show(String key, Function2 content, Composer composer, int changed) {
        states.SaveableStateProvider(key, content, composer, changed);
    }
}
