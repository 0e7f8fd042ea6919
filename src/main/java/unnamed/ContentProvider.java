/*
 * What a node that supplies content is, as ContentHolder (the app's own Modifier.Node holding its
 * ContentModel) declares itself; no caller reads a member of it.
 */
package unnamed;

public interface ContentProvider {
}
