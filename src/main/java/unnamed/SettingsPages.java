/*
 * The pages of the settings destinations the settings root scaffolds under a tab (SettingsScreens2.
 * showDestination's lambdas): the provider and guide pages (ProviderScreens, as the shell draws them),
 * the add-a-media-server form, Trakt's section (SettingsScreens.showTraktSection over TraktViewModel), and for the destinations whose pages the tree does not hold (a
 * provider's diagnostics, local channels, diagnostics) the shell's "coming soon" card with the settings text (a media server's
 * users are LambdaSwitch's kind 20). The graph is the application's (LocalContext).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.app.VersoApp;
import com.tordavex.direct.R;

public final class SettingsPages {
    private SettingsPages() {
    }

    public static AppContainer graph(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ((VersoApp) context.getApplicationContext()).getGraph();
    }

    public static void page(NavigationEvent destination, StateHolder2 nav, Composer composer) {
        composer.startReplaceGroup(-1307422186);
        AppContainer graph = graph(composer);
        ProvidersSettings model = graph.shellSession.getValue().getProviders();
        Modifier page = Modifier.Companion;
        if (destination instanceof com.tordavex.app.shell.Dest$ProviderDetail) {
            ProviderScreens.providerDetail(model, ((com.tordavex.app.shell.Dest$ProviderDetail) destination).providerId, nav, page, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$EditProvider) {
            ProviderScreens.editProvider(model, ((com.tordavex.app.shell.Dest$EditProvider) destination).providerId, nav, page, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$AddGuide) {
            ProviderScreens.addGuide(model, nav, page, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$GuideDetail) {
            ProviderScreens.guideDetail(model, ((com.tordavex.app.shell.Dest$GuideDetail) destination).guideId, nav, page, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$AddMediaServer) {
            AddMediaServerScreen.show(graph.mediaServerBrowser.getValue(), nav, page, composer);
        } else if (destination instanceof com.tordavex.app.shell.Dest$TraktSettings) {
            // Trakt's page: the first commit's Trakt section over the settings root's Trakt view model (its buttons sent to it).
            TraktViewModel trakt = SettingsScreens2.obtainTraktViewModel(graph.orchestrator, composer);
            TraktUiState state = (TraktUiState) androidx.compose.runtime.SnapshotStateKt.collectAsState(trakt.statusState, null, composer, 0, 1).getValue();
            Object onEvent = composer.rememberedValue();
            if (onEvent == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onEvent = (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) event -> {
                    trakt.onEvent(event);
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(onEvent);
            }
            // The section draws its column without the modifier it is given: the settings pages' padding is a box around it.
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false),
                    ComposeBridges.paddingSymmetric(page, 48.0F, 8.0F, 0));
            SettingsScreens.showTraktSection(state, System.currentTimeMillis(), (kotlin.jvm.functions.Function1) onEvent, page, composer, 0);
            composer.endNode();
        } else {
            CommonHelpers.comingSoon(StringResources_androidKt.stringResource(R.string.app_coming_settings, composer, 0), "M2", page, composer, 0);
        }
        composer.endReplaceGroup();
    }
}
