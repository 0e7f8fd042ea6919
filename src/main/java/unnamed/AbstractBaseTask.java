/*
 * Abstract StatusCodeException base whose constructor always passes 0 to the superclass.
 */
package unnamed;

public abstract class AbstractBaseTask extends StatusCodeException {
    protected AbstractBaseTask() {
        super(0);
    }
}
