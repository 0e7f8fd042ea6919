/*
 * The shell's profile picker (HomeScreenContent's ProfilePickerKt.ProfilePicker, drawn over the shell
 * while profilePickerVisible is set): a dimmed full-screen layer with one row of entries, one per
 * stored profile, each the first commit's profile entry (ResponseLoader.i: its avatar in its colour,
 * its name, "Me" for the unnamed main profile, and a kids profile's caption), the active one on the
 * surface colour and selected. Choosing an entry reports ProfilePickerEvent.Select(id) through
 * onEvent and then runs onSelected; Back runs onDismiss. Each entry is tagged "profile:<id>". Written
 * lowered, like its caller.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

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
        startNode(RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(24.0F), Alignment.Companion.getTop(), composer, 0),
                Modifier.Companion, composer);
        for (Profile profile : state.profiles) {
            composer.startMovableGroup(-1508881185, profile.key);
            boolean active = profile.key.equals(state.selectedId);
            String id = profile.key;
            // Drawn as the first commit's profile entry draws a profile (ResponseLoader.i: the avatar in its
            // colour, the name it is shown by, a kids profile's caption), from the profile as the profile
            // pages hold it (a blank name as none, "main" the main profile); the active one on the surface.
            ProfileItem item = new ProfileItem(id, profile.name.isBlank() ? null : profile.name, profile.avatar, profile.colour,
                    profile.kind, "main".equals(id));
            Modifier cell = SemanticsModifierKt.semantics(active ? ComposeBridges.background(Modifier.Companion, ColorTheme.surface,
                    ComposeBridges.roundedCornerShape(12.0F)) : Modifier.Companion, false, semantics -> {
                SemanticsPropertiesKt.setSelected(semantics, active);
                return Unit.INSTANCE;
            });
            ResponseLoader.i(item, cell, () -> {
                onEvent.invoke(new ProfilePickerEvent.Select(id));
                onSelected.run();
            }, composer, 0);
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
