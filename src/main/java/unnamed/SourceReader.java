/*
 * Suspend lambda that fills a ReaderState's buffer from its reader until the buffer holds at least
 * targetSize bytes or the input ends. invoke builds a fresh instance through create, runs
 * invokeSuspend directly and always returns Unit. When the input ends it closes the reader and
 * flushes the sink, then throws any recorded failure or else clears the state.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SourceReader extends SuspendLambdaBase implements SuspendFunction2 {
    public final ReaderState source;
    public final int targetSize;


    public SourceReader(final ReaderState source, final int targetSize, final Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.targetSize = targetSize;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            final ReaderState source = this.source;
            final ReaderSource reader = source.reader;
            final JobContext buffer = source.buffer;
            ResultKt.throwOnFailure(obj);
            // Starts at 0, so a buffer already at targetSize skips both the loop and the cleanup.
            long n = 0L;
            // n >= 0 stops the loop once a read returns -1; for example, targetSize 8192 with 3000
            // bytes buffered keeps reading until size reaches 8192 or -1 is seen.
            while (buffer.size < this.targetSize && n >= 0L) {
                // Preset to -1 so that an EOFException, caught without action, also counts as end
                // of input.
                n = -1L;
                try {
                    // lets javac accept the checked catches below
                    if (false) {
                        throw (EOFException) null;
                    }
                    n = reader.read(buffer, Long.MAX_VALUE);
                } catch (EOFException ex) {
                } catch (IOException ex2) {
                    // A recorded failure takes precedence over the IOException that surfaced.
                    final Throwable takeFailure = source.takeFailure();
                    if (takeFailure == null) {
                        throw ex2;
                    }
                    throw takeFailure;
                }
            }
            // Only end of input triggers cleanup; reaching targetSize leaves the reader open for
            // later calls.
            if (n == -1L) {
                reader.close();
                source.sink.flush();
                final Throwable takeFailure = source.takeFailure();
                if (takeFailure != null) {
                    throw takeFailure;
                }
                source.state = AppUtils3.nullInstance;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final SourceReader reader = (SourceReader) this.create((Continuation) o2, o);
        final Unit unit = Unit.INSTANCE;
        reader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        return new SourceReader(this.source, this.targetSize, continuation);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
