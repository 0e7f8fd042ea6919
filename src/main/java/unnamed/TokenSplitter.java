/*
 * Outlined static helpers shared by unrelated classes. lazy builds the app's shared kotlinx Json
 * from a builder block (the block sets the JsonBuilder options; the rest are the defaults); lazyOf
 * builds it at first use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class TokenSplitter {
    private TokenSplitter() {
    }

    /** The Json configured by builder, starting from Json.Default. */
    public static Json lazy(Function1 builder) {
        return JsonKt.Json(Json.Default, builder);
    }

    /** The Json configured by builder, built at its first use (DefaultsHolder.defaultState). */
    public static kotlin.Lazy lazyOf(Function1 builder) {
        return kotlin.LazyKt.lazy(() -> lazy(builder));
    }

    /**
     * A label with a slot beside it (ComposeLambda3 restarts it): one row, centred vertically, the
     * slot before the label (Placement.START) or after it (END, and when no placement is given); the
     * label is in the style's text style (the label style when none), on one line, dimmed when not
     * enabled. Default bits: 2 modifier, 8 style, 32 placement. Written lowered.
     */
    public static void draw(boolean enabled, androidx.compose.ui.Modifier modifier, ContentSlot slot, StyleSpec style,
                            String label, Placement placement, androidx.compose.runtime.Composer composer, int changed,
                            int defaults) {
        composer.startRestartGroup(-853210967);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(enabled) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(slot) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(label) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(placement) ? 131072 : 65536;
        }
        if (composer.shouldExecute((dirty & 0x12493) != 0x12492, dirty & 1)) {
            androidx.compose.ui.Modifier used = (defaults & 2) != 0 || modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
            androidx.compose.ui.text.TextStyle textStyle = (defaults & 8) != 0 || style == null ? TextStyles.label : style.textStyle;
            boolean slotFirst = (defaults & 32) == 0 && placement == Placement.START;
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                    androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0), used);
            if (slotFirst) {
                composer.startReplaceGroup(-853210966);
                slot.invoke(composer, 0);
            } else {
                composer.startReplaceGroup(-853210965);
            }
            composer.endReplaceGroup();
            TextLabel.Text(label, textStyle, null, enabled ? 0L : ColorTheme.tertiaryText, 1, null, composer, 0, 32);
            if (!slotFirst) {
                composer.startReplaceGroup(-853210964);
                slot.invoke(composer, 0);
            } else {
                composer.startReplaceGroup(-853210963);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda3(enabled, modifier, slot, style, label, placement, changed, defaults));
        }
    }

    /** A width and height in dp packed as a DpSize (DpSizes.of; ChannelCardContent's logo box). */
    public static long packSize(float width, float height) {
        return DpSizes.of(width, height);
    }

    /**
     * The match workspace's check list under the holder name its restart block (SuspendAction kind 1)
     * calls: CheckChannelsScreen.render.
     */
    public static void render(MatchWorkspaceUiState state, UnaryFunction onEvent, String focusKey, UnaryFunction onOpen, ZeroArgFunction onHelp,
                              androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        CheckChannelsScreen.render(state, onEvent, focusKey, onOpen, onHelp, modifier, composer, changed);
    }
}
