/*
 * The content filter's default (ServerSelector kind 0's owner): whether a content type's filter is
 * on when the filter itself says nothing.
 */
package unnamed;

public class FilterDefaults {
    public final boolean enabledByDefault;

    public FilterDefaults(boolean enabledByDefault) {
        this.enabledByDefault = enabledByDefault;
    }
}
