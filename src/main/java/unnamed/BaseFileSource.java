/*
 * The base of a source read from one file on disk (FileSource): it keeps the file it was made for.
 * The tree shows only the constructor FileSource passes its File to.
 */
package unnamed;

import java.io.File;

public abstract class BaseFileSource {
    public final File file;

    protected BaseFileSource(File file) {
        if (file == null) throw new NullPointerException("file");
        this.file = file;
    }
}
