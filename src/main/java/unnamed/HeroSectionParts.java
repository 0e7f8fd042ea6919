/*
 * What a sports event page's list (HeroSection) hands its items, written from HeroSection's calls (none of these is in
 * the tree). HeroContent: the hero, the event's own sports card (SportsCardKt.SportsCard: competition, fixture or
 * title, time or status, its channels) at the page's clock, scores shown by the page's flag. HeroItemsBuilder: one
 * channel entry (an EntryItem of the event), its channel name and why it carries the event (the row's subtitle), tagged
 * "sports:channel:<key>"; chosen it calls the page's item action with the event and the entry; focused it tells the
 * page's HeroListener, when the page gives one. HeroItemKeys kind 12: scope.items' key of an index, the mapper over
 * that item. The app kinds of two bags that stay out (ValueMapper2.java, ItemFilter.java) under
 * their callers' names: ValueMapper2 kind 27 an entry's key (its channel key, unique in the event), ItemFilter kind
 * 28 the content type of an index (Compose's default: none, null).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.platform.TestTagKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Told which channel entry of an event page has the focus. */
interface HeroListener {
    void onFocused(PageItem page, EntryItem entry);
}

/** The event page's hero: the event's sports card. */
final class HeroContent implements Function3 {
    final PageItem page;
    final long now;
    final boolean showScore;

    HeroContent(PageItem page, long now, boolean showScore) {
        this.page = page;
        this.now = now;
        this.showScore = showScore;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        if (composer.shouldExecute(((Integer) changed & 0x11) != 16, (Integer) changed & 1)) {
            SportsCardKt.SportsCard(page, now, showScore, false, TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 420.0F), "sports:hero"), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** One channel entry of the event page. */
final class HeroItemsBuilder implements Function4 {
    final List items;
    final PageItem page;
    final n02 itemAction;
    final HeroListener listener;
    final boolean showFollow;
    final ProfileState profileState;

    HeroItemsBuilder(List items, PageItem page, n02 itemAction, HeroListener listener, boolean showFollow, ProfileState profileState) {
        this.items = items;
        this.page = page;
        this.itemAction = itemAction;
        this.listener = listener;
        this.showFollow = showFollow;
        this.profileState = profileState;
    }

    @Override
    public Object invoke(Object scope, Object index, Object c, Object changed) {
        Composer composer = (Composer) c;
        EntryItem entry = (EntryItem) items.get((Integer) index);
        SportsChannelRow row = new SportsChannelRow(entry);
        Modifier cell = TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "sports:channel:" + entry.key), () -> {
            itemAction.k(page, entry);
            return Unit.INSTANCE;
        });
        if (listener != null) {
            cell = FocusChangedModifierKt.onFocusChanged(cell, focus -> {
                if (focus.isFocused()) {
                    listener.onFocused(page, entry);
                }
                return Unit.INSTANCE;
            });
        }
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F),
                androidx.compose.ui.Alignment.Companion.getStart(), composer, 0), ComposeBridges.paddingSymmetric(cell, 12.0F, 8.0F, 0));
        TextLabel.Text(row.channelName, TextStyles.subtitle, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        if (row.detail != null) {
            composer.startReplaceGroup(-1021198566);
            TextLabel.Text(row.detail, TextStyles.label, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
        } else {
            composer.startReplaceGroup(-1021198567);
        }
        composer.endReplaceGroup();
        composer.endNode();
        return Unit.INSTANCE;
    }
}

/** scope.items' key of an index (kind 12): the mapper over the item at that index. */
final class HeroItemKeys implements Function1 {
    final Function1 mapper;
    final List items;
    final byte kind;

    HeroItemKeys(Function1 mapper, List items, byte kind) {
        this.mapper = mapper;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return mapper.invoke(items.get((Integer) index));
    }
}

/** ValueMapper2's app kind 27: a channel entry's key. */
final class ValueMapper2 implements ActionCallback3 {
    final byte kind;

    ValueMapper2(byte kind) {
        if (kind != 27) {
            throw new IllegalArgumentException("ValueMapper2 kind " + kind + ": only the app's kind 27 is here");
        }
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        return ((EntryItem) entry).key;
    }
}

/** ItemFilter's app kind 28: an index's content type, none. */
final class ItemFilter implements Function1 {
    final List items;
    final byte kind;

    ItemFilter(List items, byte kind) {
        if (kind != 28) {
            throw new IllegalArgumentException("ItemFilter kind " + kind + ": only the app's kind 28 is here");
        }
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
