/*
 * The content a settings tile (ThemedTextBlock kind 0) draws over its artwork (ArtworkDefaults'
 * artworkImage hands it the tile's box scope): in the tile's bottom-start corner, padded 12, the
 * optional leading slot, the tile's label in the title style, its optional subtitle in the caption
 * style and secondary colour, and, when a progress fraction is given, a thin bar filled that far
 * in the accent colour; while busy (the tile is disabled meanwhile) a small accent ring in its
 * top-end corner (a still mark: an endless spinner would keep a test's frame clock busy).
 * ThemedTextBlock builds it as kind 0 and remembers it as a composable lambda, so it takes (box
 * scope, composer, changed).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedTextContent implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public final Function2 leading;
    public final Float progress;
    public final String subtitle;
    public final String label;
    public final boolean busy;

    public ThemedTextContent(byte kind, Function2 leading, Float progress, String subtitle, String label, boolean busy) {
        this.kind = kind;
        this.leading = leading;
        this.progress = progress;
        this.subtitle = subtitle;
        this.label = label;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope scope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if (!composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier column = ComposeBridges.paddingAll(scope.align(Modifier.Companion, Alignment.Companion.getBottomStart()), 12.0F);
        DesignNodes.open(composer, ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignment.Companion.getStart(),
                composer, 6), column);
        if (leading != null) {
            composer.startReplaceGroup(1380617201);
            leading.invoke(composer, 0);
        } else {
            composer.startReplaceGroup(1380617202);
        }
        composer.endReplaceGroup();
        if (label != null) {
            composer.startReplaceGroup(1380617203);
            TextLabel.Text(label, TextStyles.title, null, ColorTheme.primaryText, 1, null, composer, 0, 32);
        } else {
            composer.startReplaceGroup(1380617204);
        }
        composer.endReplaceGroup();
        if (subtitle != null) {
            composer.startReplaceGroup(1380617205);
            TextLabel.Text(subtitle, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 32);
        } else {
            composer.startReplaceGroup(1380617206);
        }
        composer.endReplaceGroup();
        if (progress != null) {
            composer.startReplaceGroup(1380617207);
            float fraction = Math.max(0.0F, Math.min(1.0F, progress));
            Modifier track = ComposeBridges.background(ComposeBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 4.0F),
                    ColorTheme.outline, SurfaceColor.pill);
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false), track);
            ComposeOutlines.Box(ComposeBridges.background(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, fraction), 1.0F), ColorTheme.accent,
                    SurfaceColor.pill), composer, 0);
            composer.endNode();
        } else {
            composer.startReplaceGroup(1380617208);
        }
        composer.endReplaceGroup();
        composer.endNode();
        if (busy) {
            composer.startReplaceGroup(1380617209);
            Modifier corner = ComposeBridges.paddingAll(scope.align(Modifier.Companion, Alignment.Companion.getTopEnd()), 12.0F);
            ComposeOutlines.Box(ComposeBridges.border(ComposeBridges.size(corner, 20.0F), 2.0F, ColorTheme.accent,
                    SurfaceColor.CIRCLE), composer, 0);
        } else {
            composer.startReplaceGroup(1380617210);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
