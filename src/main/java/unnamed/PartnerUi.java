/*
 * The shell's partner pieces (HomeScreenContent's PartnerUi): RenewalDialog, the partner's renewal
 * reminder drawn over the shell. A dimmed full-screen layer with, centred, the partner's renewal link as
 * a QR code (when the partner has one), "Renew with <partner>", where to go on a phone, the reminder's
 * chip (ended, ends today, tomorrow or in N days, as the settings page's renewal row words it) and a
 * Renew entry that runs onConfirm; Back runs onDismiss. The renew entry is tagged "renew:confirm".
 * Written lowered, like its caller.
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

public final class PartnerUi {
    private PartnerUi() {
    }

    /**
     * selected (whether the provider selection holds the reminded source) draws nothing of its own:
     * the tree shows no use of it beyond being passed.
     */
    public static void RenewalDialog(PartnerAccount account, PartnerRenewalState renewal, boolean selected,
            Action onConfirm, Action onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(756087817);
        Function0 back = () -> {
            onDismiss.run();
            return Unit.INSTANCE;
        };
        BackHandlerKt.BackHandler(true, back, composer, 0, 0);
        Modifier layer = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.deepSurface,
                RectangleShapeKt.getRectangleShape());
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), layer, composer);
        ProfilePickerKt.startNode(ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                Alignment.Companion.getCenterHorizontally(), composer, 0), Modifier.Companion, composer);
        String name = account.name;
        String renewUrl = account.renewUrl;
        if (renewUrl != null) {
            composer.startReplaceGroup(756087818);
            QrCodes.qrCode(renewUrl, null, 170.0F, StringResources_androidKt.stringResource(R.string.settings_renew_qr,
                    new Object[]{name}, composer, 0), composer, 384, 2);
        } else {
            composer.startReplaceGroup(756087819);
        }
        composer.endReplaceGroup();
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_pd_renew_with, new Object[]{name}, composer, 0),
                TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 4 | 32);
        if (renewUrl != null) {
            composer.startReplaceGroup(756087820);
            // The link without its scheme and query, as the settings page shows it.
            String shown = renewUrl.startsWith("https://") ? renewUrl.substring(8) : renewUrl;
            int query = shown.indexOf('?');
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_pd_scan_with_phone,
                    new Object[]{query >= 0 ? shown.substring(0, query) : shown}, composer, 0), TextStyles.body, null,
                    ColorTheme.secondaryText, 0, null, composer, 0, 4 | 32);
        } else {
            composer.startReplaceGroup(756087821);
        }
        composer.endReplaceGroup();
        String chip;
        Long daysLeft = renewal.daysLeft;
        if (renewal.stage == ReminderEvent.ENDED) {
            chip = StringResources_androidKt.stringResource(R.string.settings_renew_chip_ended, composer, 0);
        } else if (daysLeft == null) {
            chip = StringResources_androidKt.stringResource(R.string.settings_renew_chip, composer, 0);
        } else if (daysLeft == 0L) {
            chip = StringResources_androidKt.stringResource(R.string.settings_renew_chip_today, composer, 0);
        } else if (daysLeft == 1L) {
            chip = StringResources_androidKt.stringResource(R.string.settings_renew_chip_tomorrow, composer, 0);
        } else {
            chip = StringResources_androidKt.pluralStringResource(R.plurals.settings_renew_chip_days, (int) daysLeft.longValue(),
                    new Object[]{(int) daysLeft.longValue()}, composer, 0);
        }
        TextLabel.Text(chip, TextStyles.body, null, ColorTheme.accent, 1, null, composer, 0, 4 | 32);
        Modifier confirm = ComposeBridges.padding(TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "renew:confirm"), () -> {
            onConfirm.run();
            return Unit.INSTANCE;
        }), 16.0F, 8.0F, 16.0F, 8.0F, 0);
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), confirm, composer);
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_renew_chip, composer, 0), TextStyles.label, null,
                ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        composer.endNode();
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The plan badge beside the tab row (HomeScreenContent's PlanBadge): the plan's label centred in a
     * rounded accent box of the given width and height. onClick (default null) makes it an entry tagged
     * "plan"; HomeScreenContent leaves it out.
     */
    public static void PlanBadge(String label, float width, float height, Modifier modifier, Function0 onClick, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1423722951);
        Modifier box = ComposeBridges.background(ComposeBridges.size(modifier, width, height), ColorTheme.accent,
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50));
        if ((defaults & 16) == 0 && onClick != null) {
            box = TabRowModifiers.cell(TestTagKt.testTag(box, "plan"), onClick);
        }
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), box, composer);
        TextLabel.Text(label, TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
