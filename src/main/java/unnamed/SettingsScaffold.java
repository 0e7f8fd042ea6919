/*
 * The settings screen's frame (AppUtils.ShowSettingsScreen: the settings root, a destination
 * scaffolded under a tab, the profile editor), below the shell's tab row: the tabs' rail while it is
 * shown (each tab's name with its badge; choosing one hands it to onSelectTab), and beside it the content: the sub-page while one is open (its content drawn in a
 * box), else the body (the tab's own section, or the destination's page), in the primary text colour.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsScaffold {
    private SettingsScaffold() {
    }

    /** SettingsItem's defaults bits for a row with a title, a click and a caption (as SettingsHome's rows). */
    private static final int ROW_WITH_CAPTION = 2036;

    public static void show(SettingsTab tab, GenreIndex badges, Callback onSelectTab, boolean showTabs, boolean subPageOpen, ComposableLambda subPage,
            ComposableLambda body, Composer composer) {
        composer.startReplaceGroup(-1163029671);
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0),
                ComposeBridges.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 72.0F, 0.0F, 0.0F, 13));
        if (showTabs && onSelectTab != null) {
            composer.startReplaceGroup(-1163029672);
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignment.Companion.getStart(), composer, 54),
                    ComposeBridges.paddingSymmetric(ComposeBridges.width(Modifier.Companion, 280.0F), 24.0F, 8.0F, 0));
            for (SettingsTab each : SettingsTab.values()) {
                composer.startMovableGroup(-1163029673, each);
                Function0<Unit> choose = () -> {
                    onSelectTab.invoke(each);
                    return Unit.INSTANCE;
                };
                String name = StringResources_androidKt.stringResource(each.title, composer, 0);
                SettingsComponents.SettingsItem(name, choose, null, badges.badge(each), null, null, false, false, null, null, null,
                        composer, 0, 0, ROW_WITH_CAPTION);
                composer.endMovableGroup();
            }
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1163029674);
        }
        composer.endReplaceGroup();
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
        // The content's texts left uncoloured (a page header's title, Trakt's "Connected to Trakt") take the primary text colour,
        // the dark theme's content colour, as the other screens provide it.
        ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                ComposeOutlines.rememberComposableLambda(-1163029677, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed) -> {
                    if (subPageOpen && subPage != null) {
                        c.startReplaceGroup(-1163029675);
                        subPage.invoke(BoxScopeInstance.INSTANCE, c, 0);
                    } else {
                        c.startReplaceGroup(-1163029676);
                        body.invoke(BoxScopeInstance.INSTANCE, c, 0);
                    }
                    c.endReplaceGroup();
                    return Unit.INSTANCE;
                }, composer), composer, 48);
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
