/*
 * The app's R8-outlined padding calls (Compose's Modifier.padding in dp), kept under the names their
 * callers use: six arguments give start, top, end, bottom and the $default mask (bits 1, 2, 4, 8
 * leave that side at 0), four give horizontal, vertical and the mask (bits 1, 2), three give
 * horizontal and vertical, two give all sides. Its subclass FallbackImpl adds nothing. One
 * non-padding outline sits here too: capitalizeChar (Char.titlecase with a locale). toChannelSummary
 * forwards to the one channel-row reading (HomeParts' toChannelSummary).
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class MediaUtils {

    public static Modifier padEachDefault(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier paddingDefaults(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier padEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, 0);
    }

    public static Modifier padSymmetricDefault(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier padRow(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier padHorizontal(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier paddingSymmetricDefaults(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier padSymmetric(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static Modifier paddingXY(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static Modifier padAll(Modifier modifier, float all) {
        return ComposeBridges.paddingAll(modifier, all);
    }

    /** Char.titlecase(locale): the title-case form of one character, as a string. */
    public static String capitalizeChar(char c, java.util.Locale locale) {
        return kotlin.text.CharsKt.titlecase(c, locale);
    }

    /** kotlin.text's checkRadix (Integer.toString(x, radix) with a radix check). */
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /** A stored channel as a channel row shows it (no guide yet): HomeParts' toChannelSummary. */
    public static com.tordavex.core.presentation.model.ChannelSummary toChannelSummary(ChannelEntity channel, boolean favourite) {
        return HomePartsKt.toChannelSummary(channel, favourite);
    }

    /**
     * The channel as the guide switcher shows it (ChannelListItem's focused row): with the programme
     * on air and the next from the guide option the switcher has chosen, else unchanged (no switcher,
     * or nothing chosen).
     */
    public static com.tordavex.core.presentation.model.ChannelSummary withLiveProgramme(com.tordavex.core.presentation.model.ChannelSummary channel,
                                                                                        GuideSwitcherUiState switcher) {
        GuideOptionItem option = switcher != null ? switcher.selectedOption() : null;
        if (option == null) {
            return channel;
        }
        return new com.tordavex.core.presentation.model.ChannelSummary(channel.key, channel.number, channel.name, channel.logoText,
                channel.brandColor, channel.logoUrl, option.now, option.next, channel.favourite, channel.tags, channel.catchUpDays,
                channel.liveArtwork, channel.sourceCount);
    }

    /** An icon: foundation's Image of the vector with its label and tint (alignment, scale and alpha at their defaults). */
    public static void icon(androidx.compose.ui.graphics.vector.ImageVector icon, String label, Modifier modifier,
                            androidx.compose.ui.graphics.ColorFilter tint, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.ImageKt.Image(icon, label, modifier, null, null, 0.0F, tint, composer, changed, 56);
    }

    /** modifier padded by the given padding values (ArtworkDefaults.placeholderBox). */
    public static Modifier padding(Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding);
    }

    /**
     * A TV list row (LazyTask kind 0 restarts it): the focusable row surface (SurfaceRow, light while
     * focused, ringed while selected) holding the model's title and, under it, its second line in
     * the caption style; the style's height fixes the row's height. The focus listener hears the
     * row's focus changes, the click runs the action. Written lowered, like its callers.
     */
    public static void ListItemTV(ListItemModel model, UnaryFunction onFocusChanged, NullaryFunction onClick, boolean selected,
                                  ListItemStyle style, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-2116454291);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(model) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onFocusChanged) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(style) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 1)) {
            androidx.compose.ui.Modifier row = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            if (style != null && style.height > 0.0F) {
                row = ComposeBridges.height(row, style.height);
            }
            kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(-2116454290,
                    (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                        RowTexts.lines((androidx.compose.runtime.Composer) c, model.title, model.subtitle, null);
                        return kotlin.Unit.INSTANCE;
                    }, composer);
            SurfaceRow.Surface(onClick, row, Direction.Fill, SurfaceColor.ROUNDED, ColorTheme.surface, selected, null,
                    onFocusChanged, content, composer, 0, 64);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LazyTask(model, onFocusChanged, onClick, selected, style, changed));
        }
    }

    /** Char.isWhitespace(). */
    public static boolean isWhitespaceChar(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /**
     * PaddingValues(horizontal, vertical) with the horizontal left to its default (mask 1: 0), as the
     * match workspace's list pads its rows 4 above and below.
     */
    public static PaddingSpec paddingValues(float vertical, int defaults) {
        return new PaddingSpec(ComposeBridges.paddingValues(0.0F, vertical, 0.0F, vertical));
    }

    /**
     * The local channels' row (DispatchFunction2's kind 0): the "Local channels" title with, below it,
     * the number of local channels and the market chosen ("N local channels: Market (Region)"), or
     * "None chosen" without a market; choosing it runs onOpen (the local channels page).
     */
    @SuppressWarnings("unchecked")
    public static void LocalChannelsSetup(sf3 market, int count, xz1 onOpen, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1201526711);
        int dirty = changed | (composer.changed(market) ? 4 : 2) | (composer.changed(count) ? 32 : 16) | (composer.changedInstance(onOpen) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            String value = market == null ? ResourceStrings.getString(com.tordavex.direct.R.string.settings_local_none)
                    : ResourceStrings.getPlural(com.tordavex.direct.R.plurals.settings_local_channels, count, count)
                            + ResourceStrings.formatString(com.tordavex.direct.R.string.settings_local_market, market.market, market.region);
            kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(1201526712,
                    (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) c;
                        DesignNodes.open(inner, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignments.start, inner, 0),
                                ComposeBridges.paddingSymmetric(androidx.compose.ui.Modifier.Companion, 20.0F, 14.0F, 0));
                        TextLabel.text(ResourceStrings.getString(com.tordavex.direct.R.string.settings_local_title), TextStyles.subtitle, null, 0L, 1,
                                null, inner, 0, 44);
                        TextLabel.text(value, TextStyles.caption, null, 0L, 2, null, inner, 0, 44);
                        inner.endNode();
                        return kotlin.Unit.INSTANCE;
                    }, composer);
            SurfaceRow.Surface(onOpen, androidx.compose.ui.Modifier.Companion, Direction.Fill, SurfaceColor.surface, ColorTheme.surface, false, null,
                    null, content, composer, 0, 224);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DispatchFunction2(market, count, onOpen, changed));
        }
    }
}
