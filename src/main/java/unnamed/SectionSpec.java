/*
 * Describes a section: an id, a title, a required label and item list, extra data, three callbacks
 * and a tag.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SectionSpec {
    public final String id;
    public final String title;
    public final String label;
    public final List items;
    public final Object extra;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final String tag;
    public final Function1 onRefresh;

    /*
     * The same values under the names the playback settings screen reads them by
     * (PlaybackSettingsBuilder: key, description, valueLabel; its option sheet: options, selected,
     * labelOf, subtitleOf, onSelect).
     */
    public final String key;
    public final String description;
    public final String valueLabel;
    public final List options;
    public final Object selected;
    public final Function1 labelOf;
    public final Function1 subtitleOf;
    public final Function1 onSelect;

    public SectionSpec(String id, String title, String label, List items, Object extra, Function1 onClick, Function1 onLongClick, String tag, Function1 onRefresh) {
        // label and items must be non-null; getClass throws NullPointerException otherwise.
        label.getClass();
        items.getClass();
        this.id = id;
        this.title = title;
        this.label = label;
        this.items = items;
        this.extra = extra;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.tag = tag;
        this.onRefresh = onRefresh;
        this.key = id;
        this.description = tag;
        this.valueLabel = label;
        this.options = items;
        this.selected = extra;
        this.labelOf = onClick;
        this.subtitleOf = onLongClick;
        this.onSelect = onRefresh;
    }

    /**
     * Bit 0x40 of flags drops onLongClick, so flags 0x40 passes null while flags 0 keeps it. tag
     * is always null.
     */
    public SectionSpec(String id, String title, String label, List items, Object extra, Function1 onClick, Function1 onLongClick, Function1 onRefresh, int flags) {
        this(id, title, label, items, extra, onClick, (flags & 0x40) != 0 ? null : onLongClick, null, onRefresh);
    }
}
