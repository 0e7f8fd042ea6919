/*
 * Wraps the varargs array of interceptors as given, keeping their order.
 */
package unnamed;

public final class InterceptorChain {
    public final Interceptor[] interceptors;

    public InterceptorChain(Interceptor... interceptors) {
        this.interceptors = interceptors;
    }
}
