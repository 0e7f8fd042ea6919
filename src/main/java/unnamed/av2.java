/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: q is the null-safe equality check (Intrinsics.areEqual); d0(key, block, composer)
 * remembers a composable lambda; p(modifier, alpha) is Modifier.alpha; h draws one event of a sports group's
 * row (CarouselItemContent's sports branch).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public final class av2 {
    private av2() {
    }

    public static boolean q(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static <T> T d0(int key, Object block, Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    /** Modifier.alpha(alpha). */
    public static androidx.compose.ui.Modifier p(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }

    /**
     * h(scope, key, event, position, onLongClick, showArtwork): one event of a sports group's row, the tree's
     * sports card (SportsCardKt.SportsCard, scores shown, artwork as showArtwork says) 300 wide, tagged
     * with its key; chosen, the event goes to the scope's onOpen, held, to onLongClick when one is given.
     * Each event but the row's first keeps kg6.e from the one before.
     */
    public static void h(ln5 scope, String key, PageItem event, ItemPosition position, kotlin.jvm.functions.Function0 onLongClick,
                         boolean showArtwork, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1305079663);
        androidx.compose.ui.Modifier base = position == ItemPosition.First || position == ItemPosition.Only
                ? androidx.compose.ui.Modifier.Companion
                : ComposeBridges.padding(androidx.compose.ui.Modifier.Companion, kg6.e, 0.0F, 0.0F, 0.0F, 14);
        androidx.compose.ui.Modifier tagged = androidx.compose.ui.platform.TestTagKt.testTag(ComposeBridges.width(base, 300.0F), key);
        kotlin.jvm.functions.Function0<kotlin.Unit> open = () -> {
            scope.onOpen.invoke(event);
            return kotlin.Unit.INSTANCE;
        };
        androidx.compose.ui.Modifier cell = onLongClick == null ? TabRowModifiers.cell(tagged, open)
                : TabRowModifiers.cell(tagged, open, onLongClick);
        SportsCardKt.SportsCard(event, scope.now, true, showArtwork, cell, composer, 0);
        composer.endReplaceGroup();
    }
}
