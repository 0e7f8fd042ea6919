/*
 * The tab row's UPDATE entry (HomeScreenContent): "Version <v> is ready" for the offered update, or
 * only the version when the row also holds the RENEW entry and the plan badge (hasPlanBadge) and is
 * short of room.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateBannerContent implements Function2<Composer, Integer, Unit> {
    public final boolean hasPlanBadge;
    public final UpdateInfo info;

    public UpdateBannerContent(boolean hasPlanBadge, UpdateInfo info) {
        this.hasPlanBadge = hasPlanBadge;
        this.info = info;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String text = hasPlanBadge ? info.version
                : StringResources_androidKt.stringResource(R.string.app_update_ready, new Object[]{info.version}, composer, 0);
        TextLabel.Text(text, TextStyles.label, null, ColorTheme.accent, 1, null, composer, 0, 4 | 32);
        return Unit.INSTANCE;
    }
}
