/*
 * The app's focusable surface: a clickable box (a row, a chip, a tab, a card) that takes D-pad
 * focus and shows it. Its content is drawn with its scope (SurfaceScope: a box and a row scope) and whether the surface is focused.
 * Direction.Fill turns the fill light and the content colour dark while focused; Direction.Lift
 * scales the surface up a little and rings it in white. A selected surface is ringed in the
 * accent colour. onLongClick (the callers' menu action) runs on a long press, onFocusChanged gets
 * every change of focus. The callers name it Surface, render, show, draw and SelectableSurface.
 * It is written lowered, like its callers: it takes the composer and the caller's change and
 * default masks (default bits: 2 modifier, 4 direction (then Fill), 32 selected, 64 onLongClick,
 * 128 onFocusChanged), skips itself when nothing it draws has changed, and registers itself to be
 * rerun alone.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SurfaceRow {
    private SurfaceRow() {
    }

    /** How much a lifted surface grows while focused. */
    private static final float LIFT = 1.06F;

    @SuppressWarnings("unchecked")
    public static void Surface(Function0 onClick, Modifier modifier, Direction direction, Shape shape, long containerColor,
                               boolean selected, Function0 onLongClick, Function1 onFocusChanged, Function4 content,
                               Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1093208154);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(direction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(containerColor) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(selected) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onFocusChanged) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        if (composer.shouldExecute((dirty & 0x2492493) != 0x2492492, dirty & 1)) {
            Modifier used = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
            Direction how = (defaults & 4) != 0 || direction == null ? Direction.Fill : direction;
            boolean isSelected = (defaults & 32) == 0 && selected;
            Function0 longClick = (defaults & 64) != 0 ? null : onLongClick;
            Function1 focusListener = (defaults & 128) != 0 ? null : onFocusChanged;

            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState focusedState = (MutableState) remembered;
            boolean focused = (Boolean) focusedState.getValue();
            boolean filled = focused && how == Direction.Fill;
            boolean lifted = focused && how == Direction.Lift;

            long fill = filled ? ColorTheme.primaryText : containerColor;
            long ring = isSelected ? ColorTheme.accent : lifted ? ColorTheme.primaryText : 0L;
            long ink = filled ? ColorTheme.focusedText : ColorTheme.primaryText;
            Function1<Boolean, Unit> onFocus = isFocused -> {
                if (!isFocused.equals(focusedState.getValue())) {
                    focusedState.setValue(isFocused);
                    if (focusListener != null) {
                        focusListener.invoke(isFocused);
                    }
                }
                return Unit.INSTANCE;
            };
            Modifier box = SurfaceModifiers.surface(used, shape, fill, ring, lifted ? LIFT : 1.0F, onClick, longClick, onFocus);

            MeasurePolicy policy = ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            DesignNodes.open(composer, policy, box);
            // The content sees the surface's content colour (texts and icons left uncoloured take it)
            // and whether the surface is focused.
            int contentChanged = 6;
            ComposeOutlines.CompositionLocalProvider(
                    TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ink)),
                    ComposeOutlines.rememberComposableLambda(-1093208153, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, ignored) -> {
                        if (c.shouldExecute((ignored & 3) != 2, ignored & 1)) {
                            content.invoke(SurfaceScope.INSTANCE, focused, c, contentChanged);
                        } else {
                            c.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer),
                    composer, 48);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionInvoker(onClick, modifier, direction, shape, containerColor, selected, onLongClick, onFocusChanged, content,
                    changed, defaults));
        }
    }

    public static void render(Function0 onClick, Modifier modifier, Direction direction, Shape shape, long containerColor,
                              boolean selected, Function0 onLongClick, Function1 onFocusChanged, Function4 content,
                              Composer composer, int changed, int defaults) {
        Surface(onClick, modifier, direction, shape, containerColor, selected, onLongClick, onFocusChanged, content, composer, changed, defaults);
    }

    public static void show(Function0 onClick, Modifier modifier, Direction direction, Shape shape, long containerColor,
                            boolean selected, Function0 onLongClick, Function1 onFocusChanged, Function4 content,
                            Composer composer, int changed, int defaults) {
        Surface(onClick, modifier, direction, shape, containerColor, selected, onLongClick, onFocusChanged, content, composer, changed, defaults);
    }

    public static void draw(Function0 onClick, Modifier modifier, Direction direction, Shape shape, long containerColor,
                            boolean selected, Function0 onLongClick, Function1 onFocusChanged, Function4 content,
                            Composer composer, int changed, int defaults) {
        Surface(onClick, modifier, direction, shape, containerColor, selected, onLongClick, onFocusChanged, content, composer, changed, defaults);
    }

    public static void SelectableSurface(Function0 onClick, Modifier modifier, Direction direction, Shape shape, long containerColor,
                                         boolean selected, Function0 onLongClick, Function1 onFocusChanged, Function4 content,
                                         Composer composer, int changed, int defaults) {
        Surface(onClick, modifier, direction, shape, containerColor, selected, onLongClick, onFocusChanged, content, composer, changed, defaults);
    }

    /**
     * show with the match workspace's click actions (the tree's Action): the click and the long
     * click run them; a null long click leaves the row without one.
     */
    public static void show(Action onClick, Modifier modifier, Direction direction, Shape shape, long containerColor,
                            boolean selected, Action onLongClick, Function1 onFocusChanged, Function4 content,
                            Composer composer, int changed, int defaults) {
        Function0 click = () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        Function0 longClick = onLongClick == null ? null : (Function0) () -> {
            onLongClick.run();
            return Unit.INSTANCE;
        };
        Surface(click, modifier, direction, shape, containerColor, selected, longClick, onFocusChanged, content, composer, changed, defaults);
    }
}
