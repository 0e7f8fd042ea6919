/*
 * Abstract subtype of ViewModelBase that declares no members; subclasses supply all behaviour.
 */
package unnamed;

public abstract class ObjectBase extends ViewModelBase {
}
