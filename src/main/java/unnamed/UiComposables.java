/*
 * The shell's sync dialog (HomeScreenContent, while the sync dialog flag is set): another device of the
 * account asks this one for the sync key. Shown, it refreshes the requests (VaultSyncManager), then
 * names the asking device (its name as the account lists it) under "Unlock sync"; the entry answers the
 * request (startPendingTransfer, in the header's scope) and Back closes the dialog. The tree holds no
 * other text for it. The entry is tagged "sync:accept".
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UiComposables {
    private UiComposables() {
    }

    public static void SyncDialog(SeasonHeader header, VaultSyncManager vaultSync, Composer composer, int changed) {
        composer.startReplaceGroup(923967235);
        Function2 refresh = (scope, continuation) -> vaultSync.refreshPendingTransfer((Continuation) continuation);
        EffectsKt.LaunchedEffect(vaultSync, refresh, composer, 0);
        Function0 close = () -> {
            header.onDismiss.run();
            return Unit.INSTANCE;
        };
        BackHandlerKt.BackHandler(true, close, composer, 0, 0);
        NetworkClient request = (NetworkClient) SnapshotStateKt.collectAsState(vaultSync.getPendingTransfer(), EmptyCoroutineContext.INSTANCE,
                composer, 0, 0).getValue();
        Modifier layer = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.deepSurface,
                RectangleShapeKt.getRectangleShape());
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), layer, composer);
        ProfilePickerKt.startNode(ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                Alignment.Companion.getCenterHorizontally(), composer, 0), Modifier.Companion, composer);
        if (request != null) {
            composer.startReplaceGroup(923967236);
            if (request.name != null) {
                TextLabel.Text(request.name, TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 4 | 32);
            }
            Modifier cell = ComposeBridges.padding(TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "sync:accept"), () -> {
                BuildersKt.launch(header.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> vaultSync.startPendingTransfer((Continuation) continuation));
                return Unit.INSTANCE;
            }), 16.0F, 8.0F, 16.0F, 8.0F, 0);
            ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), cell, composer);
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_account_unlock_sync, composer, 0), TextStyles.label, null,
                    ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
            composer.endNode();
        } else {
            composer.startReplaceGroup(923967237);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
