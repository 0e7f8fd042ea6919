/*
 * A modifier node that acts as a ContentProvider and holds a mutable ContentModel.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ContentHolder extends Modifier.Node implements ContentProvider {
    public ContentModel contentModel;
}
