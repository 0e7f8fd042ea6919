/*
 * Small bridges between the app's path types and android.graphics.Path, plus a shorthand that
 * throws IllegalStateException.
 */
package unnamed;

import android.graphics.Path;

@SuppressWarnings("NewApi")
public abstract class PathHelpers {
    public static final PathHolder createPathHolder() {
        return new PathHolder(new Path());
    }

    public static final void fail(final String message) {
        throw new IllegalStateException(message);
    }

    public static final Path.Direction toPathDirection(final PathDirection pathDirection) {
        // The mapping follows declaration order: the first PathDirection constant becomes
        // counter-clockwise and the second clockwise, and any other ordinal reaches the failing
        // default.
        switch (pathDirection.ordinal()) {
            case 0: {
                return Path.Direction.CCW;
            }
            case 1: {
                return Path.Direction.CW;
            }
            default: {
                Unreachable.fail();
                return null;
            }
        }
    }
}
