/*
 * Where a DependencyBinder's dependency comes from (the fixed source it is made with). The tree
 * calls no member of it.
 */
package unnamed;

public interface BindingSource {
}
