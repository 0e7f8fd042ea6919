/*
 * The listing a workspace row's channel has now (WorkspaceRowItem.current): the row only stores
 * and compares it, so the interface has no members and each kind carries its own data.
 */
package unnamed;

public interface ListingFilter {
}
