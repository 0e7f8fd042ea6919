/*
 * A continuation built from a parent continuation and a context, adding no behaviour of its own.
 */
package unnamed;

public final class ChildCoroutine extends Continuation2 {

    public ChildCoroutine(Continuation iteration, CallerContext regex) {
        super(iteration, regex);
    }
}
