/*
 * Where TokenSplitter.draw puts its slot beside the label (ComposeLambda3 stores it): before the
 * label or after it.
 */
package unnamed;

public enum Placement {
    START,
    END
}
