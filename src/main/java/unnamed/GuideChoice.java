/*
 * Four-valued enum of ACCEPT, CHOOSE, NO_GUIDE and UNDO.
 */
package unnamed;

public enum GuideChoice {
    ACCEPT,
    CHOOSE,
    NO_GUIDE,
    UNDO
}
