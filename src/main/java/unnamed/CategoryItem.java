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
        this.id = key;
        this.name = null;
    }

    /**
     * The match workspace's channel categories (MatchWorkspaceUiState.categories) under the same
     * class name: the category's key as id and its name (blank when the playlist gives none); the
     * offer fields stay empty.
     */
    public final String id;
    public final String name;

    public CategoryItem(String id, String name) {
        this.key = id;
        this.subType = null;
        this.variant = null;
        this.qualities = java.util.Collections.emptyList();
        this.id = id;
        this.name = name;
    }
}
