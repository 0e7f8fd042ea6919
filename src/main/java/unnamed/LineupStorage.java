/*
 * Loads and saves a lineup at one file path through FileSystem, with LineupSerializer doing the
 * reading and writing. Failures of type Exception are logged by the class's simple name and
 * swallowed, so loading then yields null and saving leaves things as they were. Other throwables
 * reach the caller unchanged through sneakyThrow.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import okio.FileSystem;
import okio.Path;

public final class LineupStorage {
    public final FileSystem fileSystem;
    public final Path path;
    public final LogSink logger;
    private static final LineupSerializer Companion = new LineupSerializer();

    public LineupStorage(FileSystem fileSystem, Path path, LogSink logger) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.logger = logger;
    }

    public static final LineupSerializer companion() {
        return Companion;
    }

    /**
     * Returns null when the file does not exist or cannot be read.
     */
    public final Pair<LineupData, Lineup> loadLineup() {
        FileSystem fileSystem = this.fileSystem;
        Path path = this.path;
        try {
            Pair<LineupData, Lineup> lineup = null;
            try {
                if (fileSystem.exists(path)) {
                    InputStream source = FlowAsReadOnly.openSource(fileSystem.source(path));
                    Pair<LineupData, Lineup> result;
                    Throwable failure;
                    // Closes the stream exactly once on both paths. After a read failure, a close
                    // error is attached to the read error as suppressed. After a successful read,
                    // a close error becomes the failure.
                    read: {
                        try {
                            result = LineupSerializer.read(source);
                        } catch (Throwable e) {
                            try {
                                source.close();
                            } catch (Throwable closeError) {
                                UiHelpers.addSuppressedSafely(e, closeError);
                            }
                            failure = e;
                            result = null;
                            break read;
                        }
                        try {
                            source.close();
                            failure = null;
                        } catch (Throwable closeError) {
                            failure = closeError;
                        }
                    }
                    if (failure != null) {
                        // An Exception thrown here is logged below and the method returns null;
                        // any other Throwable goes to the outer handler.
                        throw failure;
                    }
                    lineup = result;
                }
            } catch (Exception e) {
                String sb = "saved lineup unreadable: " +
                        Reflection.getOrCreateKotlinClass(e.getClass()).getSimpleName();
                this.logger.log("VersoMerge", sb);
            }
            return lineup;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void saveLineup(LineupData lineup, Lineup report) {
        Path file = this.path;
        try {
            try {
                Path backup = file.parent();
                FileSystem fileSystem = this.fileSystem;
                if (backup != null) {
                    fileSystem.createDirectories(backup);
                }
                // Written to a temporary file first, then moved over the target
                Path resolve = file.parent();
                // The temporary file is named after the target with ".tmp" appended, and resolved
                // against the directory returned by file.backup().
                Path resolve2 = resolve.resolve(file.name().concat(".tmp"));
                OutputStream bs2 = FlowAsReadOnly.openSink(fileSystem.sink(resolve2, false));
                // A write error takes priority, and a close error is attached to it as suppressed
                // or becomes the error itself. The atomic move runs only when both succeeded, so a
                // partly written temporary file never replaces the target.
                Throwable th = null;
                try {
                    LineupSerializer.write(bs2, lineup, report);
                } catch (Throwable e) {
                    th = e;
                }
                try {
                    bs2.close();
                } catch (Throwable th2) {
                    if (th == null) {
                        th = th2;
                    } else {
                        UiHelpers.addSuppressedSafely(th, th2);
                    }
                }
                if (th == null) {
                    fileSystem.atomicMove(resolve2, file);
                } else {
                    throw th;
                }
            } catch (Exception e2) {
                String sb = "saving the lineup failed: " +
                        Reflection.getOrCreateKotlinClass(e2.getClass()).getSimpleName();
                this.logger.log("VersoMerge", sb);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(…)".
        throw (T) thrown;
    }
}
