/*
 * Shared stateless empty UI state; reuse INSTANCE rather than allocating another.
 */
package unnamed;

public final class EmptyState extends UiStateBase {
   public static final EmptyState INSTANCE = new EmptyState();
}
