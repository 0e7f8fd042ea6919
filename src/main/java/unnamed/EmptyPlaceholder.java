/*
 * Subclass of BaseStub that adds no state or behaviour of its own.
 */
package unnamed;

public final class EmptyPlaceholder extends BaseStub {}
