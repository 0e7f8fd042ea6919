/*
 * StationNameRules' Companion (SearchIndexBuilder names its type StationNameRulesCompanion). No
 * member of it is read anywhere in the tree: callers only load it (`Companion.getClass()`), which
 * runs StationNameRules' static rules first. So it has none.
 */
package unnamed;

public final class StationNameRulesCompanion {
}
