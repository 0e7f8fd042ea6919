/*
 * The settings root's partner dialog (shown alone while the general section's partner item is open,
 * below the shell's tab row): the partner's rows (SettingsHome's: its account with the renewal once
 * the app is branded, else the code field and "Enter your code", which redeems it) and "Close".
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.data.partner.PartnerRepository;
import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PartnerDialogs {
    private PartnerDialogs() {
    }

    /** SettingsItem's defaults bits for a row with a title and a click (as SettingsHome's rows). */
    private static final int ROW_WITH_CAPTION = 2036;

    public static void show(PartnerDialog dialog, PartnerRepository partner, Action dismiss, Composer composer, int changed) {
        composer.startReplaceGroup(-1336164181);
        AppContainer graph = SettingsPages.graph(composer);
        SettingsHome.openColumn(ComposeBridges.padding(Modifier.Companion, 0.0F, 72.0F, 0.0F, 0.0F, 13), composer);
        Function0<Unit> close = () -> {
            dismiss.run();
            return Unit.INSTANCE;
        };
        // Back closes the dialog as its "Close" does, before the shell's back handler would pop the tab's stack.
        androidx.activity.compose.BackHandlerKt.BackHandler(true, close, composer, 0, 0);
        // Texts left uncoloured ("Renew with <partner>") take the primary text colour, the dark theme's content colour, as the
        // settings pages provide it (SettingsScaffold).
        ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                ComposeOutlines.rememberComposableLambda(-1336164182, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed2) -> {
                    SettingsHome.partner(SettingsHome.model(graph, c), graph, c);
                    SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_close, c, 0), close, null, null, null, null,
                            false, false, null, null, null, c, 0, 0, ROW_WITH_CAPTION);
                    return Unit.INSTANCE;
                }, composer), composer, 48);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
