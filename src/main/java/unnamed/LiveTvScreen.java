/*
 * The Live TV tab's screen (Dest$LiveTv), over the shell session's PlaybackController. The screen
 * composable itself is in no file of the tree; its rows are the tree's own: the source's categories
 * down the left side (ItemRowContent's Live TV branch: each category's name and channel count, the
 * chosen one marked) and the chosen category's channels to the right (ChannelListItem: one row per
 * channel with its programme on air, focused first on the state's playing channel as ByteSelectedValue
 * seeds it). Choosing a category selects it in the controller (ChannelSelected); choosing a channel
 * plays it through PlayerNavigator with the list's channels as the zap list, as Home's channel row
 * does; a long press on a channel toggles it as a favourite (ReloadRequested); the last row shown asks
 * for the next page while the category has more. The side column also holds the title, the provider
 * switch when there are several (UiBlockLambda 5 over ThemedRenderer 1: chosen, the next provider's
 * channels; NextChannelAction), the remote's hints (the tree's ScreenContentRenderer 14 and 16), and an empty category says so (SwitchLambda 10:
 * live_no_favourites on Favourites, live_no_channels elsewhere); those bodies stand in R8 bundles still
 * out, so their calls are repeated here. Written lowered, like the screens beside it; it
 * draws nothing until the controller's first state.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LiveTvScreen {
    private LiveTvScreen() {
    }

    public static void show(PlaybackController controller, PlaybackViewModel player, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1873406780);
        LiveTvUiState state = ComposeOutlines.collectAsState(controller.getUiState(), composer, 0).getValue();
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new Object[]{
                    (Function1<Object, Unit>) category -> {
                        controller.onAction(new ChannelSelected(((CategoryItem2) category).key));
                        return Unit.INSTANCE;
                    },
                    (ActionCallback3) key -> {
                        controller.onAction(new ReloadRequested((String) key));
                        return Unit.INSTANCE;
                    },
                    new FocusRequester(),
                    SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy()),
                    (Function0<Unit>) () -> {
                        controller.onAction(NextChannelAction.INSTANCE);
                        return Unit.INSTANCE;
                    }};
            composer.updateRememberedValue(remembered);
        }
        Object[] held = (Object[]) remembered;
        if (state != null) {
            composer.startReplaceGroup(-1873406781);
            // The focused channel: at first the state's playing one.
            Object seeded = composer.rememberedValue();
            if (seeded == Composer.Companion.getEmpty()) {
                seeded = new ByteSelectedValue(state, (byte) 0).invoke();
                composer.updateRememberedValue(seeded);
            }
            MutableState focused = (MutableState) seeded;
            List channels = state.channels;
            List<String> keys = new ArrayList<>();
            for (Object channel : channels) {
                keys.add(((ChannelSummary) channel).key);
            }
            ActionCallback3 play = key -> {
                new PlayerNavigator(player, navigator, (byte) 0).invoke(key, keys);
                return Unit.INSTANCE;
            };
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(24.0F), Alignment.Companion.getTop(), composer, 54),
                    ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(modifier, 1.0F), 32.0F, 16.0F, 0));
            ItemRowContent categoryRow = new ItemRowContent(state.categories, state, (Function1) held[0], (byte) 2);
            int categoryCount = state.categories.size();
            // With more than one provider, the active one's name (the all-providers entry's is live_all_providers).
            String label = null;
            if (state.providers.size() > 1) {
                label = "";
                for (Object provider : state.providers) {
                    ProviderChoice choice = (ProviderChoice) provider;
                    if (choice.id.equals(state.activeProviderId)) {
                        label = choice.all ? StringResources_androidKt.stringResource(R.string.live_all_providers, composer, 0) : choice.name;
                    }
                }
            }
            String providerLabel = label;
            // The side column, as the tree's lambdas fill it: the title (ScreenContentRenderer 14), the categories, the
            // remote's hints (ScreenContentRenderer 16: OK plays, holding OK makes a favourite).
            Function1<LazyListScope, Unit> categories = scope -> {
                scope.item(null, null, (Function3) new ComposableLambdaImpl(-1873406786, true,
                        (Function3<Object, Object, Object, Object>) (item, c, changed) -> {
                            TextLabel.render(StringResources_androidKt.stringResource(R.string.live_title, (Composer) c, 0), TextStyles.TITLE,
                                    MediaUtils.padEachDefault(Modifier.Companion, 9.0F, 0.0F, 0.0F, 10.0F, 6), ColorTheme.primaryText, 0, null, (Composer) c, 384, 48);
                            return Unit.INSTANCE;
                        }));
                if (providerLabel != null) {
                    // The provider switch (UiBlockLambda 5): the active provider's name under "Switch provider"
                    // (ThemedRenderer 1); chosen, the next provider's channels are shown.
                    scope.item(null, null, (Function3) new ComposableLambdaImpl(-1873406788, true,
                            (Function3<Object, Object, Object, Object>) (item, c, changed) -> {
                                Composer pc = (Composer) c;
                                Modifier chip = ModifierFactory.height(MediaUtils.padEachDefault(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F),
                                        0.0F, 0.0F, 0.0F, 6.0F, 7), 40.0F);
                                SurfaceRow.render((Function0) held[4], chip, Direction.Fill, SurfaceColor.palette, ColorKt.Color(352321535), false, null,
                                        null, (Function4) ComposeOutlines.rememberComposableLambda(-1089907454, new ThemedRenderer(providerLabel, (byte) 1), pc),
                                        pc, 100688304, 224);
                                return Unit.INSTANCE;
                            }));
                }
                scope.items(categoryCount, null, index -> null, (Function4) new ComposableLambdaImpl(-1873406782, true, categoryRow));
                scope.item(null, null, (Function3) new ComposableLambdaImpl(-1873406787, true,
                        (Function3<Object, Object, Object, Object>) (item, c, changed) -> {
                            Composer hc = (Composer) c;
                            Buttons.hintRow("OK", StringResources_androidKt.stringResource(R.string.live_hint_play, hc, 0),
                                    ComposeBridges.padding(Modifier.Companion, 0.0F, 16.0F, 0.0F, 0.0F, 13), hc, 6);
                            Buttons.hintRow(StringResources_androidKt.stringResource(R.string.live_key_hold_ok, hc, 0),
                                    StringResources_androidKt.stringResource(R.string.live_hint_favourite, hc, 0), null, hc, 0);
                            return Unit.INSTANCE;
                        }));
                return Unit.INSTANCE;
            };
            LazyDslKt.LazyColumn(ComposeBridges.width(Modifier.Companion, 220.0F), null, null, false, ComposeBridges.spacedBy(4.0F), null, null,
                    false, null, categories, composer, 0, 494);
            ChannelListItem channelRow = new ChannelListItem(channels, (String) focused.getValue(), null, state, state.playingKey, null,
                    (FocusRequester) held[2], focused, play, play, (ActionCallback3) held[1], (MutableState) held[3], focused);
            boolean more = !controller.isComplete();
            Function4<Object, Object, Object, Object, Object> row = (scope, index, c, changed) -> {
                channelRow.invoke(scope, index, c, changed);
                // The last row shown asks for the category's next page.
                if (more && (Integer) index == channels.size() - 1) {
                    EffectsKt.LaunchedEffect(channels.size(), (Function2) (coroutineScope, continuation) -> {
                        controller.onAction(ToggleFavouriteAction.INSTANCE);
                        return Unit.INSTANCE;
                    }, (Composer) c, 0);
                }
                return Unit.INSTANCE;
            };
            int channelCount = channels.size();
            Function1<LazyListScope, Unit> list = scope -> {
                if (channelCount == 0) {
                    // An empty category says so (SwitchLambda 10): no favourites yet and how to add one, or no channels in it.
                    int message = "__fav__".equals(state.selectedCategoryKey) ? R.string.live_no_favourites : R.string.live_no_channels;
                    scope.item(null, null, (Function3) new ComposableLambdaImpl(-1873406785, true,
                            (Function3<Object, Object, Object, Object>) (item, c, changed) -> {
                                TextLabel.Show(StringResources_androidKt.stringResource(message, (Composer) c, 0), TextStyles.subtitle,
                                        ComposeBridges.paddingSymmetric(Modifier.Companion, 8.0F, 12.0F, 0), ColorTheme.secondary, 0, null,
                                        (Composer) c, 384, 48);
                                return Unit.INSTANCE;
                            }));
                }
                scope.items(channelCount, index -> keys.get((Integer) index), index -> null,
                        (Function4) new ComposableLambdaImpl(-1873406783, true, row));
                return Unit.INSTANCE;
            };
            LazyDslKt.LazyColumn(ComposeBridges.layoutWeight(1.0F, true), null, null, false, ComposeBridges.spacedBy(6.0F), null, null,
                    false, null, list, composer, 0, 494);
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1873406784);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
