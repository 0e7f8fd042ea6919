/*
 * The expandable card's header (ExpandableCardContent calls it; held nowhere in the tree): a settings
 * row with the title and the subtitle as its caption, led by the collapse indicator; choosing it hands
 * onToggle the card's new expanded value (the current collapsed one); while expanded the card's body
 * (content) follows it. Defaults (bits of defaults): 4 no modifier, 32 not highlighted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderRows {
    private HeaderRows() {
    }

    public static void HeaderRow(String title, Collapse collapse, Modifier modifier, boolean collapsed, String subtitle, boolean highlighted,
            ActionCallback3 onToggle, Function2 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1930261406);
        Modifier rowModifier = (defaults & 4) != 0 ? null : modifier;
        boolean showDivider = (defaults & 32) == 0 && highlighted;
        Function0 toggle = () -> {
            onToggle.invoke(collapsed);
            return Unit.INSTANCE;
        };
        // SettingsItem's omitted arguments: badge, toggle, enabled, trailing and footer; the modifier and caption when absent.
        int omitted = 16 | 32 | 64 | 512 | 1024 | (rowModifier == null ? 4 : 0) | (subtitle == null ? 8 : 0);
        SettingsComponents.SettingsItem(title, toggle, rowModifier, subtitle, null, null, false, showDivider,
                collapsed ? collapse.collapsedIcon : collapse.expandedIcon, null, null, composer, 0, 0, omitted);
        if (!collapsed) {
            composer.startReplaceGroup(-1930261407);
            content.invoke(composer, 6);
        } else {
            composer.startReplaceGroup(-1930261408);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
