/*
 * Declares an action run with a callback and continuation, plus its current ProducerState.
 */
package unnamed;

public interface ResultProducer {
    Object execute(ActionCallback3 callback, CoroutineContinuation continuation);

    ProducerState getState();
}
