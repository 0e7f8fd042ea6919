/*
 * A match list entry (CarouselItemContent's kind 0 list, whose screen is in no file of the tree): the
 * row's channel name on a full-width surface, marked while the user has dealt with it (checked); OK runs
 * onClick. Drawn like the guide picker's entries.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListEntryViews {
    private ListEntryViews() {
    }

    public static void ListEntryItem(ListEntry entry, xz1 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(1885062085);
        Function4 content = (Function4<Object, Boolean, Composer, Integer, Unit>) (box, focused, c, ignored) -> {
            CoreViewUtils.text(entry.item.name, TypeStyles.LABEL, ComposeBridges.paddingSymmetric(Modifier.Companion, 14.0F, 8.0F, 0),
                    focused ? ColorTheme.focusedText : entry.checked ? ColorTheme.accent : ColorTheme.primaryText, 1, null, c, 0, 32);
            return Unit.INSTANCE;
        };
        SurfaceRow.Surface(onClick, SizeKt.fillMaxWidth(modifier, 1.0F), Direction.Fill, AppShapes.SMALL, ColorTheme.surface,
                entry.checked, null, null, content, composer, 0, 0xC0);
        composer.endReplaceGroup();
    }
}
