/*
 * A section entry (CarouselItemContent's section list, whose screen is in no file of the tree): the
 * entry's title on a full-width surface; OK runs onSelect, holding OK onExtra (the entry's further
 * actions). Every entry but the section's first keeps a small gap above it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class SectionViews {
    private SectionViews() {
    }

    public static void SectionEntryItem(SectionEntry entry, boolean isFirst, xz1 onSelect, xz1 onExtra, Modifier modifier,
                                        Composer composer, int changed) {
        composer.startReplaceGroup(1699387375);
        Function4 content = (Function4<Object, Boolean, Composer, Integer, Unit>) (box, focused, c, ignored) -> {
            CoreViewUtils.text(entry.title, TypeStyles.LABEL, ComposeBridges.paddingSymmetric(Modifier.Companion, 14.0F, 8.0F, 0),
                    focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, c, 0, 32);
            return Unit.INSTANCE;
        };
        Modifier placed = isFirst ? modifier : ComposeBridges.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
        SurfaceRow.Surface(onSelect, SizeKt.fillMaxWidth(placed, 1.0F), Direction.Fill, AppShapes.SMALL, ColorTheme.surface,
                false, onExtra, null, content, composer, 0, 0x80);
        composer.endReplaceGroup();
    }
}
