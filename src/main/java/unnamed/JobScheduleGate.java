/*
 * Contract for deciding whether work may be enqueued and run. allowsExecution is the only method
 * with a default, and that default always permits execution.
 */
package unnamed;

public interface JobScheduleGate {
    int getMaxConcurrency();

    void enqueueWork(ComposeKeys key, long deadlineMillis, WorkSpec workSpec, int tokenCount, boolean exclusive);

    boolean isEligible(WorkSpec workSpec, ComposeKeys key);

    boolean isRunnable(ComposeKeys key);

    default boolean allowsExecution(ModifierNode node) {
        return true;
    }

    boolean matchesRequest(ModifierNode node);
}
