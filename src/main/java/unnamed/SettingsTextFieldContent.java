/*
 * The body of SettingsComponents2.showTextField, which its callers use as a landscape media card
 * (title, artwork address, click, width, subtitle, watch progress, a badge drawn on it, a focus
 * callback, a second artwork address, selected, labels below, a long-press action): a lifted
 * surface 16:9 of its width showing the artwork (the second address when the first is null),
 * which sets loaded (the showTextField state keyed on that address) once it has loaded; the title
 * and subtitle inside the card while no artwork is shown or when the card has no labels below it;
 * the progress along its foot; the badge at its top end. Focus is kept in focused and reported to
 * onFocused when gained. Without labels below, the card itself takes the width and the focus
 * requester (with them, the column around it does).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsTextFieldContent implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final float width;
    public final xz1 onClick;
    public final xz1 onLongClick;
    public final xz1 onFocused;
    public final boolean withLabels;
    public final CoroutineScope scope;
    public final FocusRequester focusRequester;
    public final MutableState focused;
    public final String imageUrl;
    public final boolean labelsShown;
    public final String fallbackUrl;
    public final boolean selected;
    public final MutableState loaded;
    public final n02 badge;
    public final Float progress;
    public final String title;
    public final String subtitle;

    public SettingsTextFieldContent(Modifier modifier, float width, xz1 onClick, xz1 onLongClick, xz1 onFocused,
            boolean withLabels, CoroutineScope scope, FocusRequester focusRequester, MutableState focused, String imageUrl,
            boolean labelsShown, String fallbackUrl, boolean selected, MutableState loaded, n02 badge, Float progress,
            String title, String subtitle) {
        this.modifier = modifier;
        this.width = width;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocused = onFocused;
        this.withLabels = withLabels;
        this.scope = scope;
        this.focusRequester = focusRequester;
        this.focused = focused;
        this.imageUrl = imageUrl;
        this.labelsShown = labelsShown;
        this.fallbackUrl = fallbackUrl;
        this.selected = selected;
        this.loaded = loaded;
        this.badge = badge;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        float height = this.width * 9.0F / 16.0F;
        Modifier card = this.withLabels
                ? ComposeBridges.height(ModifierFactory.fillWidth, height)
                : ji0.o(ComposeBridges.size(this.modifier, this.width, height), this.focusRequester);
        String url = this.imageUrl != null ? this.imageUrl : this.fallbackUrl;
        Function1 onFocus = value -> {
            boolean gained = (Boolean) value;
            this.focused.setValue(gained);
            if (gained && this.onFocused != null) {
                this.onFocused.invoke();
            }
            return Unit.INSTANCE;
        };
        Function4 content = (Function4<BoxScope, Boolean, Composer, Integer, Unit>) (box, isFocused, c, ignored) -> {
            Function1 onLoaded = ok -> {
                this.loaded.setValue(ok);
                return Unit.INSTANCE;
            };
            boolean textInside = !this.withLabels || !((Boolean) this.loaded.getValue());
            Function3 inner = (Function3<BoxScope, Composer, Integer, Unit>) (scope, ic, ignored2) -> {
                if (textInside) {
                    ic.startReplaceGroup(1062196601);
                    DesignNodes.open(ic, ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), ic, 6), scope.align(ComposeBridges.paddingAll(Modifier.Companion, 10.0F),
                            Alignment.Companion.getBottomStart()));
                    TextLabel.render(this.title, AppTextStyles.labelStyle, null, 0L, 2, null, ic, 0, 36);
                    if (this.subtitle != null && this.subtitle.length() != 0) {
                        ic.startReplaceGroup(1062196602);
                        TextLabel.render(this.subtitle, AppTextStyles.hintStyle, null, 0L, 1, null, ic, 0, 36);
                    } else {
                        ic.startReplaceGroup(1062196603);
                    }
                    ic.endReplaceGroup();
                    ic.endNode();
                } else {
                    ic.startReplaceGroup(1062196604);
                }
                ic.endReplaceGroup();
                if (this.progress != null) {
                    ic.startReplaceGroup(1062196605);
                    Controls.ProgressBar(this.progress, scope.align(ModifierFactory.fillWidth, Alignment.Companion.getBottomStart()),
                            0L, 0L, 3.0F, ic, 0, 12);
                } else {
                    ic.startReplaceGroup(1062196606);
                }
                ic.endReplaceGroup();
                if (this.badge != null) {
                    ic.startReplaceGroup(1062196607);
                    DesignNodes.open(ic, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                            scope.align(ComposeBridges.paddingAll(Modifier.Companion, 6.0F), Alignment.Companion.getTopEnd()));
                    this.badge.invoke(ic, 0);
                    ic.endNode();
                } else {
                    ic.startReplaceGroup(1062196608);
                }
                ic.endReplaceGroup();
                return Unit.INSTANCE;
            };
            AppUtilsKt.artworkImage(this.title, ModifierFactory.fillMaxSize, tk7.a, textInside && url != null, url, true, onLoaded,
                    inner, c, 0, 0);
            return Unit.INSTANCE;
        };
        SurfaceRow.render(this.onClick, card, Direction.Lift, tk7.a, ColorTheme.surface, this.selected, this.onLongClick, onFocus,
                content, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
