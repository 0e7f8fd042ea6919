/*
 * The General tab's section (SettingsScreenContent: debuggable, the device facts, the version, the
 * update's state, the partner's branding, the language tag, the sub-page navigator and the general
 * items' actions, SettingsActions kind 10): the language ("Same as TV (...)" while none is chosen,
 * else the language's name; it opens the language page), the update row (SettingsHome's: the app's
 * version until a release is held, then the release), the partner (its account once the app is
 * branded, else "Enter your code": either opens the partner dialog) and, in a debuggable build,
 * diagnostics.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.data.partner.PartnerBranding;
import com.tordavex.direct.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeViewUtils {
    private ComposeViewUtils() {
    }

    /**
     * A sports event page's title and "none" items (HeroSection): the heading over the event's channels ("Your
     * channels", the tree's section title, LabelContent's title kind), and the note that none of the user's channels
     * carries the event (the sports card's own text for it).
     */
    public static final Function3<LazyItemScope, Composer, Integer, Unit> emptyCodecC = (scope, composer, changed) -> {
        new LabelContent(StringResources_androidKt.stringResource(R.string.ds_shelf_your_channels, composer, 0), (byte) 1).invoke(null, composer, 0);
        return Unit.INSTANCE;
    };
    public static final Function3<LazyItemScope, Composer, Integer, Unit> emptyCodecD = (scope, composer, changed) -> {
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.browse_sports_not_on_your_channels, composer, 0), TextStyles.subtitle, null,
                ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
        return Unit.INSTANCE;
    };

    /** SettingsItem's defaults bits for a row with a title, a click and a caption (as SettingsHome's rows). */
    private static final int ROW_WITH_CAPTION = 2036;

    public static void SettingsScreen(boolean debuggable, DeviceFacts device, String versionName, String returnKey, UpdateState update, boolean partnerProgram,
            PartnerBranding branding, String languageTag, StringState navigator, ActionCallback3 dispatch, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1925040641);
        SettingsDispatcher holder = SettingsSections.holder(composer);
        SettingsHomeModel model = SettingsHome.model(holder.graph, composer);
        SettingsHome.openColumn(Modifier.Companion, composer);
        Locale shown = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);
        String language = languageTag.isEmpty()
                ? StringResources_androidKt.stringResource(R.string.settings_language_tv, new Object[]{Locale.getDefault().getDisplayLanguage(shown)}, composer, 0)
                : Locale.forLanguageTag(languageTag).getDisplayName(shown);
        row(StringResources_androidKt.stringResource(R.string.settings_language, composer, 0), language, PartnerDialog.LANGUAGE, dispatch, composer);
        SettingsHome.update(model, versionName, composer);
        if (partnerProgram && branding != null) {
            composer.startReplaceGroup(-1925040642);
            row(StringResources_androidKt.stringResource(R.string.settings_pd_partner_account, new Object[]{branding.getName()}, composer, 0),
                    StringResources_androidKt.stringResource(R.string.settings_pd_partner_account_sub, new Object[]{branding.getName()}, composer, 0),
                    PartnerDialog.PARTNER_ACCOUNT, dispatch, composer);
        } else if (partnerProgram) {
            composer.startReplaceGroup(-1925040643);
            row(StringResources_androidKt.stringResource(R.string.onboarding_code_title, composer, 0),
                    StringResources_androidKt.stringResource(R.string.onboarding_code_lead, composer, 0), PartnerDialog.PARTNER_CODE, dispatch, composer);
        } else {
            composer.startReplaceGroup(-1925040644);
        }
        composer.endReplaceGroup();
        if (debuggable) {
            composer.startReplaceGroup(-1925040645);
            row(StringResources_androidKt.stringResource(R.string.settings_dx_title, composer, 0), null, PartnerDialog.DIAGNOSTICS, dispatch, composer);
        } else {
            composer.startReplaceGroup(-1925040646);
        }
        composer.endReplaceGroup();
        // About, the last general item (its page: the app's name and version); the tree holds no label of its own for it: the app's name.
        row(StringResources_androidKt.stringResource(R.string.app_name, composer, 0), null, PartnerDialog.ABOUT, dispatch, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    private static void row(String title, String caption, PartnerDialog item, ActionCallback3 dispatch, Composer composer) {
        Function0<Unit> choose = () -> {
            dispatch.invoke(item);
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(title, choose, null, caption, null, null, false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
    }
}
