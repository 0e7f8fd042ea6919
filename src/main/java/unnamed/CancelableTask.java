/*
 * A posted piece of work that can still be called off; cancel does nothing once it has run.
 */
package unnamed;

public interface CancelableTask {
    void cancel();
}
