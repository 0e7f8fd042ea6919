/*
 * What SportsScheduleMerger.buildSchedule calls between the steps of a merge (every 256 guide hits,
 * each event, each session): the caller's cancellation check (SportsScheduleRepository hands the
 * merge its coroutine's ensureActive).
 */
package unnamed;

public interface MergeStep {
    void call();
}
