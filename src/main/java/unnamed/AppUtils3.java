/*
 * R8-outlined static helpers; each member stands for one Kotlin standard-library call the compiled
 * code made and delegates to it. compareNullable is kotlin.comparisons' compareValues (nulls first),
 * the step of compareValuesBy that HybridLogicalClock.compareTo runs per selector. VpnSetupContent
 * is the VPN settings' sub-page the settings overlay (SettingsScreenContent2) draws under the VPN
 * rows, by the navigator's text: "vpn-location" the location list (ScreenContent's kind 5: Fastest
 * server, then the countries with up to three cities, a Plus country locked on a free plan),
 * "vpn-setup" the provider list (SwitchLambda's kind 12: the three sign-in providers, the five that
 * take a key, and Another VPN) or, once one is chosen, its sign-in form (ScreenLambda's kind 9: the
 * provider's steps, the account number, token, username and password or pasted configuration by
 * provider, the refusal, and where the login or key stays). Written lowered, like the screens beside it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;

import com.tordavex.core.vpn.LocationChoice$Automatic;
import com.tordavex.core.vpn.LocationChoice$Country;
import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppUtils3 {
    /**
     * The sports gate's footer content (BrowseComponents.roundedBox's flow row, ScreenContentRenderer's
     * default kind): one chip per sport, in the tree's order (soccer, American football, basketball, ice
     * hockey, baseball, motorsport, tennis, golf, rugby, MMA), each its name in the caption style and
     * highlight colour on the surface colour, padded 8 by 3 in the pill shape.
     */
    public static final kotlin.jvm.functions.Function3 defaultLambda = (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, c, changedArg) -> {
        Composer composer = (Composer) c;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String[] names = {ReaderOptions.sportName(com.tordavex.core.api.Sport.SOCCER), ResourceStrings.getString2(R.string.browse_gate_sport_american_football),
                    ReaderOptions.sportName(com.tordavex.core.api.Sport.BASKETBALL), ResourceStrings.getString2(R.string.browse_gate_sport_ice_hockey),
                    ReaderOptions.sportName(com.tordavex.core.api.Sport.BASEBALL), ReaderOptions.sportName(com.tordavex.core.api.Sport.MOTORSPORT),
                    ReaderOptions.sportName(com.tordavex.core.api.Sport.TENNIS), ReaderOptions.sportName(com.tordavex.core.api.Sport.GOLF),
                    ReaderOptions.sportName(com.tordavex.core.api.Sport.RUGBY), ReaderOptions.sportName(com.tordavex.core.api.Sport.MMA)};
            for (String sport : names) {
                Modifier chip = MediaUtils.padSymmetric(ComposeBridges.background(androidx.compose.ui.draw.ClipKt.clip(Modifier.Companion, SurfaceColor.brush),
                        ColorTheme.SURFACE, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 8.0f, 3.0f);
                DesignNodes.open(composer, androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false), chip);
                TextLabel.render(sport, TextStyles.CAPTION, null, ColorTheme.HIGHLIGHT, 0, null, composer, 0, 52);
                composer.endNode();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    };

    /** The shape a background takes when none is named (the film overlay's icon circle, clipped first): RectangleShape. */
    public static final androidx.compose.ui.graphics.Shape defaultSpec = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private AppUtils3() {
    }

    public static int compareNullable(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * SettingsItem's defaults bits for a row with a title, a click and a caption. A row whose mark or
     * colour comes and goes passes it (null or not) with the same bits on every pass.
     */
    private static final int ROW = 2036;

    /** The same sub-page as SettingsScreenContent2 calls it, with the phone companion's status (VpnNavigator), which it does not show. */
    public static void VpnSetupContent(VpnState state, zz1 onEvent, StringState navigator, VpnNavigator companion, Composer composer, int changed) {
        VpnSetupContent(state, onEvent, navigator, composer, changed);
    }

    /** The VPN sub-page the navigator names: the location list or the setup (providers, then one's sign-in form); nothing otherwise. */
    public static void VpnSetupContent(VpnState state, zz1 onEvent, StringState navigator, Composer composer, int changed) {
        composer.startReplaceGroup(-1744310101);
        String page = navigator.getText();
        if ("vpn-location".equals(page)) {
            composer.startReplaceGroup(-1744310102);
            vpnLocations(state, onEvent, navigator, composer);
        } else if ("vpn-setup".equals(page) && state.getDialog() instanceof ProviderSignIn) {
            composer.startReplaceGroup(-1744310103);
            vpnSignIn(state, (ProviderSignIn) state.getDialog(), onEvent, composer);
        } else if ("vpn-setup".equals(page)) {
            composer.startReplaceGroup(-1744310104);
            vpnProviders(state, onEvent, composer);
        } else {
            composer.startReplaceGroup(-1744310105);
        }
        composer.endReplaceGroup();
        if (page != null) {
            composer.startReplaceGroup(-1744310116);
            // Done: the sub-page closes (ActionDispatcher2's kind 5).
            Function0<Unit> done = () -> {
                onEvent.b(VpnDoneAction.INSTANCE);
                navigator.setText(null);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(ComposeOutlines.stringResource(R.string.settings_done, composer), done, null, null, null, null, false, false,
                    null, null, null, composer, 0, 0, ROW | 8);
        } else {
            composer.startReplaceGroup(-1744310117);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** Fastest server, then a row per country (its name, Plus marked; up to three cities, or locked on a free plan); a choice closes the list. */
    private static void vpnLocations(VpnState state, zz1 onEvent, StringState navigator, Composer composer) {
        LocationChoice$Automatic automatic = LocationChoice$Automatic.INSTANCE;
        boolean autoSelected = automatic.equals(state.getLocation());
        Function0<Unit> onAuto = () -> {
            onEvent.b(new SignInTarget(automatic));
            navigator.setText(null);
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(ResourceStrings.getLocationLabel(automatic), onAuto, null,
                ComposeOutlines.stringResource(R.string.settings_vpn_auto_sub, composer), autoSelected ? "\u2713" : null, null, false, false, null, null,
                null, composer, 0, 0, ROW & ~16);
        List<ServerGroup> groups = state.getServerGroups();
        if (groups != null) {
            composer.startReplaceGroup(-1744310106);
            SettingsComponents.SectionHeader(0, composer, Modifier.Companion, ComposeOutlines.stringResource(R.string.settings_vpn_countries, composer));
            String selectedCode = state.getLocation() instanceof LocationChoice$Country ? ((LocationChoice$Country) state.getLocation()).code : null;
            boolean free = state.getTier() == AccessTier.FREE;
            for (ServerGroup group : groups) {
                composer.startMovableGroup(-1744310107, group.getCountry());
                boolean selected = group.getCountry().equalsIgnoreCase(selectedCode == null ? "" : selectedCode);
                boolean locked = group.isPremium() && free;
                String name = ResourceStrings.getCountryName(group.getCountry());
                String label = group.isPremium() ? ResourceStrings.formatString(R.string.settings_vpn_country_plus, name) : name;
                List<String> cities = group.getCities().size() > 3 ? group.getCities().subList(0, 3) : group.getCities();
                String caption = locked ? ComposeOutlines.stringResource(R.string.settings_vpn_not_in_plan, composer) : String.join(" \u00b7 ", cities);
                String code = group.getCountry();
                Function0<Unit> choose = () -> {
                    if (!locked) {
                        onEvent.b(new SignInTarget(new LocationChoice$Country(code)));
                        navigator.setText(null);
                    }
                    return Unit.INSTANCE;
                };
                SettingsComponents.SettingsItem(label, choose, null, caption, selected ? "\u2713" : null, null, false, false, null,
                        locked ? ComposeBridges.boxedColor(ColorTheme.muted) : null, null, composer, 0, 0, ROW & ~16 & ~512);
                composer.endMovableGroup();
            }
        } else {
            composer.startReplaceGroup(-1744310108);
        }
        composer.endReplaceGroup();
    }

    /** The providers to set up, as the provider list groups them (only those the sign-in layer supports). */
    private static void vpnProviders(VpnState state, zz1 onEvent, Composer composer) {
        VpnProvider[][] groups = {{VpnProvider.MULLVAD, VpnProvider.NORDVPN, VpnProvider.PIA},
                {VpnProvider.PROTONVPN, VpnProvider.SURFSHARK, VpnProvider.WINDSCRIBE, VpnProvider.AIRVPN, VpnProvider.IVPN}};
        int[] headers = {R.string.settings_ms_sign_in, R.string.settings_vpn_paste_key};
        for (int i = 0; i < groups.length; i++) {
            SettingsComponents.SectionHeader(0, composer, Modifier.Companion, ComposeOutlines.stringResource(headers[i], composer));
            for (VpnProvider provider : groups[i]) {
                composer.startMovableGroup(-1744310109, provider);
                if (state.getProviders().contains(provider)) {
                    composer.startReplaceGroup(-1744310110);
                    Function0<Unit> open = () -> {
                        onEvent.b(new SourceTarget(provider));
                        return Unit.INSTANCE;
                    };
                    SettingsComponents.SettingsItem(ResourceStrings.getProviderName(provider), open, null, null, null, null, false, false, null, null, null,
                            composer, 0, 0, ROW | 8);
                } else {
                    composer.startReplaceGroup(-1744310111);
                }
                composer.endReplaceGroup();
                composer.endMovableGroup();
            }
        }
        SettingsComponents.SectionHeader(0, composer, Modifier.Companion, ComposeOutlines.stringResource(R.string.settings_vpn_other, composer));
        Function0<Unit> other = () -> {
            onEvent.b(new SourceTarget(VpnProvider.CUSTOM));
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(ComposeOutlines.stringResource(R.string.settings_vpn_another, composer), other, null,
                ComposeOutlines.stringResource(R.string.settings_vpn_how_config_file, composer), null, null, false, false, null, null, null, composer, 0, 0, ROW);
    }

    /**
     * One provider's sign-in: its steps (numbered when more than one), its form (Mullvad an account
     * number, NordVPN a token, PIA a username and password, the others a pasted configuration), the
     * refusal, and where the login or the key stays. The button waits while a sign-in runs.
     */
    private static void vpnSignIn(VpnState state, ProviderSignIn dialog, zz1 onEvent, Composer composer) {
        VpnProvider provider = dialog.getProvider();
        composer.startMovableGroup(-1744310112, provider);
        TextLabel.Text(ResourceStrings.getProviderName(provider), TextStyles.title, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
        List<String> steps = ResourceStrings.getSetupSteps(provider);
        for (int i = 0; i < steps.size(); i++) {
            String step = steps.size() > 1 ? ComposeOutlines.stringResource(R.string.settings_numbered_step, new Object[]{i + 1, steps.get(i)}, composer)
                    : steps.get(i);
            TextLabel.Text(step, TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
        }
        MutableState[] fields = vpnFields(composer);
        boolean sent = dialog.isBusy();
        switch (provider) {
            case MULLVAD:
                vpnField(ComposeOutlines.stringResource(R.string.settings_vpn_how_account_number, composer),
                        ComposeOutlines.stringResource(R.string.settings_vpn_16_digits, composer), fields[0], false, composer);
                vpnSubmit(ComposeOutlines.stringResource(R.string.settings_ms_sign_in, composer), sent,
                        () -> onEvent.b(new OpenSettingsTarget((String) fields[0].getValue())), composer);
                break;
            case NORDVPN:
                vpnField(ComposeOutlines.stringResource(R.string.settings_vpn_how_access_token, composer), "", fields[0], false, composer);
                vpnSubmit(ComposeOutlines.stringResource(R.string.settings_ms_sign_in, composer), sent,
                        () -> onEvent.b(new OpenAccountTarget((String) fields[0].getValue())), composer);
                break;
            case PIA:
                vpnField(ComposeOutlines.stringResource(R.string.settings_vpn_username, composer), "", fields[0], false, composer);
                vpnField(ComposeOutlines.stringResource(R.string.onboarding_password, composer), "", fields[1], true, composer);
                vpnSubmit(ComposeOutlines.stringResource(R.string.settings_ms_sign_in, composer), sent,
                        () -> onEvent.b(new OpenLinkTarget((String) fields[0].getValue(), (String) fields[1].getValue())), composer);
                break;
            default:
                vpnField(ComposeOutlines.stringResource(R.string.settings_vpn_or_paste, composer), "PrivateKey = \u2026", fields[0], false, composer);
                vpnSubmit(ComposeOutlines.stringResource(R.string.settings_vpn_add_key_button, composer), sent,
                        () -> onEvent.b(new ImportTarget((String) fields[0].getValue())), composer);
                break;
        }
        String refusal = dialog.getError() != null ? VpnPageModel.signInFailure(dialog.getError())
                : dialog.getProblem() != null ? VpnPageModel.problemText(dialog.getProblem()) : null;
        if (refusal != null) {
            composer.startReplaceGroup(-1744310118);
            TextLabel.Text(refusal, TextStyles.caption, null, SettingsComponents.warningColor, 0, null, composer, 0, 52);
        } else {
            composer.startReplaceGroup(-1744310119);
        }
        composer.endReplaceGroup();
        TextLabel.Text(ComposeOutlines.stringResource(provider.getKind() == ProviderKind.SIGN_IN ? R.string.settings_vpn_login_stays
                : R.string.settings_vpn_key_stays, composer), TextStyles.caption, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
        composer.endMovableGroup();
    }

    /** The form's two texts, remembered per form. */
    private static MutableState[] vpnFields(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new MutableState[]{SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy())};
            composer.updateRememberedValue(value);
        }
        return (MutableState[]) value;
    }

    /** A labelled text field (tagged "field:" and its label) with its hint under it; a password is masked. */
    private static void vpnField(String label, String hint, MutableState value, boolean password, Composer composer) {
        composer.startMovableGroup(-1744310113, label);
        TextLabel.Text(label, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1<Object, Unit>) text -> {
                value.setValue(text);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(remembered);
        }
        Modifier box = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.border(ComposeBridges.width(Modifier.Companion, 460.0F), 1.0F,
                ColorTheme.outline, ComposeBridges.roundedCornerShape(8.0F)), ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField((String) value.getValue(), (Function1) remembered,
                TestTagKt.testTag(box, "field:" + label), true, false, ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText), null, null, true,
                1, 1, password ? new PasswordVisualTransformation('\u2022') : null, null, null, ComposeBridges.solidColor(ColorTheme.primaryText), null,
                composer, 0, 0, 64 | 128 | (password ? 0 : 2048) | 4096 | 8192 | 32768);
        if (!hint.isEmpty()) {
            composer.startReplaceGroup(-1744310114);
            TextLabel.Text(hint, TextStyles.footnote, null, ColorTheme.muted, 1, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1744310115);
        }
        composer.endReplaceGroup();
        composer.endMovableGroup();
    }

    /** The form's button; while its sign-in runs it does nothing. */
    private static void vpnSubmit(String label, boolean busy, Runnable submit, Composer composer) {
        Function0<Unit> onClick = () -> {
            if (!busy) {
                submit.run();
            }
            return Unit.INSTANCE;
        };
        Buttons.button(label, onClick, null, null, !busy, 0.0F, composer, 0, 44);
    }

    /** kotlin's compareBy(vararg selectors) (CategoryFilter's default rules). */
    public static CompositeComparator compareBy(kotlin.jvm.functions.Function1... selectors) {
        return new CompositeComparator(selectors);
    }
}
