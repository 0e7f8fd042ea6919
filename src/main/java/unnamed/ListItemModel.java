/*
 * One row of a TV list as MediaUtils.ListItemTV draws it: its title and an optional second line.
 */
package unnamed;

public final class ListItemModel {
    public final String title;
    public final String subtitle;

    public ListItemModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
