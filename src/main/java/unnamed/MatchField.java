/*
 * The stages RecordMatcher may match a source channel by: its tvg-id, its name (programme hints
 * and the alias index) and the ranked shortlist of similar names. DEFAULT enables all three.
 * RefreshRepository reads these as MatchMethod and stores the stage's name as the match's origin.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public enum MatchField {
    TVG_ID,
    NAME,
    SHORTLIST;

    public static final Set DEFAULT = EnumSet.allOf(MatchField.class);
}
