/*
 * The mode Defaults holds as its shared default; the tree names only A.
 */
package unnamed;

public enum DefaultMode {
    A
}
