/*
 * How MediaUtils.ListItemTV sizes its row: a fixed height in dp (0: as tall as its lines).
 */
package unnamed;

public final class ListItemStyle {
    public final float height;

    public ListItemStyle(float height) {
        this.height = height;
    }
}
