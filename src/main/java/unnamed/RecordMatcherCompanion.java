/* RecordMatcher's Companion: no member of it is read anywhere in the tree. */
package unnamed;

public final class RecordMatcherCompanion {
}
