/*
 * Adds nothing to BaseFileSource and passes the given File straight to the superclass.
 */
package unnamed;

import java.io.File;

public final class FileSource extends BaseFileSource {
    public FileSource(File file) {
        super(file);
    }
}
