/*
 * BaseDelegate subclass that only passes its DelegateOwner to the superclass constructor.
 */
package unnamed;

public final class Delegate extends BaseDelegate {
    public Delegate(DelegateOwner base) {
        super(base);
    }
}
