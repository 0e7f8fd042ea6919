/*
 * Handles a selection of one row entry and returns the unit value cd7.a. A remote entry always
 * produces OpenEntry on output. A local entry either goes to fallback with its key or is advanced
 * past. When it is advanced past, the entry after it in items becomes nextSelection and
 * selectionState records whether none follows. The entry is then stored in cache with its change
 * counter raised, and EntryHandled is sent to output. The kind byte only decides which value of
 * autoAdvance leads to advancing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SelectionAction implements xz1, Action {

    /**
     * 0 advances when autoAdvance is true; any other value advances when autoAdvance is false and
     * calls fallback when it is true.
     */
    public final byte kind;
    public final boolean isRemote;
    public final zz1 output;
    public final WorkspaceRowItem entry;
    public final boolean autoAdvance;
    public final zz1 fallback;
    public final List items;
    public final Cache cache;
    /**
     * Both states are written only on the advancing path, nextSelection first, because
     * selectionState is derived by reading nextSelection back.
     */
    public final MutableState nextSelection;
    public final MutableState selectionState;

    public SelectionAction(boolean isRemote, zz1 output, WorkspaceRowItem entry, boolean autoAdvance, zz1 fallback, List items, Cache cache, MutableState nextSelection, MutableState selectionState, byte kind) {
        this.kind = kind;
        this.autoAdvance = autoAdvance;
        this.fallback = fallback;
        this.entry = entry;
        this.isRemote = isRemote;
        this.output = output;
        this.items = items;
        this.cache = cache;
        this.nextSelection = nextSelection;
        this.selectionState = selectionState;
    }

    /** The list rows hand the workspace's callbacks (ActionCallback3, another Function1 type) as output and fallback. */
    public SelectionAction(boolean isRemote, ActionCallback3 output, WorkspaceRowItem entry, boolean autoAdvance, ActionCallback3 fallback, List items, Cache cache, MutableState nextSelection, MutableState selectionState, byte kind) {
        this(isRemote, (zz1) output::invoke, entry, autoAdvance, (zz1) fallback::invoke, items, cache, nextSelection, selectionState, kind);
    }

    @Override
    public final Object c() {
        int index;
        boolean lastItemSelected;
        byte b = this.kind;
        Unit unit = cd7.a;
        MutableState selectionState = this.selectionState;
        MutableState nextSelection = this.nextSelection;
        Cache cache = this.cache;
        List items = this.items;
        zz1 fallback = this.fallback;
        boolean autoAdvance = this.autoAdvance;
        boolean isRemote = this.isRemote;
        WorkspaceRowItem entry = this.entry;
        zz1 output = this.output;
        switch (b) {
            case 0:
                String key = entry.key;
                if (isRemote) {
                    output.b(new OpenEntry(key));
                } else if (autoAdvance) {
                    List screens = ChannelGuideScreens.GuideContent;
                    Iterator iterator2 = items.iterator();
                    // index stays -1 when no RowEntry has the key, so index + 1 is 0 and the first
                    // item becomes the next selection.
                    int i = 0;
                    index = -1;
                    while (iterator2.hasNext()) {
                        if (((RowEntry) iterator2.next()).item.key.equals(key)) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                    // Example: item keys [a, b, c] and key b give index 1, so position 2 is looked
                    // up and c becomes nextSelection; for key c the lookup is at 3, and a null
                    // result there leaves nextSelection null.
                    RowEntry next = (RowEntry) ii0.z0(index + 1, items);
                    nextSelection.setValue(next != null ? next.item.key : null);
                    MutableState selectionState2 = selectionState;
                    // True only when nothing follows the entry, which marks it as the last item.
                    if (nextSelection.getValue() == null) {
                        lastItemSelected = true;
                    } else {
                        lastItemSelected = false;
                    }
                    selectionState2.setValue(lastItemSelected);
                    // The entry is cached under its key before the counter is raised by one, so
                    // the new count is published only after the entry is in place.
                    cache.entries.put(key, entry);
                    xk4 counter = cache.changeCount;
                    counter.i(counter.h() + 1);
                    output.b(new EntryHandled(key));
                } else {
                    fallback.b(key);
                }
                return unit;
            default:
                String key2 = entry.key;
                if (isRemote) {
                    output.b(new OpenEntry(key2));
                } else if (autoAdvance) {
                    fallback.b(key2);
                } else {
                    // Same scan and update as the kind 0 path, reached here when autoAdvance is
                    // false.
                    Iterator it = items.iterator();
                    int i2 = 0;
                    index = -1;
                    while (it.hasNext()) {
                        if (((RowEntry) it.next()).item.key.equals(key2)) {
                            index = i2;
                            break;
                        }
                        i2++;
                    }
                    RowEntry next2 = (RowEntry) ii0.z0(index + 1, items);
                    nextSelection.setValue(next2 != null ? next2.item.key : null);
                    MutableState selectionState3 = selectionState;
                    if (nextSelection.getValue() == null) {
                        lastItemSelected = true;
                    } else {
                        lastItemSelected = false;
                    }
                    selectionState3.setValue(lastItemSelected);
                    cache.entries.put(key2, entry);
                    xk4 counter2 = cache.changeCount;
                    counter2.i(counter2.h() + 1);
                    output.b(new EntryHandled(key2));
                }
                return unit;
        }
    }

    /** Run as the row's click (ChannelChip's onSelect). */
    @Override
    public final void run() {
        c();
    }
}
