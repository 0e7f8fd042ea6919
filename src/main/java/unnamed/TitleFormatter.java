/*
 * The title a Live TV category row shows (HeaderRowContent's category branch, the count drawn beside
 * it): the category's own name.
 */
package unnamed;

public final class TitleFormatter {
    private TitleFormatter() {
    }

    public static String getChannelTitle(CategoryItem2 item) {
        return item.name;
    }
}
