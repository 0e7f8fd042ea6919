/*
 * Abstract Observer that declares no members of its own; subclasses supply all behaviour.
 */
package unnamed;

public abstract class BaseItem implements Observer {
}
