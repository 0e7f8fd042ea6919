/*
 * The language page (SettingsScreenContent2, the General tab's "language" sub-page): "Same as TV"
 * (an empty tag, with the TV's language) and each of the app's languages (SupportedLanguages) by its
 * own name, with the language it is in below when that differs. Choosing one closes the page and,
 * when it is not the current one, hands its tag to onSelect (LanguageChoice: kept, the activity recreated).
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeUtils2 {
    private ComposeUtils2() {
    }

    /** SettingsItem's defaults bits for a row with a title, a click and a caption (as SettingsHome's rows). */
    private static final int ROW_WITH_CAPTION = 2036;

    public static void LanguageSettingsRow(String currentTag, boolean debuggable, zz1 onSelect, xz1 onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(947857891);
        // Back closes the page (onDismiss), before the shell's back handler would pop the tab's stack.
        androidx.activity.compose.BackHandlerKt.BackHandler(true, (Function0<Unit>) () -> {
            onDismiss.invoke();
            return Unit.INSTANCE;
        }, composer, 0, 0);
        SettingsHome.openColumn(Modifier.Companion, composer);
        SettingsComponents.SectionHeader(0, composer, Modifier.Companion, StringResources_androidKt.stringResource(R.string.settings_language, composer, 0));
        Locale shown = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);
        List<String> tags = new ArrayList<>();
        tags.add("");
        tags.addAll(SupportedLanguages.all);
        for (String tag : tags) {
            composer.startMovableGroup(947857892, tag);
            String label;
            String caption;
            if (tag.isEmpty()) {
                label = StringResources_androidKt.stringResource(R.string.settings_language_tv, new Object[]{Locale.getDefault().getDisplayLanguage(shown)}, composer, 0);
                caption = StringResources_androidKt.stringResource(R.string.settings_language_tv_sub, composer, 0);
            } else {
                Locale locale = Locale.forLanguageTag(tag);
                label = locale.getDisplayName(locale);
                caption = locale.getDisplayName(shown);
                if (caption.equals(label)) {
                    caption = null;
                }
            }
            Function0<Unit> choose = () -> {
                onDismiss.invoke();
                if (!tag.equals(currentTag)) {
                    onSelect.invoke(tag);
                }
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(label, choose, null, caption, null, null, false, false, null, null, null, composer, 0, 0,
                    ROW_WITH_CAPTION);
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A sports team's follow button, as Function2Lambda's default kind restarts it: Effects.FollowButton. */
    public static void FollowSportButton(String team, boolean following, ActionCallback3 onToggle, Composer composer, int changed) {
        Effects.FollowButton(team, following, onToggle, composer, changed);
    }
}
