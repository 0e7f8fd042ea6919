/*
 * Where GuideOwner reads its item's current title (a String while the item is loaded).
 */
package unnamed;

public interface TitleSource {
    Object current();
}
