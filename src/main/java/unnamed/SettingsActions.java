/*
 * The settings sections' actions (the first commit's DispatchLambda kinds 9 and 10, which stay out):
 * kind 9 the providers section's (a destination chosen is remembered as the sub-page it returns to
 * and opened on the shell navigator; the section's own page, ProviderScreens, opens its destinations
 * itself), kind 10 the general section's items: the language opens its sub-page ("language"),
 * diagnostics and about their destinations, a partner item its dialog, the update the updater's
 * update item (UpdateManager.dismiss: with no release held and none checked it checks). Each keeps
 * the holder and the navigator the sections read.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SettingsActions implements ActionCallback3 {
    public final StringState subPages;
    public final SettingsDispatcher holder;
    public final StateHolder2 navigator;
    public final MutableState returnKey;
    public final MutableState dialog;
    public final byte kind;

    public SettingsActions(Object first, SettingsDispatcher holder, StateHolder2 navigator, MutableState returnKey, Object fifth, byte kind) {
        this.subPages = first instanceof StringState ? (StringState) first : null;
        this.holder = holder;
        this.navigator = navigator;
        this.returnKey = returnKey;
        this.dialog = kind == 10 ? (MutableState) fifth : null;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 9) {
            NavigationEvent destination = (NavigationEvent) arg;
            returnKey.setValue(destination.getClass().getSimpleName());
            navigator.navigate(destination);
            return Unit.INSTANCE;
        }
        PartnerDialog item = (PartnerDialog) arg;
        switch (item) {
            case LANGUAGE:
                subPages.setText("language");
                break;
            case DIAGNOSTICS:
                returnKey.setValue(item.name());
                navigator.navigate(com.tordavex.app.shell.Dest$Diagnostics.INSTANCE);
                break;
            case PARTNER_CODE:
            case PARTNER_ACCOUNT:
                returnKey.setValue(item.name());
                dialog.setValue(item);
                break;
            case UPDATE:
                if (holder.lock != null) {
                    ((UpdateManager) holder.lock).dismiss();
                }
                break;
            default:
                returnKey.setValue(item.name());
                navigator.navigate(com.tordavex.app.shell.Dest$About.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
