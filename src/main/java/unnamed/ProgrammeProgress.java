/*
 * The player banner's progress (ChannelCardContent, beside the channel's name): how far the programme
 * on air has run at the time the clock state holds (epoch ms; the current time when it holds none), a
 * 120 by 4 bar in the tertiary text colour filled in the accent colour (Programme.progressAt). Nothing
 * while the channel has no programme on air.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.tordavex.core.presentation.model.Programme;

public final class ProgrammeProgress {
    private ProgrammeProgress() {
    }

    public static void show(PlaybackUiState state, State clock, Composer composer, int changed) {
        Programme now = state.channel != null ? state.channel.now : null;
        if (now == null) {
            composer.startReplaceGroup(-1195390001);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1195390002);
        Object time = clock != null ? clock.getValue() : null;
        float done = now.progressAt(time instanceof Long ? (Long) time : System.currentTimeMillis());
        Modifier track = ComposeBridges.background(ClipKt.clip(ComposeBridges.size(Modifier.Companion, 120.0F, 4.0F),
                RoundedCornerShapeKt.getCircleShape()), ColorTheme.tertiaryText, RectangleShapeKt.getRectangleShape());
        PlayerLayouts.box(composer, Alignment.Companion.getCenterStart(), track);
        PlayerLayouts.box(composer, Alignment.Companion.getCenterStart(), ComposeBridges.background(
                SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, done), 1.0F),
                ColorTheme.accent, RectangleShapeKt.getRectangleShape()));
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
