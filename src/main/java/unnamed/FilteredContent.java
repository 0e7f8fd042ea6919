/*
 * A content type paired with its filter (ServerSelector kind 0): the filter is known (present) and
 * whether it is on, its own setting or else the default.
 */
package unnamed;

public final class FilteredContent {
    public final MediaType2 type;
    public final ContentFilter filter;
    public final boolean present;
    public final boolean enabled;

    public FilteredContent(MediaType2 type, ContentFilter filter, boolean present, boolean enabled) {
        this.type = type;
        this.filter = filter;
        this.present = present;
        this.enabled = enabled;
    }
}
