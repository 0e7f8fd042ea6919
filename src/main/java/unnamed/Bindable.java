/*
 * What DependencyBinder is: something a dependency can be bound to. The tree calls no member of it.
 */
package unnamed;

public interface Bindable {
}
