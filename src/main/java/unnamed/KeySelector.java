/*
 * ExtractedKeyComparator's key rule: the int a map entry's key sorts by.
 */
package unnamed;

public interface KeySelector {
    int selectKey(Object key);
}
