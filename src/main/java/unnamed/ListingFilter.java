/*
 * The listing a workspace row's channel has now (WorkspaceRowItem.current): the row stores and
 * compares it, and its status cell (SuggestionRowLambda) says how it was chosen: its origin (a
 * GuideOrigin kind) and, for the crowd's proposal, how many people with the same setup chose it.
 * Each kind carries its own data.
 */
package unnamed;

public interface ListingFilter {
    GuideOrigin origin();

    int people();
}
