/*
 * The settings root's saved states' first values (rememberSaveable initializers): kind 0 the tab
 * (Providers), kind 1 the sub-page (none), kind 2 the partner dialog (none).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InitialStateFactory implements Function0 {
    public final byte kind;

    public InitialStateFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return StateFactory.mutableStateOf(kind == 0 ? SettingsTab.PROVIDERS : null);
    }
}
