/*
 * A modifier node that acts as a ContentProvider and holds a mutable ContentModel.
 */
package unnamed;

public final class ContentHolder extends ModifierNode implements ContentProvider {
    public ContentModel contentModel;
}
