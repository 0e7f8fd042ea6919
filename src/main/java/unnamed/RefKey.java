/*
 * Wraps a CornerRect as a key whose equality and hash use only the rect. A path containing the
 * rect is built only when ScreenRouter.isUniformColor returns false; otherwise registration stays
 * null. toSnapshot copies the four edges into a FloatRect.
 */
package unnamed;

public final class RefKey extends Dates {
    public final CornerRect key;
    public final PathHolder registration;

    public RefKey(CornerRect rect) {
        this.key = rect;
        PathHolder registration = null;
        if(!ScreenRouter.isUniformColor(rect)) {
            registration = PathHelpers.createPathHolder();
            PathHolder.addRect(registration, rect);
        }

        this.registration = registration;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == (other)) {
            return true;
        }

        return other instanceof RefKey && (this.key.equals(((RefKey)other).key));
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final FloatRect toSnapshot() {
        CornerRect rect = this.key;
        return new FloatRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
