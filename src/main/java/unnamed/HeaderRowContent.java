/*
 * Draws one row of a guide or movie list inside a composition. invoke receives the row scope, the
 * selection flag, the composer and the change bits, and the kind byte picks one of three
 * near-identical branches. Each branch first marks the row dirty when the selection flag changed.
 * It then emits or reuses one layout node with the same padding, centring and measure policy, and
 * renders one or two text labels whose colour depends on selected and highlighted. The payload
 * type each branch casts to is fixed by kind, so kind and payload must agree.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Row content for guide and movie lists: kind 0 shows a provider, kind 1 a
 * category with its item count, other kinds a movie category. Selected rows
 * use the focused colour; otherwise highlighted picks the accent colour.
 */
public final class HeaderRowContent implements Function4 {

    /**
     * Chooses the branch in invoke: 0 expects a ProgramInfo payload, 1 a CategoryItem2, and any
     * other value a MovieCategory; a mismatch throws ClassCastException at the cast.
     */
    public final byte kind;
    /**
     * Row data, cast in invoke to the type that kind selects; it is never checked before the cast.
     */
    public final Object payload;
    /**
     * Read only when the row is not selected; selection wins over this flag when the text colour
     * is picked.
     */
    public final boolean highlighted;

    /**
     * Argument order differs from field order: payload, highlighted, then kind.
     */
    public HeaderRowContent(Object payload, boolean highlighted, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.highlighted = highlighted;
    }

    /**
     * Called by the composition with four untyped arguments: a RowScope, a Boolean selection flag,
     * the Composer and a Number of change bits. It returns Unit, except that the movie branch
     * returns null after Unreachable.fail for an unknown category or genre.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        // Node factory shared by all branches for the case where a fresh node must be created.
        Function0 key = ComposeUiNode.Companion.getConstructor();
        Object holder = this.payload;
        // Passed to BoxLayout.measurePolicy together with the centre bias in every branch.
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
        boolean z = this.highlighted;
        switch (this.kind) {
            case 0:
                RowScope scope = (RowScope) obj;
                boolean selected = (Boolean) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // When both bits of 0x30 in changed are clear, the caller has not said whether
                // selected changed, so the composer is asked and 32 (changed) or 16 (same) is ORed
                // in; otherwise changed is used as is. Example: changed 0 with an unchanged flag
                // gives dirty 16.
                int dirty = (changed & 0x30) == 0 ? changed | (composer.changed(selected) ? 32 : 16) : changed;
                // 0x91 keeps bits 1, 16 and 128, and the second argument is false only when
                // exactly 16 and 128 are set. Example: changed 128 with an unchanged flag gives
                // dirty 144, so shouldExecute may skip the body and skipToGroupEnd runs instead.
                if (composer.shouldExecute((dirty & 0x91) != 144, dirty & 1)) {
                    // Padding of 9 and 0, identical in all three branches, so rows of every kind
                    // line up the same way.
                    Modifier padSymmetricDefault = MediaUtils.padSymmetricDefault(Modifier.Companion, 9.0f, 0.0f, 2);
                    Alignment.Vertical centerBias = Alignment.Companion.getCenterVertically();
                    ProviderChoice entry = (ProviderChoice) holder;
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(arrangement, centerBias, composer, 0x30);
                    // The composer's long compound key hash is folded to an int because it is
                    // stored on the node as an Integer below.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = UiHelpers.rememberSubcompositionKeyed(composer, padSymmetricDefault);
                    ComposeNodes.companion.getClass();
                    // The reusable node is opened before its properties are set, and the matching
                    // composer.end(true) closes it after the labels, so the labels are emitted
                    // while it is open.
                    composer.startReusableNode();
                    // On first composition a node is built from the shared factory; on later
                    // passes the existing node is reused and the updates below apply to it.
                    if (composer.getInserting()) {
                        composer.createNode(key);
                    } else {
                        composer.useNode();
                    }
                    // Properties are written in a fixed order: measure policy, locals, key hash,
                    // then the modifier after invalidateComposition; each branch repeats exactly
                    // this order.
                    AppUtilsKt.updateIfChanged(CompositionKeys.measurePolicy, composer, measurePolicy);
                    AppUtilsKt.updateIfChanged(CompositionKeys.localMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    AppUtilsKt.updateIfChanged(CompositionKeys.keyHash, composer, keyHashValue);
                    AppUtilsKt.invalidateComposition(composer);
                    AppUtilsKt.updateIfChanged(CompositionKeys.modifier, composer, modifier);
                    // The all-providers entry shows a localized resource string instead of its own
                    // name.
                    String label = entry.all ? ResourceStrings.getString(R.string.guide_all_providers) : entry.name;
                    TextStyle textStyle = TextAlign.bodyStyle;
                    // Colour is focused when selected, else accent when highlighted, else primary.
                    TextLabel.render(label, textStyle, null,
                            selected ? ColorTheme.focused : z ? ColorTheme.accent : ColorTheme.primaryText, 1, null, composer, 24576, 0x24);
                    composer.endNode();
                } else {
                    // Skipping still moves the composer past this group, so the groups after it
                    // keep their positions.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                RowScope scope2 = (RowScope) obj;
                boolean selected2 = (Boolean) obj2;
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                int dirty2 = (changed2 & 0x30) == 0 ? changed2 | (composer2.changed(selected2) ? 32 : 16) : changed2;
                if (composer2.shouldExecute((dirty2 & 0x91) != 144, dirty2 & 1)) {
                    Modifier padSymmetricDefault2 = MediaUtils.padSymmetricDefault(Modifier.Companion, 9.0f, 0.0f, 2);
                    Alignment.Vertical centerBias2 = Alignment.Companion.getCenterVertically();
                    CategoryItem2 entry2 = (CategoryItem2) holder;
                    MeasurePolicy measurePolicy2 = BoxLayout.measurePolicy(arrangement, centerBias2, composer2, 0x30);
                    int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = UiHelpers.rememberSubcompositionKeyed(composer2, padSymmetricDefault2);
                    ComposeNodes.companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(key);
                    } else {
                        composer2.useNode();
                    }
                    AppUtilsKt.updateIfChanged(CompositionKeys.measurePolicy, composer2, measurePolicy2);
                    AppUtilsKt.updateIfChanged(CompositionKeys.localMap, composer2, localMap2);
                    Integer keyHashValue2 = keyHash2;
                    AppUtilsKt.updateIfChanged(CompositionKeys.keyHash, composer2, keyHashValue2);
                    AppUtilsKt.invalidateComposition(composer2);
                    AppUtilsKt.updateIfChanged(CompositionKeys.modifier, composer2, modifier2);
                    // The title goes through TitleFormatter.getChannelTitle and gets a
                    // WeightModifier of 1 so the count label can follow it on the same row; its
                    // colour rule matches the provider branch.
                    TextLabel.render(TitleFormatter.getChannelTitle(entry2), TextAlign.bodyStyle, new LayoutWeightElement(1.0f, true), !selected2 ? z ? ColorTheme.accent : ColorTheme.primaryText : ColorTheme.focused, 1, null, composer2, 24576, 0x20);
                    // The count is formatted with grouping separators in the default locale; for
                    // example, 12345 becomes 12,345 where the comma is the group separator. The
                    // copyOf call only builds the one-element argument array.
                    String countText = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(entry2.count)}, 1));
                    TextStyle textStyle2 = TextAlign.captionStyle;
                    // A selected row draws the count with a fixed value from longToHighBits
                    // instead of ColorTheme.secondary.
                    TextLabel.render(countText, textStyle2, null,
                            selected2 ? ColorKt.Color(4282927178L) : ColorTheme.secondary, 0, null, composer2, 0x0, 0x34);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                RowScope scope3 = (RowScope) obj;
                boolean selected3 = (Boolean) obj2;
                Composer composer3 = (Composer) obj3;
                int changed3 = ((Number) obj4).intValue();
                int dirty3 = (changed3 & 0x30) == 0 ? changed3 | (composer3.changed(selected3) ? 32 : 16) : changed3;
                if (composer3.shouldExecute((dirty3 & 0x91) != 144, dirty3 & 1)) {
                    Modifier padSymmetricDefault3 = MediaUtils.padSymmetricDefault(Modifier.Companion, 9.0f, 0.0f, 2);
                    Alignment.Vertical centerBias3 = Alignment.Companion.getCenterVertically();
                    MovieCategory category = (MovieCategory) holder;
                    MeasurePolicy measurePolicy3 = BoxLayout.measurePolicy(arrangement, centerBias3, composer3, 0x30);
                    int keyHash3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier3 = UiHelpers.rememberSubcompositionKeyed(composer3, padSymmetricDefault3);
                    ComposeNodes.companion.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(key);
                    } else {
                        composer3.useNode();
                    }
                    AppUtilsKt.updateIfChanged(CompositionKeys.measurePolicy, composer3, measurePolicy3);
                    AppUtilsKt.updateIfChanged(CompositionKeys.localMap, composer3, localMap3);
                    Integer keyHashValue3 = keyHash3;
                    AppUtilsKt.updateIfChanged(CompositionKeys.keyHash, composer3, keyHashValue3);
                    AppUtilsKt.invalidateComposition(composer3);
                    AppUtilsKt.updateIfChanged(CompositionKeys.modifier, composer3, modifier3);
                    String name;
                    // Singleton categories are matched first, in the order recently added, all
                    // movies, favourites, and each maps to its own resource string.
                    if (Intrinsics.areEqual(category, RecentlyAddedCategory.INSTANCE)) {
                        name = ResourceStrings.getString(R.string.movies_recently_added);
                    } else {
                        if (Intrinsics.areEqual(category, AllMoviesCategory.INSTANCE)) {
                            name = ResourceStrings.getString(R.string.movies_all);
                        } else {
                            if (!Intrinsics.areEqual(category, FavouritesCategory.INSTANCE)) {
                                // A genre category takes its label from the genre's entry in
                                // GenreSwitchMaps; a null genre maps to -1 and shows the all
                                // label.
                                if (category instanceof GenreCategory) {
                                    GenreCategory genreCategory = (GenreCategory) category;
                                    int resId;
                                    com.tordavex.core.data.vod.VodGenre genre = genreCategory.genre;
                                    // Example: a genre whose map entry is 2 shows ds_genre_action;
                                    // any entry outside -1 and 1 to 17 falls to the default case.
                                    switch (genre == null ? -1 : GenreSwitchMaps.$SwitchMap$unnamed$b33[genre.ordinal()]) {
                                        case -1:
                                            resId = R.string.ds_all;
                                            break;
                                        case 1:
                                            resId = R.string.ds_genre_new;
                                            break;
                                        case 2:
                                            resId = R.string.ds_genre_action;
                                            break;
                                        case 3:
                                            resId = R.string.ds_genre_comedy;
                                            break;
                                        case 4:
                                            resId = R.string.ds_genre_drama;
                                            break;
                                        case 5:
                                            resId = R.string.ds_genre_crime;
                                            break;
                                        case 6:
                                            resId = R.string.ds_genre_horror;
                                            break;
                                        case 7:
                                            resId = R.string.ds_genre_scifi;
                                            break;
                                        case 8:
                                            resId = R.string.ds_genre_romance;
                                            break;
                                        case 9:
                                            resId = R.string.ds_genre_kids;
                                            break;
                                        case 10:
                                            resId = R.string.ds_genre_anime;
                                            break;
                                        case 11:
                                            resId = R.string.ds_genre_docs;
                                            break;
                                        case 12:
                                            resId = R.string.ds_genre_reality;
                                            break;
                                        case 13:
                                            resId = R.string.ds_genre_music;
                                            break;
                                        case 14:
                                            resId = R.string.ds_genre_holiday;
                                            break;
                                        case 15:
                                            resId = R.string.ds_genre_classics;
                                            break;
                                        case 16:
                                            resId = R.string.ds_genre_world;
                                            break;
                                        case 17:
                                            resId = R.string.ds_genre_sports;
                                            break;
                                        // Reached for a non-null genre with no mapping;
                                        // Unreachable.fail runs and invoke returns null instead of
                                        // Unit.
                                        default:
                                            Unreachable.fail();
                                            return null;
                                    }
                                    name = ResourceStrings.getString(resId);
                                } else {
                                    // Folder categories show their own name; any other category
                                    // type fails the same way as an unmapped genre.
                                    if (!(category instanceof FolderRef)) {
                                        Unreachable.fail();
                                        return null;
                                    }
                                    name = ((FolderRef) category).name;
                                }
                            } else {
                                name = ResourceStrings.getString(R.string.movies_favourites);
                            }
                        }
                    }
                    TextStyle textStyle3 = TextAlign.bodyStyle;
                    // Unlike the other branches, this label also receives a copy of the body style
                    // scaled by 0.8 and the flag value 0x6000.
                    TextLabel.render(name, textStyle3, null, !selected3 ? z ? ColorTheme.accent : ColorTheme.primaryText : ColorTheme.focused, 1, TextLabel.scaledStyle(textStyle3, 0.8f), composer3, 0x6000, 0x4);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;

        }
    }
}
