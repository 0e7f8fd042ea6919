/*
 * Bindable that keeps a fixed BindingSource and a mutable delegate field, which stays null until
 * something assigns it.
 */
package unnamed;

public final class DependencyBinder implements Bindable {

    public final BindingSource source;

    public BindingDelegate delegate;

    public DependencyBinder(BindingSource source) {
        super();
        this.source = source;
        BindingDelegate.Companion.getClass();
    }
}
