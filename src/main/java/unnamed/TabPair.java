/*
 * One media-server tab: the source it shows and the label on the tab (the source's name).
 * MediaServerTabs.selectAvailable builds them; the shell's tab row reads only the label.
 */
package unnamed;

public final class TabPair {
    public final String sourceId;
    public final String label;

    public TabPair(String sourceId, String label) {
        this.sourceId = sourceId;
        this.label = label;
    }
}
