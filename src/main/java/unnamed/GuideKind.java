/*
 * The kind of a managed guide (ManagedGuide.kind, GuideItem.kind, GuideOptionItem.guideKind; the
 * management API writes it as the "kind" string). An enum, as GuideItem says; the tree names none
 * of its constants.
 */
package unnamed;

public enum GuideKind {
}
