/*
 * The matching workspace's help topics, as the help list's rows (SportsRowLambda's kind 3) draw them:
 * each has a title string; the premium topic's title is shown with "(Premium)" after it.
 */
package unnamed;

import com.tordavex.direct.R;

public enum HelpTopic {
    HOW_MATCHING_WORKS(R.string.sg_how_matching_works),
    TABS_AND_CATEGORIES(R.string.sg_tabs_and_categories),
    PREMIUM(R.string.sg_ai);

    public final int titleRes;

    HelpTopic(int titleRes) {
        this.titleRes = titleRes;
    }
}
