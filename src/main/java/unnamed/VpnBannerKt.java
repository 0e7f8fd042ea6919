/*
 * The VPN banner on the Home tab (HomeScreenContent): its holder's line about the VPN connection in a
 * rounded chip, nothing while the line is null.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.EmptyCoroutineContext;

public final class VpnBannerKt {
    private VpnBannerKt() {
    }

    public static void VpnBanner(VpnStateHolder holder, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1423536891);
        String status = (String) SnapshotStateKt.collectAsState(holder.status, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        if (status != null) {
            ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false),
                    ComposeBridges.padding(ComposeBridges.background(modifier, ColorTheme.surface, RoundedCornerShapeKt.RoundedCornerShape(50)),
                            12.0F, 6.0F, 12.0F, 6.0F, 0), composer);
            TextLabel.Text(status, TextStyles.label, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
            composer.endNode();
        }
        composer.endReplaceGroup();
    }
}
