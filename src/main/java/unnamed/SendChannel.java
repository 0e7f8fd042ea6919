/*
 * A continuation that also accepts values through a ChannelResolver, returns a ResumeToken from
 * collect, and can be cancelled with a cause.
 */
package unnamed;

public interface SendChannel extends Continuation {
    void emit(Object value, ChannelResolver resolver);

    ResumeToken collect(Object value, ChannelResolver resolver);

    void resumeWith(Object value);

    boolean cancel(Throwable cause);
}
