/*
 * The parts of the now/next card's sports layout (NowNextCard kind 0, over a sports event): its
 * header (the start time, 56 wide), its status under the title (the teams, with the score once there
 * is one; the competition when the event names no teams), and for a live event a progress row along
 * the bottom (the time since the start over its length: to its end when known, else two hours).
 * ACCENT is the title's colour on a focused card, STAR_COLOR the star of a pinned event.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

public final class NowNextParts {
    private NowNextParts() {
    }

    public static final long ACCENT = ColorTheme.accent;
    public static final long STAR_COLOR = ColorKt.Color(0xFFFFC83DL);

    public static void renderHeader(PageItem item, long time, boolean highlighted, Composer composer, int changed) {
        composer.startReplaceGroup(-2013516497);
        TextLabel.Text(TimeFormats.formatClock(item.startTime), TextStyles.label, ComposeBridges.width(Modifier.Companion, 56.0F),
                highlighted ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, composer, 0, 32);
        composer.endReplaceGroup();
    }

    public static void renderStatus(PageItem item, boolean loading, boolean highlighted, Composer composer, int changed) {
        composer.startReplaceGroup(-2013516496);
        String teams = item.homeTeam != null && item.awayTeam != null ? item.homeTeam + " \u2013 " + item.awayTeam
                : item.homeTeam != null ? item.homeTeam : item.subtitle;
        String score = item.k != null && item.l != null ? item.k + " \u2013 " + item.l : null;
        String line = score == null ? teams : teams == null ? score : teams + " \u00b7 " + score;
        if (line != null) {
            composer.startReplaceGroup(-2013516495);
            TextLabel.Text(line, TextStyles.caption, null, Effects.selectThemeColor(highlighted), 1, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-2013516494);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    public static void renderProgressRow(PageItem item, long time, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-2013516493);
        long end = item.h != null && item.h > item.startTime ? item.h : item.startTime + 7_200_000L;
        float progress = (float) (time - item.startTime) / (float) (end - item.startTime);
        ProgressBars.linear(progress, ComposeBridges.width(modifier, 120.0F), ColorKt.Color(0x33FFFFFF), ColorTheme.accent, 0.0F, composer, 0, 16);
        composer.endReplaceGroup();
    }
}
