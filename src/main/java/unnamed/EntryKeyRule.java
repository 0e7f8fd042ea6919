/*
 * ExtractedKeyComparator's key rule (its KeySelector; that name is MatchJobParts' typealias): the int a map entry's key sorts by.
 */
package unnamed;

public interface EntryKeyRule {
    int selectKey(Object key);
}
