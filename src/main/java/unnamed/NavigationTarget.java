package unnamed;

public interface NavigationTarget {
    /**
     * True for any ExternalTarget and for targets equal to the dismiss, finish or pop singletons.
     */
    default boolean isTerminal() {
        return (this instanceof ExternalTarget) || equals(DismissTarget.INSTANCE) || equals(FinishTarget.INSTANCE) || equals(PopTarget.INSTANCE);
    }
}
