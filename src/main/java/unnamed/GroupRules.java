/*
 * The sports reader's grouping rules, read by ResourceStrings.buildServerList: competitions in
 * primaryGroups sort first by their index, those in secondaryGroups next (200 + index), any other
 * competition after them (100 + rank), events without a competition last (300 + rank). A
 * competition scores rank 0 when knownGroups holds it, 1 otherwise; an event without one scores 0
 * when its text matches firstPattern, 1 when it matches secondPattern, 2 otherwise.
 * The rule data (the group lists and the two patterns) is absent from the tree: the lists are
 * empty and the patterns match nothing, so every event falls to the "other" ranks until the data
 * is supplied.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.text.Regex;

public final class GroupRules {

    public static final List primaryGroups = Collections.emptyList();
    public static final List secondaryGroups = Collections.emptyList();
    public static final Set knownGroups = Collections.emptySet();
    // "(?!)" never matches: no pattern is known.
    public static final Regex firstPattern = new Regex("(?!)");
    public static final Regex secondPattern = new Regex("(?!)");

    private GroupRules() {
    }
}
