/*
 * R8-outlined static helpers; each member stands for one Kotlin standard-library call the compiled
 * code made and delegates to it. compareNullable is kotlin.comparisons' compareValues (nulls first),
 * the step of compareValuesBy that HybridLogicalClock.compareTo runs per selector.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class AppUtils3 {
    private AppUtils3() {
    }

    public static int compareNullable(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * The VPN's set-up content (SettingsScreenContent2's VPN sub-page; the VPN tab's section forwards to it) over the VPN
     * view model's state: written minimal here by the settings root's helper until the VPN's own page lands (issue 21):
     * the VPN's heading and the providers it offers, each chosen sent to the view model (its sign-in dialog opens).
     */
    public static void VpnSetupContent(VpnState state, zz1 onEvent, StringState navigator, VpnNavigator companion, androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-530000001);
        SettingsHome.openColumn(androidx.compose.ui.Modifier.Companion, composer);
        SettingsComponents.SectionHeader(0, composer, androidx.compose.ui.Modifier.Companion,
                androidx.compose.ui.res.StringResources_androidKt.stringResource(com.tordavex.direct.R.string.browse_gate_feature_vpn, composer, 0));
        for (VpnProvider provider : state.getProviders()) {
            composer.startMovableGroup(-530000002, provider);
            kotlin.jvm.functions.Function0<kotlin.Unit> choose = () -> {
                onEvent.invoke(new SourceTarget(provider));
                return kotlin.Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(provider.name(), choose, null, null, null, null, false, false, null, null, null, composer, 0, 0, 2036);
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }
}
