/*
 * A per-key record in a DiskCache holding two values, each backed by a clean file and a ".tmp"
 * dirty file in the cache directory. newSource hands out a Snapshot only when the entry is
 * readable, no edit is open and nothing is writing. If any clean file is missing, it removes the
 * entry from the cache and returns null instead.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public final String key;
    /**
     * One size slot per value, indexed like cleanFiles and dirtyFiles.
     */
    public final long[] sizes;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public SourceModel currentEdit;
    public final DiskCache cache;
    public int editCount;
    public boolean writing;


    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;

        this.sizes = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // The builder is cut back to the "<key>." length after each pass, so the index and suffix
        // never pile up. Key "a" gives a.0, a.0.tmp, a.1 and a.1.tmp.
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int length = builder.length();
        // one clean file "<key>.<n>" and one dirty file "<key>.<n>.tmp" per value
        for(int index = 0; index < 2; ++index) {
            builder.append(index);
            this.cleanFiles.add(this.cache.directory.file(builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.file(builder.toString()));
            builder.setLength(length);
        }

    }

    public final Snapshot newSource() {
        if (this.readable) {
            if (this.currentEdit == null) {
                if (!this.writing) {
                    ArrayList cleanFiles = this.cleanFiles;
                    int size = cleanFiles.size();
                    DiskCache cache = this.cache;
                    for (int i = 0; i < size; i++) {
                        DataStoreFile file = (DataStoreFile)cleanFiles.get(i);
                        if (!cache.fileSystem.exists(file)) {
                            try {
                                cache.removeEntry(this);
                            } catch(IOException exception) {
                                // the entry is unusable either way
                            }
                            return null;
                        }
                    }
                    // Counts every Snapshot handed out; nothing here lowers the count.
                    this.editCount = this.editCount + 1;
                    return new Snapshot(cache, this);
                }
            }
        }
        return null;
    }

}
