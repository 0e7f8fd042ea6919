/*
 * The profile switch's PIN screen in the shell: a profile chosen in the PROFILE entry's picker goes
 * through ProfileSwitch, and while it asks for a PIN the PIN screen (PinScreens.PinScreen) covers the
 * content area, centred: its column is as wide as its widest row (the heading or the keypad), so the
 * keypad and the PIN boxes, which fill the column's width, stay under the heading.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;


import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSwitchOverlay {
    private ProfileSwitchOverlay() {
    }

    public static void draw(ProfileSwitch profileSwitch, Composer composer) {
        ProfilePinState pinState = (ProfilePinState) SnapshotStateKt.collectAsState(profileSwitch.pinState,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        if (pinState != null) {
            composer.startReplaceGroup(-1908340001);
            Modifier cover = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.surface,
                    RectangleShapeKt.getRectangleShape());
            cover = IntrinsicKt.width(SizeKt.wrapContentWidth(cover, Alignment.Companion.getCenterHorizontally(), false), IntrinsicSize.Max);
            startColumn(composer, cover);
            // The screen's texts and keys take the theme's primary text colour, as over the shell's other panels.
            ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                    ComposeOutlines.rememberComposableLambda(-1908340004, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                        PinScreens.PinScreen(pinState, (Function1<Object, Unit>) event -> {
                            profileSwitch.onEvent((ProfilePinEvent) event);
                            return Unit.INSTANCE;
                        }, c, 0);
                        return Unit.INSTANCE;
                    }, composer), composer, 0);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1908340003);
            composer.endReplaceGroup();
        }
    }

    /** Opens a column node (children centred both ways); the caller ends it with endNode(). */
    private static void startColumn(Composer composer, Modifier modifier) {
        androidx.compose.ui.layout.MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                Alignment.Companion.getCenterHorizontally(), composer, 0);
        DesignNodes.open(composer, policy, modifier);
    }
}
