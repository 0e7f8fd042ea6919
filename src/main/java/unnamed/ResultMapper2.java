/*
 * Single-method callback that takes a Continuation and returns a result object.
 */
package unnamed;

public interface ResultMapper2 {

    Object apply(Continuation completion);

}
