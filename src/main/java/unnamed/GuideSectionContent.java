/*
 * Item content of the search screen's sections (GuideSections), by kind: 0 the query field (the state's
 * query; each change goes to the source, the view model's onQuery), 1 the channels found (each chosen goes
 * to the source: played), 2 the series found (each chosen goes to the source: its details). A section is
 * a titled rail of cells (SearchResultsScreenKt); the field is a single-line text field tagged
 * "search:field".
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GuideSectionContent implements Function3<Object, Object, Object, Object> {
    public final GuideState state;
    public final ActionCallback3 source;
    public final byte kind;

    public GuideSectionContent(GuideState state, ActionCallback3 source, byte kind) {
        this.state = state;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0: {
                Modifier field = ComposeBridges.paddingAll(ComposeBridges.background(TestTagKt.testTag(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), "search:field"), ColorTheme.surface,
                        ComposeBridges.roundedCornerShape(8.0F)), 14.0F);
                // The value, its change handler, the modifier, the text style and singleLine given; the rest default.
                BasicTextFieldKt.BasicTextField(state.query, (Function1) text -> source.invoke(text), field, false, false,
                        ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText), null, null, true, 0, 0, null, null, null,
                        ComposeBridges.solidColor(ColorTheme.accent), null, composer, 0, 0, 0xBED8);
                break;
            }
            case 1: {
                SearchResultsScreenKt.openRail(R.string.app_tab_live, composer);
                for (ChannelEntity channel : state.channels) {
                    SearchResultsScreenKt.cell("search:channel:" + SearchResultsScreenKt.key(channel.sourceId, channel.remoteKey), channel.name,
                            null, () -> {
                                source.invoke(channel);
                                return Unit.INSTANCE;
                            }, composer);
                }
                SearchResultsScreenKt.closeRail(composer);
                break;
            }
            default: {
                SearchResultsScreenKt.openRail(R.string.home_series, composer);
                for (SeriesEntity series : state.series) {
                    SearchResultsScreenKt.cell("search:series:" + SearchResultsScreenKt.key(series.sourceId, series.remoteKey), series.title,
                            null, () -> {
                                source.invoke(series);
                                return Unit.INSTANCE;
                            }, composer);
                }
                SearchResultsScreenKt.closeRail(composer);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
