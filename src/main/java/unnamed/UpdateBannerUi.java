/*
 * The update banner over the shell (HomeScreenContent, while the update dialog flag is set): the offered
 * version ("Version <v> is ready") and where the update stands, worded as the updater's states are:
 * offered (its size in MB, or that this version no longer works when it is forced), downloading with its
 * percentage, needing the install permission or a TV without that screen, installing, failed. The one
 * entry closes the banner through onClose: "Exit" for a forced update, else "Later"; Back does the same.
 * The search state handed with it is not read. Entries are tagged "update:close".
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateBannerUi {
    private UpdateBannerUi() {
    }

    public static void showUpdateBanner(UpdateState update, GuideState guide, Action onClose, Composer composer, int changed) {
        composer.startReplaceGroup(923963657);
        UpdateInfo info = update.info;
        boolean forced = info != null && info.forced;
        Function0 close = () -> {
            onClose.run();
            return Unit.INSTANCE;
        };
        BackHandlerKt.BackHandler(true, close, composer, 0, 0);
        Modifier layer = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.deepSurface,
                RectangleShapeKt.getRectangleShape());
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), layer, composer);
        ProfilePickerKt.startNode(ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                Alignment.Companion.getCenterHorizontally(), composer, 0), Modifier.Companion, composer);
        if (info != null) {
            composer.startReplaceGroup(923963658);
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.app_update_ready, new Object[]{info.version}, composer, 0),
                    TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 4 | 32);
        } else {
            composer.startReplaceGroup(923963659);
        }
        composer.endReplaceGroup();
        long megabytes = info != null ? (info.sizeBytes + 999_999L) / 1_000_000L : 0L;
        String message;
        switch (update.status) {
            case DOWNLOADING:
                message = StringResources_androidKt.stringResource(R.string.app_update_downloading, new Object[]{String.valueOf(update.progress)},
                        composer, 0);
                break;
            case NEEDS_PERMISSION:
                message = StringResources_androidKt.stringResource(R.string.app_update_permission_message, composer, 0);
                break;
            case NO_PERMISSION_SCREEN:
                message = StringResources_androidKt.stringResource(R.string.app_update_no_permission_screen_message, composer, 0);
                break;
            case INSTALLING:
                message = StringResources_androidKt.stringResource(R.string.app_update_installing_message, composer, 0);
                break;
            case FAILED:
                message = StringResources_androidKt.stringResource(R.string.app_update_failed, composer, 0);
                break;
            default:
                message = StringResources_androidKt.stringResource(forced ? R.string.app_update_forced_message : R.string.app_update_message,
                        new Object[]{(int) megabytes}, composer, 0);
                break;
        }
        TextLabel.Text(message, TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 4 | 32);
        Modifier cell = ComposeBridges.padding(TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "update:close"), () -> {
            onClose.run();
            return Unit.INSTANCE;
        }), 16.0F, 8.0F, 16.0F, 8.0F, 0);
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), cell, composer);
        TextLabel.Text(StringResources_androidKt.stringResource(forced ? R.string.app_update_exit : R.string.app_update_later, composer, 0),
                TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        composer.endNode();
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
