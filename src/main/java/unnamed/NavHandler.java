/*
 * The PIN keypad's '>' key (variant 20): confirms the typed digits; the account page's code field's
 * Done (variant 25, LinkSettingsSection): the typed code is redeemed; the account dialogs' Delete (0)
 * and "Make a new key" (6) ask the page (SettingsRecoveryContent). Its other variants belong to files
 * out of the build and are not written. The link section holds it as an Action (its field's onDone).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavHandler implements Function0<Object>, Action {
    private final Function1 onClick;
    private final byte variant;

    public NavHandler(Function1 onClick, byte variant) {
        this.onClick = onClick;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 0 || variant == 6) {
            // The account dialogs' Delete (0) and "Make a new key" (6): the page that opened them acts.
            onClick.invoke(variant == 0 ? AccountDialogEvent.DELETE_ACCOUNT : AccountDialogEvent.NEW_RECOVERY_KEY);
            return Unit.INSTANCE;
        }
        if (variant == 25) {
            onClick.invoke(com.tordavex.core.presentation.vm.DevicesEvent.Redeem.INSTANCE);
            return Unit.INSTANCE;
        }
        if (variant != 20) {
            throw new IllegalStateException("NavHandler variant " + variant + " belongs to a file out of the build");
        }
        onClick.invoke(ProfilePinEvent.Submit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}
