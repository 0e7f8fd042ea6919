/*
 * How sure a guide suggestion is (GuideOptionItem.confidence). The guide screen labels ordinal 0
 * as sure, 1 as likely and 2 as guess (SuggestionRowLambda: R.string.sg_conf_sure, sg_conf_likely,
 * sg_conf_guess), which gives the order and names here.
 */
package unnamed;

public enum SuggestionKind {
    SURE,
    LIKELY,
    GUESS
}
