/*
 * The renewal dialog's dismiss action (HomeScreenContent's RenewalDismissAction): hides the dialog,
 * remembers the dismissed renewal's source id (so an ENDED reminder for it no longer opens the dialog on
 * its own) and flips focusRestoreTrigger, so the tab row takes focus back.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class RenewalDismissAction implements Action {
    public final PartnerRenewalState renewal;
    public final MutableState visible;
    public final MutableState dismissedId;
    public final MutableState focusRestoreTrigger;

    public RenewalDismissAction(PartnerRenewalState renewal, MutableState visible, MutableState dismissedId,
            MutableState focusRestoreTrigger) {
        this.renewal = renewal;
        this.visible = visible;
        this.dismissedId = dismissedId;
        this.focusRestoreTrigger = focusRestoreTrigger;
    }

    @Override
    public void run() {
        visible.setValue(false);
        dismissedId.setValue(renewal.sourceId);
        focusRestoreTrigger.setValue(!(Boolean) focusRestoreTrigger.getValue());
    }
}
