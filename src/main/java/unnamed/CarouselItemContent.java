/*
 * Renders one element of a list for the composer: o receives a scope, an index, a composer and a
 * flags int, picks a branch by variant, reads the element at that index from items and emits a
 * view for it. The three Object slots first, second and third hold branch-specific inputs such as
 * a selected id, handlers, focus keys or state, and each branch casts them to the types it
 * expects, so a wrong pairing fails with ClassCastException. Callbacks are cached through the
 * composer: O returns the stored object, and a new one is built and stored with k0 only when an
 * input reports a change or O returns the bn0.a sentinel.
 */
package unnamed;

import com.tordavex.core.presentation.model.ArtworkRef;
import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Implements the four-argument o of p02; every branch returns cd7.a, whether it emits the item or
 * skips it.
 */
public final class CarouselItemContent implements Function4 {
    // Selects which list's item content this instance renders.
    public final byte variant;
    /**
     * Read by index in every branch; variant 0 also casts it to ArrayList, so any other List type
     * fails there.
     */
    public final List items;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the variant 1 instance: providerId goes to first, onSelect to third and onChoose to
     * second, which matches case 1 casting third to xz1 and second to zz1.
     */
    public CarouselItemContent(List items, String providerId, xz1 onSelect, zz1 onChoose) {
        this.variant = 1;
        this.items = items;
        this.first = providerId;
        this.third = onSelect;
        this.second = onChoose;
    }

    /**
     * General form for every variant; the caller must place in first, second and third the types
     * the chosen branch casts to, for example a Set, a FocusKeys and an n02 for variant 3.
     */
    public CarouselItemContent(List items, Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.items = items;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        // Index and flags arrive boxed and are unboxed through Number.intValue, so any Number
        // subtype is accepted.
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        byte variant = this.variant;
        Modifier modifier = Modifier.Companion;
        // Compared with what composer.O returns to decide whether a cached callback still has to
        // be created.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = cd7.a;
        List list = this.items;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case records whether the scope (bits 2/4) and the index (bits 16/32) changed,
        // then either emits the item or skips the group.
        switch (variant) {
            case 0:
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when bit 1 is clear and bits 2, 16 and 128 are
                // all set: flags 146 gives 146 & 147 == 146, while 148, with bit 4 for a changed
                // scope, gives 144 and makes it true.
                if (composer.shouldExecute((flags & 147) != 146, 1 & flags)) {
                    ListEntry entry = (ListEntry) ((ArrayList) list).get(index);
                    composer.startReplaceGroup(1885062084);
                    // Identity comparison (==) against ii0.E0 of the ArrayList in first, so an
                    // equal but distinct entry object does not count as the match.
                    boolean isLast = entry == ii0.E0((ArrayList) first);
                    // Non-short-circuit | makes both f and h run on every pass, so the composer
                    // sees the same sequence of calls whatever the first check returns.
                    boolean clickChanged = composer.changed((zz1) second) | composer.changedInstance(entry);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == empty) {
                        // ItemAction is shared with the library and section branches, which pass
                        // their own tag bytes instead of 3.
                        clickAction = new ItemAction((zz1) second, entry, (byte) 3);
                        composer.updateRememberedValue(clickAction);
                    }
                    xz1 onClick = (xz1) clickAction;
                    if (isLast) {
                        // Both arms call a0 with their own key, so exactly one group is open when
                        // the p(false) after this if runs; dropping either a0 would leave that
                        // p(false) unmatched.
                        composer.startReplaceGroup(892096276);
                        boolean focusChanged = composer.changed((aw1) third);
                        Object focusCallback = composer.rememberedValue();
                        if (focusChanged || focusCallback == empty) {
                            focusCallback = new ItemCallback((aw1) third, (byte) 1);
                            composer.updateRememberedValue(focusCallback);
                        }
                        // Only the entry matching ii0.E0 gets the focus callback layered onto the
                        // modifier; every other entry keeps q14.b unchanged.
                        modifier = l78.u(modifier, (zz1) focusCallback);
                    } else {
                        composer.startReplaceGroup(892097592);
                    }
                    composer.endReplaceGroup();
                    ListEntryViews.ListEntryItem(entry, onClick, modifier, composer, 0);
                    // Closes the group opened by a0(1885062084), after the view has been emitted
                    // inside it.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, 1 & flags)) {
                    ProviderChoice providerChoice = (ProviderChoice) list.get(index);
                    composer.startReplaceGroup(-1119067336);
                    // An item counts as selected when its providerId matches the providerId given
                    // to the first constructor, compared with av2.q, the same helper the equals
                    // methods use.
                    boolean selected = Intrinsics.areEqual(providerChoice.id, (String) first);
                    // selected is derived on every pass, so it is checked with g as well; a change
                    // in selection rebuilds the action even when the handlers and the choice are
                    // the same objects.
                    boolean selectedChanged = composer.changed(selected) | composer.changed((xz1) third);
                    boolean handlersChanged = selectedChanged | composer.changed((zz1) second);
                    boolean choiceChanged = handlersChanged | composer.changedInstance(providerChoice);
                    Object choiceAction = composer.rememberedValue();
                    if (choiceChanged || choiceAction == empty) {
                        choiceAction = new ProviderChoiceAction(selected, (xz1) third, (zz1) second, providerChoice);
                        composer.updateRememberedValue(choiceAction);
                    }
                    xz1 onChoose = (xz1) choiceAction;
                    Modifier chipModifier = q76.c(q76.a(modifier, 1.0f), 34.0f);
                    Shape shape = tk7.c;
                    long color = ComposeBridges.transparentColor();
                    // The chip's inner content is a HeaderRowContent built from the same choice
                    // and selected flag, wrapped by av2.d0 with 33057412.
                    ComposableLambdaImpl chipContent = av2.d0(33057412, new HeaderRowContent(providerChoice, selected, (byte) 0), composer);
                    // selected is passed both to the surface and, through chipContent, to its
                    // content, so both render the same state.
                    SurfaceRow.SelectableSurface(onChoose, chipModifier, Direction.Fill, shape, color, selected, null, null, chipContent, composer, 100688304, 192);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, 1 & flags)) {
                    LibraryItem libraryItem = (LibraryItem) list.get(index);
                    composer.startReplaceGroup(-296876525);
                    String libraryTitle = libraryItem.title;
                    String libraryPrimary = libraryItem.artwork.seed;
                    String librarySecondary = libraryItem.artwork.url;
                    // Any kind other than MediaKind2.SERIES, not only movies, gets the home_movies
                    // label.
                    String kindLabel = StringResources_androidKt.stringResource(libraryItem.kind == MediaKind2.SERIES ? R.string.home_series : R.string.home_movies, composer, 0);
                    LibraryState state = (LibraryState) third;
                    // track receives true only when state.selection is empty and this item equals
                    // ii0.w0(state.items); once anything is selected, every library item gets
                    // false.
                    Modifier libraryModifier = ((FocusKeys) first).track(me4.l("library:", libraryItem.id), state.selection.isEmpty() && libraryItem.equals(ii0.w0(state.items)));
                    boolean libraryChanged = composer.changed((zz1) second) | composer.changedInstance(libraryItem);
                    Object libraryAction = composer.rememberedValue();
                    if (libraryChanged || libraryAction == empty) {
                        libraryAction = new ItemAction((zz1) second, libraryItem, (byte) 11);
                        composer.updateRememberedValue(libraryAction);
                    }
                    SettingsComponents2.showTextField(libraryTitle, libraryPrimary, (xz1) libraryAction, libraryModifier, 0.0f, kindLabel, null, null, null, librarySecondary, false, false, null, composer, 0, 7632);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, 1 & flags)) {
                    MediaCard mediaCard = (MediaCard) list.get(index);
                    composer.startReplaceGroup(1209299739);
                    String cardTitle = mediaCard.title;
                    ArtworkRef artworkRef = mediaCard.artwork;
                    String cardPrimary = artworkRef.seed;
                    String cardSecondary = artworkRef.url;
                    // contains is true when the card's contentKey is in the Set held in first, and
                    // it is handed on to showSettingRow.
                    boolean contains = ii0.q0((Iterable) (Set) first, mediaCard.contentKey);
                    // Recent cards always pass false to track, unlike library items, whose flag
                    // depends on the state.
                    Modifier recentModifier = ((FocusKeys) second).track("recent:" + mediaCard.key, false);
                    boolean cardChanged = composer.changed((n02) third) | composer.changedInstance(mediaCard);
                    Object cardAction = composer.rememberedValue();
                    if (cardChanged || cardAction == empty) {
                        cardAction = new CardAction((n02) third, mediaCard, (byte) 2);
                        composer.updateRememberedValue(cardAction);
                    }
                    SettingsComponents2.showSettingRow(cardTitle, cardPrimary, (xz1) cardAction, recentModifier, 0.0f, null, null, cardSecondary, contains, null, composer, 0, 624);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same flag bookkeeping as the other branches, written as assignments instead of |=.
            case 4:
                if ((flags & 6) == 0) {
                    flags = composer.changed(scope) ? flags | 4 : flags | 2;
                }
                if ((flags & 48) == 0) {
                    flags = composer.changed(index) ? flags | 32 : flags | 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, 1 & flags)) {
                    PageItem pageItem = (PageItem) list.get(index);
                    composer.startReplaceGroup(1305079662);
                    ln5 listScope = (ln5) first;
                    String pageKey = me4.l((String) second, pageItem.id);
                    // The position comes from the events count of the SportsGroupUi in third, not
                    // from items, and index is compared against that count.
                    int size = ((SportsGroupUi) third).events.size();
                    float spacing = kg6.e;
                    // Example: with 3 events, index 0 is First, 1 is Middle and 2 is Last; with a
                    // single event the item is Only whatever its index.
                    av2.h(listScope, pageKey, pageItem, size == 1 ? ItemPosition.Only : index == 0 ? ItemPosition.First : index == size - 1 ? ItemPosition.Last : ItemPosition.Middle, null, false, composer, 0, 24);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Handles every variant other than 0 to 4, reading SectionEntry elements.
            default:
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, 1 & flags)) {
                    SectionEntry sectionEntry = (SectionEntry) list.get(index);
                    composer.startReplaceGroup(1699387374);
                    // first may be null in this branch; a null Section or a null entries list
                    // leaves both firstEntry and focusEntry null.
                    EntrySection section = (EntrySection) first;
                    SectionEntry focusEntry = null;
                    // The assignment reuses the local variable list for the section's entries; the
                    // items field is not changed.
                    SectionEntry firstEntry = (section == null || (list = section.entries) == null) ? null : (SectionEntry) ii0.w0(list);
                    boolean isFirst = Intrinsics.areEqual(sectionEntry, firstEntry);
                    // Tag 12 pairs the zz1 handler in second with the entry for selection.
                    boolean sectionChanged = composer.changed((zz1) second) | composer.changedInstance(sectionEntry);
                    Object sectionAction = composer.rememberedValue();
                    if (sectionChanged || sectionAction == empty) {
                        sectionAction = new ItemAction((zz1) second, sectionEntry, (byte) 12);
                        composer.updateRememberedValue(sectionAction);
                    }
                    xz1 onSelectEntry = (xz1) sectionAction;
                    // A second cached action, built from the entry and the f94 in third with tag
                    // 13, is checked separately, so each action is rebuilt only when its own
                    // inputs change.
                    boolean extraChanged = composer.changed((MutableState) third) | composer.changedInstance(sectionEntry);
                    Object extraAction = composer.rememberedValue();
                    if (extraChanged || extraAction == empty) {
                        extraAction = new ItemAction(sectionEntry, (MutableState) third, (byte) 13);
                        composer.updateRememberedValue(extraAction);
                    }
                    xz1 onExtra = (xz1) extraAction;
                    // focusEntry is derived the same way as firstEntry, so the entry that isFirst
                    // marks is also the one whose modifier is wrapped with fs2.a.
                    if (section != null) {
                        List currentEntries = section.entries;
                        if (currentEntries != null) {
                            focusEntry = (SectionEntry) ii0.w0(currentEntries);
                        }
                    }
                    SectionViews.SectionEntryItem(sectionEntry, isFirst, onSelectEntry, onExtra, Intrinsics.areEqual(sectionEntry, focusEntry) ? fs2.a(modifier) : modifier, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
