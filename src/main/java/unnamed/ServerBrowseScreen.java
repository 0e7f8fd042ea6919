/*
 * A media-server tab's screen (the tree's library screens stand in excluded bundles: ScreenRouter
 * draws DemoData's catalogue for Dest$ServerTab, ActionDispatcher3 builds LibraryViewModel and
 * ServerViewModel). Written lowered, like HomeRows beside it: under the tab row, the server's
 * libraries as a row of cells (each tagged "server:library:<id>"; choosing one shows its items),
 * then the chosen library's name over its items (CommonUtils.playerLayout: each tagged "server:item:<id>", its
 * name and year); an item chosen plays through the player (MediaServerBrowser.play) and the player screen opens,
 * and the focused item's overview shows under them.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.tordavex.core.mediaserver.ItemDto;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ServerBrowseScreen {
    private ServerBrowseScreen() {
    }

    public static void show(MediaServerBrowser browser, String sourceId, StateHolder2 navigator, PlaybackViewModel player, Composer composer) {
        composer.startReplaceGroup(1164128001);
        browser.show(sourceId);
        List libraries = (List) SnapshotStateKt.collectAsState(browser.getLibraries(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        List items = (List) SnapshotStateKt.collectAsState(browser.getItems(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        RemoteItem chosen = (RemoteItem) SnapshotStateKt.collectAsState(browser.getLibrary(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        Modifier screen = ComposeBridges.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 48.0F, 72.0F, 48.0F, 24.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(20.0F),
                Alignment.Companion.getStart(), composer, 0), screen);
        openRow(composer);
        for (Object item : libraries) {
            RemoteItem library = (RemoteItem) item;
            composer.startMovableGroup(1164128002, library.getId());
            Modifier cell = TabRowModifiers.cell(TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 220.0F),
                    "server:library:" + library.getId()), () -> {
                        browser.open(library);
                        return Unit.INSTANCE;
                    });
            openCell(cell, composer);
            TextLabel.Text(library.getName(), TextStyles.label, null, library.equals(chosen) ? ColorTheme.accent : ColorTheme.primaryText,
                    1, null, composer, 0, 4 | 32);
            composer.endNode();
            composer.endMovableGroup();
        }
        composer.endNode();
        if (chosen != null) {
            composer.startReplaceGroup(1164128003);
            TextLabel.Text(chosen.getName(), TextStyles.SUBTITLE, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
            // The items (CommonUtils.playerLayout): one chosen plays, and the player screen opens over the shell once the
            // player has it (a start that fails leaves the tab as it is); the focused one's overview shows under the row.
            Object focusSlot = composer.rememberedValue();
            if (focusSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                focusSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(focusSlot);
            }
            androidx.compose.runtime.MutableState focused = (androidx.compose.runtime.MutableState) focusSlot;
            CommonUtils.playerLayout(items, new PlayOnPlayer(browser, player), item -> {
                navigator.navigate(new com.tordavex.app.shell.Dest$Player("vod"));
                return Unit.INSTANCE;
            }, item -> Unit.INSTANCE, item -> {
                focused.setValue(item);
                return Unit.INSTANCE;
            }, Modifier.Companion, composer, 0);
            ItemDto shown = (ItemDto) focused.getValue();
            if (shown != null && shown.overview != null && items.contains(shown)) {
                composer.startReplaceGroup(1164128008);
                TextLabel.Text(shown.overview, TextStyles.CAPTION, TestTagKt.testTag(Modifier.Companion, "server:overview"),
                        ColorTheme.secondaryText, 3, null, composer, 0, 32);
            } else {
                composer.startReplaceGroup(1164128009);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1164128007);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Opens a horizontally scrolling row of cells (closed by the caller's endNode). */
    private static void openRow(Composer composer) {
        Modifier scroll = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false);
        DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getTop(),
                composer, 0), scroll);
    }

    /** Opens one cell: a rounded surface with its lines stacked (closed by the caller's endNode). */
    private static void openCell(Modifier cell, Composer composer) {
        Modifier surface = ComposeBridges.paddingAll(ComposeBridges.background(cell, ColorTheme.surface,
                ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F),
                Alignment.Companion.getStart(), composer, 0), surface);
    }
}
