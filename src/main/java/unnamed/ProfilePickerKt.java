/*
 * The shell's profile picker (HomeScreenContent's ProfilePickerKt.ProfilePicker, drawn over the shell
 * while profilePickerVisible is set): a dimmed full-screen layer with one row of entries, one per
 * stored profile, each its avatar (IconLibrary's vector, as the PROFILE tab draws it) and its name, the
 * active one in the accent colour. Choosing an entry reports ProfilePickerEvent.Select(id) through
 * onEvent and then runs onSelected; Back runs onDismiss. Each entry is tagged "profile:<id>". Written
 * lowered, like its caller.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;

import com.tordavex.core.presentation.vm.ProfilePickerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfilePickerKt {
    private ProfilePickerKt() {
    }

    public static void ProfilePicker(PinState state, Function1 onEvent, Action onSelected, Action onDismiss,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1508881184);
        Function0 back = () -> {
            onDismiss.run();
            return Unit.INSTANCE;
        };
        BackHandlerKt.BackHandler(true, back, composer, 0, 0);
        // The scrim: the whole screen, its entries centred.
        Modifier layer = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.deepSurface,
                RectangleShapeKt.getRectangleShape());
        startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), layer, composer);
        startNode(RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(24.0F), Alignment.Companion.getCenterVertically(), composer, 0),
                Modifier.Companion, composer);
        for (Profile profile : state.profiles) {
            composer.startMovableGroup(-1508881185, profile.key);
            boolean active = profile.key.equals(state.selectedId);
            String id = profile.key;
            Modifier cell = ComposeBridges.padding(TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "profile:" + id),
                    active, () -> {
                        onEvent.invoke(new ProfilePickerEvent.Select(id));
                        onSelected.run();
                        return Unit.INSTANCE;
                    }), 16.0F, 12.0F, 16.0F, 12.0F, 0);
            MeasurePolicy column = ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                    Alignment.Companion.getCenterHorizontally(), composer, 0);
            startNode(column, cell, composer);
            ImageVector avatar = (ImageVector) IconLibrary.ICONS.get(profile.avatar);
            if (avatar != null) {
                composer.startReplaceGroup(-1508881186);
                ImageKt.Image(avatar, null, ComposeBridges.size(Modifier.Companion, 64.0F), null, null, 0.0F, null,
                        composer, 48, 120);
            } else {
                composer.startReplaceGroup(-1508881187);
            }
            composer.endReplaceGroup();
            if (!profile.name.isEmpty()) {
                composer.startReplaceGroup(-1508881188);
                TextLabel.Text(profile.name, TextStyles.label, null, active ? ColorTheme.accent : ColorTheme.primaryText, 1,
                        null, composer, 0, 4 | 32);
            } else {
                composer.startReplaceGroup(-1508881189);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Opens a layout node (closed by the caller's endNode) with the policy, locals, key hash and modifier. */
    static void startNode(MeasurePolicy policy, Modifier modifier, Composer composer) {
        DesignNodes.open(composer, policy, modifier);
    }
}
