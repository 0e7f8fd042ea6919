package unnamed;

/**
 * Contract for a chained task that reports completion, stages and a result, and can be cancelled.
 */
public interface ProgressTask {
    boolean isDone();

    ProgressTask nextTask();

    void cancel();

    TaskStage currentStage();

    TaskResult result();

    TaskStage finalStage();
}
