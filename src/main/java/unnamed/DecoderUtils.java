/*
 * Frame-rate helper of the player engines. snapToFrameRate turns a measured or declared frame rate
 * into the nominal rate it stands for (23.976, 24, 25, 29.97, 30, 50, 59.94, 60 ... within 0.05
 * fps), keeps any other positive rate up to 240 fps as it is, and rejects (null) zero, negative,
 * NaN or larger values. Anyone may APPEND members.
 */
package unnamed;

public final class DecoderUtils {
    /**
     * The browse screens' progress bar (BrowseScreens, Widgets.progressBar): the fraction of a track
     * filled in a colour. Its own order is track colour, then fill colour; default bits 4 track
     * (outline), 8 fill (accent), 16 height (4): Controls.ProgressBar draws it.
     */
    public static void ProgressBar(float fraction, androidx.compose.ui.Modifier modifier, long trackColor, long color, float height,
                                   androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int controls = ((defaults & 4) != 0 ? 8 : 0) | ((defaults & 8) != 0 ? 4 : 0) | (defaults & 16);
        Controls.ProgressBar(fraction, modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, color, trackColor, height, composer, 0, controls);
    }

    /** The upsell gates' premium badge: "Premium" (settings_premium_badge) in a highlighted status chip. */
    public static void PremiumBadge(androidx.compose.ui.Modifier modifier, boolean focused, androidx.compose.runtime.Composer composer,
                                    int changed, int defaults) {
        StatusChip.show(ResourceStrings.getString(com.tordavex.direct.R.string.settings_premium_badge), modifier, true,
                (defaults & 2) == 0 && focused, composer, 0, modifier == null ? 2 : 0);
    }

    /** The browse gate's panel state: made once by the factory and remembered (BrowseGateKt.BrowseGateScreen). */
    public static PanelState rememberValidatedKey(xz1 factory, androidx.compose.runtime.Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = factory.c();
            composer.updateRememberedValue(remembered);
        }
        return (PanelState) remembered;
    }

    private static final float[] NOMINAL_RATES = {
            23.976f, 24f, 25f, 29.97f, 30f, 47.952f, 48f, 50f, 59.94f, 60f, 100f, 119.88f, 120f
    };

    private DecoderUtils() {
    }

    public static Float snapToFrameRate(float rate) {
        if (Float.isNaN(rate) || rate <= 0f || rate > 240f) {
            return null;
        }
        Float best = null;
        float bestDiff = 0.05f;
        for (float nominal : NOMINAL_RATES) {
            float diff = Math.abs(rate - nominal);
            if (diff < bestDiff) {
                best = nominal;
                bestDiff = diff;
            }
        }
        return best != null ? best : Float.valueOf(rate);
    }

    /** The status chip, under the name SettingsComponents and the card composables call it by. */
    public static void StatusChip(String label, androidx.compose.ui.Modifier modifier, boolean highlighted, boolean focused,
                                  androidx.compose.runtime.Composer composer, int changed, int defaults) {
        unnamed.StatusChip.chip(label, modifier, highlighted, focused, composer, changed, defaults);
    }

    /** CoroutineBuilders.removeMatchedEntries (the same outline under SearchIndexBuilder's name). */
    public static java.util.ArrayList removeMatchedEntries(java.util.ArrayList channels) {
        return CoroutineBuilders.removeMatchedEntries(channels);
    }

    /** The quality badge of the player's video box (ChannelPlayerOverlay): the status chip under its other name. */
    public static void badge(String label, androidx.compose.ui.Modifier modifier, boolean highlighted, boolean focused,
                             androidx.compose.runtime.Composer composer, int changed, int defaults) {
        StatusChip(label, modifier, highlighted, focused, composer, changed, defaults);
    }

    /** The PIN keypad's '<' key label: the backspace icon. */
    public static final kotlin.jvm.functions.Function2 contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1470520181, false,
            (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, changed) -> {
                ComposeResources.icon(AppIcons.BACKSPACE, null, 18.0F, null, c, 0, 10);
                return kotlin.Unit.INSTANCE;
            });

    /** The PIN keypad's '>' key label: the chevron. */
    public static final kotlin.jvm.functions.Function2 contentLambdaAlt = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1470520180, false,
            (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, changed) -> {
                ComposeResources.icon(SettingsIcons.chevron, null, 18.0F, null, c, 0, 10);
                return kotlin.Unit.INSTANCE;
            });

    /** launch(scope) { block } with the default context and start (the 3 marks both left out), as the profile editor starts its work. */
    public static kotlinx.coroutines.Job launchLazyStateInDefault(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /**
     * The app's button under the name the guide's header, the upsell gates and the match screens
     * call it by (label, action, modifier, icon, primary, height; default bits 4 modifier, 8 icon,
     * 16 primary, 32 height): Buttons.button, the action run when it is chosen.
     */
    public static void PanelCard(String label, Action action, androidx.compose.ui.Modifier modifier,
                                 androidx.compose.ui.graphics.vector.ImageVector icon, boolean primary, float height,
                                 androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Buttons.button(label, () -> {
            action.run();
            return kotlin.Unit.INSTANCE;
        }, modifier, icon, primary, height, composer, changed, defaults);
    }

    /** PanelCard with the gates' action type (an R8 Function0). */
    public static void PanelCard(String label, xz1 action, androidx.compose.ui.Modifier modifier,
                                 androidx.compose.ui.graphics.vector.ImageVector icon, boolean primary, float height,
                                 androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Buttons.button(label, action, modifier, icon, primary, height, composer, changed, defaults);
    }

    /**
     * A settings row's modifier that lets the row take focus back (the tree's UiBlockLambda kind 15,
     * the composed body): it remembers a FocusRequester, files it in the tracker's cache under the
     * row's key and attaches it to the row. When a sub-page the row opened closes, the page's effect
     * (ActionSuspendLambda kind 15) finds the requester under the key the tracker held and focuses it.
     */
    public static androidx.compose.ui.Modifier withTitleModifier(StringState tracker, String key) {
        return androidx.compose.ui.ComposedModifierKt.composed(androidx.compose.ui.Modifier.Companion,
                androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(),
                (kotlin.jvm.functions.Function3<androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, androidx.compose.ui.Modifier>)
                        (modifier, composer, changed) -> {
                            composer.startReplaceGroup(890223708);
                            Object remembered = composer.rememberedValue();
                            androidx.compose.ui.focus.FocusRequester requester = remembered == androidx.compose.runtime.Composer.Companion.getEmpty()
                                    ? zh4.h(composer) : (androidx.compose.ui.focus.FocusRequester) remembered;
                            tracker.cache.put(key, requester);
                            androidx.compose.ui.Modifier result = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, requester);
                            composer.endReplaceGroup();
                            return result;
                        });
    }

    /** Default width of a settings sheet, in dp, when the caller gives none. */
    private static final float SHEET_WIDTH = 440.0F;

    /**
     * A settings sheet (a setting's choices, the avatar picker): a panel at the screen's end edge over
     * a dimmed screen, headed by the section it belongs to (accent caption), its title and, when
     * given, an explanation line, then the caller's content. Back runs the close action. Arguments:
     * title, close action, section, explanation, width, content; default bits 8 explanation, 16 width
     * (440 dp; the avatar picker gives 380).
     */
    public static void SettingsSheet(String title, Action onClose, String section, String explain, float width,
                                     kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer,
                                     int changed, int defaults) {
        composer.startReplaceGroup(-1470520190);
        String usedExplain = (defaults & 8) != 0 ? null : explain;
        float usedWidth = (defaults & 16) != 0 || width <= 0.0F ? SHEET_WIDTH : width;
        androidx.activity.compose.BackHandlerKt.BackHandler(true, () -> {
            onClose.run();
            return kotlin.Unit.INSTANCE;
        }, composer, 6, 0);
        androidx.compose.ui.Modifier scrim = ComposeBridges.background(
                androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                ColorTheme.deepSurface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterEnd(), false), scrim);
        androidx.compose.ui.Modifier panel = ComposeBridges.padding(ComposeBridges.background(
                androidx.compose.foundation.layout.SizeKt.fillMaxHeight(ComposeBridges.width(androidx.compose.ui.Modifier.Companion, usedWidth), 1.0F),
                ColorTheme.surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 28.0F, 32.0F, 28.0F, 32.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                androidx.compose.ui.Alignment.Companion.getStart(), composer, 0), panel);
        if (section != null) {
            composer.startReplaceGroup(-1470520191);
            TextLabel.Text(section, TextStyles.caption, null, ColorTheme.accent, 1, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1470520192);
        }
        composer.endReplaceGroup();
        TextLabel.Text(title, TextStyles.title, null, ColorTheme.primaryText, 2, null, composer, 0, 36);
        if (usedExplain != null) {
            composer.startReplaceGroup(-1470520193);
            TextLabel.Text(usedExplain, TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
        } else {
            composer.startReplaceGroup(-1470520194);
        }
        composer.endReplaceGroup();
        content.invoke(composer, 0);
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * SettingsSheet with the playback settings screen's types (PlaybackSettingsBuilder.settingRow): its close
     * action an R8 Function0 and its content a column-scoped lambda (SettingsOptionList), drawn in the sheet's
     * column.
     */
    public static void SettingsSheet(String title, kotlin.jvm.functions.Function0 close, String section, String explain, float width,
                                     kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer,
                                     int changed, int defaults) {
        SettingsSheet(title, (Action) close::invoke, section, explain, width,
                (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, flags) -> {
                    content.invoke(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, c, 6);
                    return kotlin.Unit.INSTANCE;
                }, composer, changed, defaults);
    }

    /** The focus requester of the settings row [key] in the tracker's cache (made on first use). */
    public static androidx.compose.ui.focus.FocusRequester requesterOf(StringState navigator, String key) {
        return (androidx.compose.ui.focus.FocusRequester) navigator.cache.computeIfAbsent(key, k -> new androidx.compose.ui.focus.FocusRequester());
    }

    /** kotlinx-coroutines' launch(context, start, block). */
    public static kotlinx.coroutines.Job launchLazyStateIn(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    /** The loading spinner at its default size and colour (ot2.w), in the given modifier. */
    public static void LoadingIndicator(int changed, int defaults, androidx.compose.runtime.Composer composer,
                                        androidx.compose.ui.Modifier modifier) {
        ot2.w(modifier, 0.0F, 0L, composer, 0, modifier == null ? 7 : 6);
    }

    /** A remote key's name beside what it does (Buttons.hintRow). */
    public static void HintRow(String key, String action, androidx.compose.ui.Modifier modifier,
                               androidx.compose.runtime.Composer composer, int changed) {
        Buttons.hintRow(key, action, modifier, composer, changed);
    }

    /**
     * One row of a worked example (the help pages' guide timing): its label in the caption style and
     * secondary text, 140 dp wide, then the two entries side by side in the body style, the second
     * in secondary text.
     */
    public static void ExampleRow(String label, String first, String second, androidx.compose.runtime.Composer composer,
                                  int changed) {
        composer.startReplaceGroup(-1161392451);
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(16.0F),
                androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0), androidx.compose.ui.Modifier.Companion);
        TextLabel.Text(label, TextStyles.caption, ComposeBridges.width(androidx.compose.ui.Modifier.Companion, 140.0F),
                ColorTheme.secondaryText, 1, null, composer, 0, 32);
        TextLabel.Text(first, TextStyles.body, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
        TextLabel.Text(second, TextStyles.body, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * An hour of the day as the clock shows it (ClockStyle's 24-hour choice and the locale's own
     * pattern, as AppUtils2.getDateFormats builds it: "18:00", or "6:00 PM"); the narrow no-break
     * space some locales put before the marker becomes a plain space.
     */
    public static String formatHourTime(int hour) {
        java.util.Locale locale = java.util.Locale.getDefault();
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, ClockStyle.use24Hour ? "Hm" : "hm")
                .replace('\u202f', ' ');
        java.util.Calendar calendar = java.util.Calendar.getInstance(locale);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
        calendar.set(java.util.Calendar.MINUTE, 0);
        return new java.text.SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }

    /** A remote key's name beside what it does (the player overlay's hints): HintRow. */
    public static void hint(String key, String action, androidx.compose.ui.Modifier modifier,
                            androidx.compose.runtime.Composer composer, int changed) {
        HintRow(key, action, modifier, composer, changed);
    }

    /**
     * The app's button running an Action (the update dialog's): Buttons.button with the same
     * arguments and default bits (4 modifier, 8 icon, 16 primary, 32 height).
     */
    public static void button(String label, Action action, androidx.compose.ui.Modifier modifier, Object icon, boolean primary,
                              float height, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Buttons.button(label, () -> {
            action.run();
            return kotlin.Unit.INSTANCE;
        }, modifier, (androidx.compose.ui.graphics.vector.ImageVector) icon, primary, height, composer, changed, defaults);
    }

    /**
     * A key hint of the match workspace's footer: the key's name in a small rounded chip, then what
     * it does in the secondary text colour (MatchWorkspaceParts.keyHint).
     */
    public static void KeyHint(String key, String label, androidx.compose.ui.Modifier modifier,
                               androidx.compose.runtime.Composer composer, int changed) {
        MatchWorkspaceParts.keyHint(key, label, modifier, composer);
    }

    /**
     * The check list's row (ProgrammeListComposer's second mode): the same row as the all-channels
     * list draws, under the name that mode calls (ChannelGuideScreens.ChannelChip, same arguments).
     */
    public static void WorkspaceItemRow(int changed, Action onSelect, Action onOpenMenu, androidx.compose.runtime.Composer composer,
                                        androidx.compose.ui.Modifier modifier, WorkspaceRowItem row, boolean checked, boolean undoable) {
        ChannelGuideScreens.ChannelChip(changed, onSelect, onOpenMenu, composer, modifier, row, checked, undoable);
    }

    /**
     * A header value's parts with their parameters ("text/html; q=0.8, text/plain" gives two values, the
     * first with its q parameter): ktor's header-value parser (DatabaseRowMapper mode 1).
     */
    public static java.util.List<io.ktor.http.HeaderValue> parseHeaderParams(String value) {
        return io.ktor.http.HttpHeaderValueParserKt.parseHeaderValue(value);
    }
}
