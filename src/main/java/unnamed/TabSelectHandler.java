/*
 * The tab row's choice (HomeScreenContent): PROFILE opens the profile picker and RENEW the renewal
 * dialog, neither being a tab; a TabKind's name makes that tab the navigator's current one (UPDATE
 * opens nothing here: its banner is drawn from the update dialog flag). The search state (guide) is
 * captured with it and not read.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectHandler implements Function1<Object, Unit> {
    public final GuideState guide;
    public final StateHolder2 tabState;
    public final MutableState profilePickerVisible;
    public final MutableState renewalDialogVisible;
    public final byte kind;

    public TabSelectHandler(GuideState guide, StateHolder2 tabState, MutableState profilePickerVisible,
            MutableState renewalDialogVisible, byte kind) {
        this.guide = guide;
        this.tabState = tabState;
        this.profilePickerVisible = profilePickerVisible;
        this.renewalDialogVisible = renewalDialogVisible;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object key) {
        if ("PROFILE".equals(key)) {
            profilePickerVisible.setValue(true);
        } else if ("RENEW".equals(key)) {
            renewalDialogVisible.setValue(true);
        }
        for (TabKind tab : TabKind.values()) {
            if (tab.name().equals(key)) {
                tabState.currentTabState.setValue(tab);
            }
        }
        return Unit.INSTANCE;
    }
}
