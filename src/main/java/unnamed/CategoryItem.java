/*
 * What CategoryFilter reads of a movie's stream offer (MovieStreamRepository's offers are these): its
 * id (key), whether it is subtitled or dubbed, its language (variant; none when the offer does not
 * say) and its quality tags.
 */
package unnamed;

import java.util.List;

public class CategoryItem {
    public final String key;
    public final SubType subType;
    public final String variant;
    public final List<StreamTag> qualities;

    public CategoryItem(String key, SubType subType, String variant, List<StreamTag> qualities) {
        this.key = key;
        this.subType = subType;
        this.variant = variant;
        this.qualities = qualities;
    }
}
