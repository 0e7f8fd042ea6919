/*
 * The sports event card's corner badge (SportsRowLambda's kind 0): the live badge ("LIVE", ds_live_badge)
 * for an event on now, or a text badge (its day and time) for one to come; both are a status chip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

public final class LoadingIndicators {
    private LoadingIndicators() {
    }

    public static void show(int changed, int defaults, Composer composer, Modifier modifier) {
        StatusChip.show(ResourceStrings.getString(R.string.ds_live_badge), modifier, true, false, composer, 0, 0);
    }

    public static void showText(int changed, int defaults, Composer composer, Modifier modifier, String text) {
        StatusChip.show(text, modifier, false, false, composer, 0, 0);
    }
}
