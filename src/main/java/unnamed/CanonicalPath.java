/*
 * A file's canonical path (TaskDispatcher2 task 0 wraps File.getCanonicalFile's absolute path in
 * it): absolute, with "." and ".." removed and symbolic links resolved, so two files are the same
 * file when their canonical paths are equal.
 */
package unnamed;

public final class CanonicalPath {
    public final String path;

    public CanonicalPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CanonicalPath && path.equals(((CanonicalPath) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
