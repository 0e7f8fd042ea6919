/*
 * The name ActionInvoker2 (the restart block of BrowseGateKt.FeatureCard) calls the feature card by:
 * one premium feature's title and body in a card.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FeatureRows {
    private FeatureRows() {
    }

    public static void FeatureRow(String title, String body, Modifier modifier, Composer composer, int changed) {
        BrowseGateKt.FeatureCard(title, body, modifier, composer, changed);
    }
}
