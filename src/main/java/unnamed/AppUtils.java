/*
 * R8-outlined static helpers of the app. Each member stands for one Kotlin standard-library call
 * the compiled code made, and delegates to it.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class AppUtils {
    /** BrowseComponents' name for getGenreLabel: a station genre's label (browse_genre_*). */
    public static String genreLabel(Genre genre) {
        return getGenreLabel(genre);
    }

    /**
     * ActionInvoker2's other kind: a feature still to come, drawn as the upsell gates' feature card
     * (its title and body; no file holds another body for it).
     */
    public static void ShowComingSoon(String title, String body, androidx.compose.ui.Modifier modifier,
                                      androidx.compose.runtime.Composer composer, int changed) {
        BrowseGateKt.FeatureCard(title, body, modifier, composer, changed);
    }

    private AppUtils() {
    }

    /** listOf(element): a one-element list (CategoryFilter's chosen offer). */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg): a list view of the array, or the empty list for no elements. */
    public static <T> List<T> asListOrEmpty(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(vararg): the non-null elements in order. */
    public static <T> List<T> nonNullListOf(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** collectionSizeOrDefault: the size of a collection, else the default. */
    public static int sizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** The app's locale wrap of a base context (VersoApp.attachBaseContext): see LocaleContexts. */
    public static android.content.Context wrap(android.content.Context context) {
        return LocaleContexts.wrap(context);
    }

    /** listOf(element): an immutable one-element list. */
    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg): a list view of the array, or the empty list for no elements. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(vararg): the non-null elements in order. */
    public static <T> List<T> listOfNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** collectionSizeOrDefault: the size of a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** Data-class hash step for a long field: (acc + Long.hashCode(v)) * m. */
    public static int combineLong(int acc, int m, long v) {
        return (acc + Long.hashCode(v)) * m;
    }

    /** toString outline: a new builder holding the five strings in order. */
    public static StringBuilder startBuilder(String a0, String a1, String a2, String a3, String a4) {
        return new StringBuilder(a0).append(a1).append(a2).append(a3).append(a4);
    }

    /** toString outline: appends the label, the long and the next label to builder. */
    public static void appendLong(StringBuilder builder, String a0, long value, String a1) {
        builder.append(a0).append(value).append(a1);
    }

    /** toString outline: appends the four strings to builder in order. */
    public static void appendStrings(StringBuilder builder, String a0, String a1, String a2, String a3) {
        builder.append(a0).append(a1).append(a2).append(a3);
    }

    /** lazy(initializer): the synchronized lazy of the provider (DependencyFactory case 16). */
    public static kotlin.Lazy wrapProvider(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** toString outline: appends the two pieces to builder and returns the finished text. */
    public static String appendAndBuild(StringBuilder builder, Object a0, Object a1) {
        return builder.append(a0).append(a1).toString();
    }

    /** ktor's HttpClient(block): a client with the default engine, configured by block. */
    public static io.ktor.client.HttpClient collectAsState(kotlin.jvm.functions.Function1 block) {
        return io.ktor.client.HttpClientJvmKt.HttpClient(block);
    }

    /** listOfNotNull(element): a one-element list, or the empty list for null. */
    public static <T> List<T> singletonOrEmpty(T element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    /**
     * A row's small second label (a programme's origin or "season, episode" line): one caption line,
     * dark on a focused (light) row and secondary otherwise, as the progress text drawn in its place
     * is (ComposeContentLambda). Lowered; default bit 2 leaves the modifier out. TextContent
     * restarts it.
     */
    public static void ShowLabel(String label, androidx.compose.ui.Modifier modifier, boolean focused,
                                 androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-302650183);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(label) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(focused) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
            androidx.compose.ui.Modifier used = (defaults & 2) != 0 ? null : modifier;
            TextLabel.Text(label, TextStyles.CAPTION, used, focused ? ColorTheme.focusedText : ColorTheme.secondaryText, 1, null,
                    composer, dirty & 0xe, used == null ? 36 : 32);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContent(label, modifier, focused, changed, defaults));
        }
    }

    /** Collection.indices: 0..lastIndex of the list. */
    public static IndexRange lastIndexRange(List<?> list) {
        return new IndexRange(0, list.size() - 1);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** listOf(element) under TaskDispatcher2's name. */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** The settings screen's frame (the settings root, a destination's scaffold, the profile editor): SettingsScaffold draws it. */
    public static void ShowSettingsScreen(SettingsTab tab, GenreIndex badges, Callback onSelectTab, Object unused, boolean showTabs, boolean subPageOpen,
            androidx.compose.runtime.internal.ComposableLambda subPage, androidx.compose.runtime.internal.ComposableLambda body,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SettingsScaffold.show(tab, badges, onSelectTab, showTabs, subPageOpen, subPage, body, composer);
    }

    /** A count that wrapped past Int.MAX_VALUE (CollectionsKt.throwCountOverflow: ArithmeticException). */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** listOf(element) under PlaybackSettingsBuilder's name. */
    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** buildList's builder (createListBuilder) under PlaybackSettingsBuilder's name. */
    public static List newFloatList() {
        return CollectionsKt.createListBuilder();
    }

    /** buildList's end (the builder made read-only) under PlaybackSettingsBuilder's name. */
    public static List asImmutableList(List builder) {
        return CollectionsKt.build(builder);
    }

    /**
     * A settings section's title, as the settings headers show it (the playback screen's title, its option
     * sheets' section line): the name of the settings root's tab of the same name (SettingsTab's string:
     * PLAYBACK "Player", GENERAL "General", PROVIDERS, PROFILES, ACCOUNT).
     */
    public static String getSectionTitle(SettingsSection section) {
        return ResourceStrings.getString(SettingsTab.valueOf(section.name()).title);
    }

    /** mutableListOf(vararg elements). */
    public static List mutableListOf(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** A station genre's brush behind its tile: the genre's own tint (no genre colours are in the tree). */
    public static androidx.compose.ui.graphics.Brush createGenreBrush(Genre genre) {
        return SportsRowParts.genreBrush(genre);
    }

    /** A station genre's name (browse_genre_*). */
    public static String getGenreLabel(Genre genre) {
        switch (genre) {
            case SPORTS:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_sports);
            case NEWS:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_news);
            case KIDS:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_kids);
            case ENTERTAINMENT:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_entertainment);
            case MUSIC:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_music);
            case DOCS:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_docs);
            default:
                return ResourceStrings.getString(com.tordavex.direct.R.string.browse_genre_movies);
        }
    }

    /** A channel's tag (its quality or group) as a chip beside its name; default bit 1: no modifier. */
    public static void showTag(String tag, androidx.compose.ui.Modifier modifier, boolean focused, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        StatusChip.show(tag, (defaults & 1) != 0 ? null : modifier, false, focused, composer, 0, 0);
    }
}
