/*
 * What is wrong with a managed guide, or null when nothing is (ManagedGuide.problem,
 * GuideItem.problem; the management API writes it as the "problem" string). An enum, as GuideItem
 * says; the tree names none of its constants.
 */
package unnamed;

public enum GuideProblem {
}
