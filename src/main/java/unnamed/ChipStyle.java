/*
 * How a chip of ChipButtons is drawn: Fill is the app's focusable surface that turns light while
 * focused (Direction.Fill).
 */
package unnamed;

public enum ChipStyle {
    Fill
}
