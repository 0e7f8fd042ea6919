/*
 * The pages of the settings destinations the settings root scaffolds under a tab (SettingsScreens2.
 * showDestination's lambdas): the provider and guide pages (ProviderScreens, as the shell draws them),
 * the add-a-media-server form, and for the destinations whose pages the tree does not hold (a media
 * server's users, a provider's diagnostics, local channels, Trakt, diagnostics) the shell's "coming
 * soon" card with the settings text. The graph is the application's (LocalContext).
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
        } else {
            CommonHelpers.comingSoon(StringResources_androidKt.stringResource(R.string.app_coming_settings, composer, 0), "M2", page, composer, 0);
        }
        composer.endReplaceGroup();
    }
}
