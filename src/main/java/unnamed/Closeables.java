/*
 * R8-outlined kotlin's AutoCloseable.closeFinally (use {}): closes the resource; a close failure is
 * added to the one that ended the block, if any, else thrown.
 */
package unnamed;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
