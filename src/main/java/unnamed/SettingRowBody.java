/*
 * The content of SettingsComponents2.showSettingRow's surface, which its callers use as a
 * portrait poster card (R8 gave this lambda the name of SettingsRows' SettingsRowContent, an
 * unrelated one): the artwork (the second address when the first is null) filling the card; the
 * title, and the subtitle under it, over a dark foot while the card is focused or has no artwork;
 * the favourite badge (SettingsComponents2.showFooter) at the top end when highlighted; the
 * trailing content, when given, at the bottom end. focused is the card's own focus state.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SettingRowBody implements Function4<BoxScope, Boolean, Composer, Integer, Unit> {
    public final String imageUrl;
    public final String fallbackUrl;
    public final MutableState focused;
    public final String subtitle;
    public final n02 trailing;
    public final boolean highlighted;
    public final String title;
    public final float width;

    public SettingRowBody(String imageUrl, String fallbackUrl, MutableState focused, String subtitle, n02 trailing,
            boolean highlighted, String title, float width) {
        this.imageUrl = imageUrl;
        this.fallbackUrl = fallbackUrl;
        this.focused = focused;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.highlighted = highlighted;
        this.title = title;
        this.width = width;
    }

    @Override
    public Unit invoke(BoxScope box, Boolean isFocused, Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 0x93) != 0x92, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The surface reports its focus; the row keeps it for its restart.
        if (!isFocused.equals(this.focused.getValue())) {
            this.focused.setValue(isFocused);
        }
        String url = this.imageUrl != null ? this.imageUrl : this.fallbackUrl;
        boolean caption = isFocused || url == null;
        Function3 inner = (Function3<BoxScope, Composer, Integer, Unit>) (scope, c, ignored) -> {
            if (caption) {
                c.startReplaceGroup(845233748);
                DesignNodes.open(c, ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), c, 6),
                        scope.align(ComposeBridges.paddingAll(ModifierFactory.fillWidth, 8.0F), Alignment.Companion.getBottomStart()));
                TextLabel.render(this.title, AppTextStyles.labelStyle, null, 0L, 2, null, c, 0, 36);
                if (this.subtitle != null && this.subtitle.length() != 0) {
                    c.startReplaceGroup(845233749);
                    TextLabel.render(this.subtitle, AppTextStyles.hintStyle, null, 0L, 1, null, c, 0, 36);
                } else {
                    c.startReplaceGroup(845233750);
                }
                c.endReplaceGroup();
                c.endNode();
            } else {
                c.startReplaceGroup(845233751);
            }
            c.endReplaceGroup();
            if (this.highlighted) {
                c.startReplaceGroup(845233752);
                SettingsComponents2.showFooter(0, 0, c,
                        scope.align(ComposeBridges.paddingAll(Modifier.Companion, 6.0F), Alignment.Companion.getTopEnd()));
            } else {
                c.startReplaceGroup(845233753);
            }
            c.endReplaceGroup();
            if (this.trailing != null) {
                c.startReplaceGroup(845233754);
                DesignNodes.open(c, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                        scope.align(ComposeBridges.paddingAll(Modifier.Companion, 6.0F), Alignment.Companion.getBottomEnd()));
                this.trailing.invoke(c, 0);
                c.endNode();
            } else {
                c.startReplaceGroup(845233755);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        };
        AppUtilsKt.artworkImage(this.title, ModifierFactory.fillMaxSize, tk7.a, caption && url != null, url, true, (Function1) null,
                inner, composer, 0, 64);
        return Unit.INSTANCE;
    }
}
