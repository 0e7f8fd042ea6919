/*
 * The content a ContentHolder node holds (its one mutable field); no caller reads a member of it.
 */
package unnamed;

public class ContentModel {
}
