/*
 * Job that forwards element, iteration, state and close operations to a wrapped ChannelBuffer, and
 * ties its own cancellation to that buffer. cancel and finish always fail the buffer with a
 * CancellationException. complete closes the buffer normally and ignores the value.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

@SuppressWarnings("all")
public final class JobWrapper extends AbstractSubscriber implements ResultHolder, ScopedJob, ExceptionHandler {
  public JobWrapper(CallerContext context, ChannelBuffer delegate) {
    super(context, true);
    this.delegate = delegate;
  }

  public final ChannelBuffer delegate;

  @Override
  public final Object transform(SuspendCallback continuation, Object element) {
    return this.delegate.transform(continuation, element);
  }

  @Override
  public final Object process(Object element) {
    return this.delegate.process(element);
  }

  @Override
  public final ItemIterator iterator() {
    ChannelBuffer buffer = this.delegate;
    return new ItemIterator(buffer);
  }

  @Override
  public final void cancel(CancellationException cause) {
    // Does nothing if the job already reports itself cancelled.
    if (!this.isCancelled()) {
      if (cause == null) {
        // A null cause is replaced by a cancellation exception that describes and references this
        // job.
        cause = new CancelledJobException(this.describe(), null, this);
      }

      this.finish(cause);
    }
  }

  @Override
  public final Object awaitResult(SuspendCallback continuation) {
    return this.delegate.awaitResult(continuation);
  }

  @Override
  public final void handleException(Throwable error, boolean handled) {
    ChannelBuffer buffer = this.delegate;
    // An error goes to the coroutine exception handler only if the buffer refused it and the
    // caller has not marked it handled.
    if (!buffer.tryFail(error, false)) {
      if (!handled) {
        AppHelpers.handleCoroutineException(this.context, error);
      }
    }
  }

  @Override
  public final EventWrapper getEvents() {
    return this.delegate.getEvents();
  }

  @Override
  public final void complete(Object value) {
    this.delegate.close(null);
  }

  @Override
  public final Object getState() {
    return this.delegate.getState();
  }

  @Override
  public final Object collect(SuspendLambdaBase lambda) {
    ChannelBuffer buffer = this.delegate;
    return ChannelBuffer.collectFrom(buffer, lambda);
  }

  /**
   * Allows exactly one close handler, installed by compare-and-set on the buffer's handler slot.
   * An empty slot simply takes the handler. A pending-close marker means the buffer closed first,
   * so the marker is swapped for the invoked marker and the handler runs at once. Any other value
   * fails.
   */
  public final void registerHandler(CloseHandler handler) {
    ChannelBuffer buffer = this.delegate;
    long offset = ChannelBuffer.HANDLER_OFFSET;
    Unsafe unsafe;
    do {
      unsafe = UnsafeHolder.UNSAFE;
      // The loop retries only while the slot still reads null. If another thread wins the race,
      // control falls through to inspect what it stored.
      if (unsafe.compareAndSwapObject(buffer, ChannelBuffer.HANDLER_OFFSET, null, handler)) {
        return;
      }
    } while (unsafe.getObjectVolatile(buffer, offset) == null);

    Object current;
    while (true) {
      current = UnsafeHolder.UNSAFE.getObjectVolatile(buffer, offset);
      MarkerSymbol pending = HandlerStates.PENDING_CLOSE;
      if (current != pending) {
        break;
      }

      MarkerSymbol invoked = HandlerStates.HANDLER_INVOKED;
      Unsafe casUnsafe;
      do {
        casUnsafe = UnsafeHolder.UNSAFE;
        if (casUnsafe.compareAndSwapObject(buffer, ChannelBuffer.HANDLER_OFFSET, pending, invoked)) {
          // the channel is already closed: run the handler right away
          handler.handle(buffer.closeCause());
          return;
        }
      } while (casUnsafe.getObjectVolatile(buffer, offset) == pending);
    }

    // The invoked marker means an earlier handler already ran. Any other value is an earlier
    // handler that is still registered.
    if (current == HandlerStates.HANDLER_INVOKED) {
      SharedHelpers.failState("Another handler was already registered and successfully invoked");
      return;
    }

    ErrorHelpers.illegalStateWith(current, "Another handler is already registered: ");
  }

  @Override
  public final void finish(Throwable error) {
    CancellationException cancellation;
    if (error instanceof CancellationException) {
      cancellation = (CancellationException) error;
    } else {
      cancellation = null;
    }

    // Other errors are wrapped, carrying the original error, so the buffer and listeners always
    // receive a CancellationException.
    if (cancellation == null) {
      cancellation = new CancelledJobException(this.describe(), error, this);
    }

    this.delegate.tryFail(cancellation, true);
    this.notifyCancelled(cancellation);
  }
}
