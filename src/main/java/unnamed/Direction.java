/*
 * How the app's focusable surface (SurfaceRow) shows focus: Fill turns its fill light (and its
 * content dark), Lift scales it up a little and keeps its colours.
 */
package unnamed;

public enum Direction {
    Fill,
    Lift
}
